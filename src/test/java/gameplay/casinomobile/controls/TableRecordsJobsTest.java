/*
 * Checks the records kept at a table. It compares baccarat's trend counters and roulette's stats
 * popup with the history the fragment holds, lists a bet with its detail in the history dialog,
 * reads the drawer's win/loss report and tries two refusals. Each test sets the device clock to
 * the real time, logs the demo player in through a fresh JobsHarness and reaches private fields
 * through JobsHarness.field. betARound places and confirms one bet and waits for a new betting
 * round. The history row, the detail header and the report are each compared with the balance
 * change it returns.
 */
package gameplay.casinomobile.controls;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.math.BigDecimal;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import gameplay.casinomobile.R;
import gameplay.casinomobile.controls.history.BundleResultItem;
import gameplay.casinomobile.controls.lobby.JobsHarness;
import gameplay.casinomobile.controls.stats.Stat;
import gameplay.casinomobile.controls.textfields.DecimalField;
import gameplay.casinomobile.controls.trends.TrendsPanel;
import gameplay.casinomobile.domains.GameInfo;
import gameplay.casinomobile.domains.GameResult;
import gameplay.casinomobile.domains.RoundResults;
import gameplay.casinomobile.domains.messages.History;
import gameplay.casinomobile.events.EventRequestBundleResult;

/** At a table: the stats, the bet history with its detail, the win/loss report. */
@RunWith(RobolectricTestRunner.class)
public class TableRecordsJobsTest {
    private JobsHarness app;

    @Before
    public void setUp() throws Exception {
        // a device's clock shows today's date, which the history and the report search by
        android.os.SystemClock.setCurrentTimeMillis(System.currentTimeMillis());
        app = new JobsHarness().login("demo", null);
    }

    @After
    public void tearDown() {
        app.stop();
    }

    /** Bets on one spot, confirms, and waits for the next round (the round is settled). Returns the balance change. */
    private BigDecimal betARound(Game game, String type) throws Exception {
        BigDecimal before = app.player.balance;
        JobsHarness.tapSpot(game, type);
        ((View) JobsHarness.field(game.rightPanel, "confirmButton")).performClick();
        // The bet is taken once the pending total is zero and the balance has dropped below what
        // it was.
        app.until(() -> game.summary.getTotalPending().signum() == 0 && app.player.balance.compareTo(before) < 0);
        long round = game.gameInfo.roundId;
        // A new round in START_BET means the previous one was settled, so the difference is the
        // net result. For example, 1000 before, 990 after a 10 bet and 1010 after a payout of 20
        // gives +10.
        app.until(() -> game.gameInfo.roundId != round && game.gameInfo.status == GameInfo.START_BET);
        return app.player.balance.subtract(before);
    }

    @SuppressWarnings("unchecked")
    private RoundResults<GameResult> history() throws Exception {
        // Reads the private mHistory field of the fragment on show; the unchecked cast assumes
        // GameResult elements.
        return (RoundResults<GameResult>) JobsHarness.field(app.current(), "mHistory");
    }

    /** Baccarat's counters under the road and roulette's stats popup, from history100, then per result. */
    @SuppressWarnings("unchecked")
    @Test
    public void statsComeFromTheHistoryAndFollowEachResult() throws Exception {
        Game baccarat = app.sit(1);
        TrendsPanel trends = (TrendsPanel) JobsHarness.field(baccarat, "trendsPanel");
        JobsHarness.click(trends.trendStatIcon);
        assertEquals(View.VISIBLE, trends.trendStatus.getVisibility());
        int[] totals = (int[]) JobsHarness.field(trends, "trendTotals");
        // The three counters together cover every round in the history; for example, 40 rounds
        // might split into 18, 19 and 3.
        assertEquals(history().value.size(), totals[0] + totals[1] + totals[2]);
        int rounds = history().value.size();
        long round = baccarat.gameInfo.roundId;
        app.until(() -> baccarat.gameInfo.roundId != round);
        int[] after = (int[]) JobsHarness.field(trends, "trendTotals");
        // One more result must raise the total by exactly one.
        assertEquals(rounds + 1, after[0] + after[1] + after[2]);
        app.frame.onBackPressed();
        app.until(() -> app.current() instanceof gameplay.casinomobile.controls.lobby.LobbyFragment);

        Game roulette = app.sit(4);
        Stat<?> stats = (Stat<?>) JobsHarness.field(roulette, "gameStats");
        // The stats popup starts hidden and is opened by btn_stats.
        assertEquals(View.GONE, stats.getVisibility());
        JobsHarness.click(roulette.findViewById(R.id.btn_stats));
        assertEquals(View.VISIBLE, stats.getVisibility());
        RoundResults<GameResult> shown = (RoundResults<GameResult>) JobsHarness.field(stats, "trends");
        // The popup's newest entry must equal the head of the fragment's history.
        assertEquals(history().value.get(0), shown.value.get(0));
        // B/S and 0 count every ball once; the hottest number leads its row
        assertEquals(shown.value.size(), counts(stats, 0) + counts(stats, 1) + counts(stats, 6));
        // Child 1 of the hot-number row holds the text of the hottest number.
        TextView hottest = (TextView) ((LinearLayout) JobsHarness.field(stats, "layoutHotNumber")).getChildAt(1);
        assertEquals(hottest(shown), hottest.getText().toString());
        long spin = roulette.gameInfo.roundId;
        app.until(() -> roulette.gameInfo.roundId != spin);
        // After a spin, the round just finished heads the shown list, and both the list and the
        // hottest number must match the history again.
        assertEquals(spin, ((gameplay.casinomobile.domains.RouletteResult) shown.value.get(0)).roundId);
        assertEquals(history().value.get(0), shown.value.get(0));
        assertEquals(hottest(shown), ((TextView) ((LinearLayout) JobsHarness.field(stats, "layoutHotNumber")).getChildAt(1)).getText().toString());
        JobsHarness.click(stats.parent);
        assertEquals(View.GONE, stats.getVisibility());
    }

    private static int counts(Stat<?> stats, int i) throws Exception {
        // Reads the count of the i-th StatCounter; the test sums indexes 0, 1 and 6.
        return ((java.util.List<gameplay.casinomobile.controls.stats.StatCounter>) JobsHarness.field(stats, "statCounters")).get(i).count;
    }

    private static String hottest(RoundResults<GameResult> history) {
        // Counts hits for balls 0 to 36 and returns the most frequent of 1 to 36. Because of >=, a
        // tie goes to the higher number: 7 and 23 seen three times each give 23. Ball 0 wins only
        // when it is seen more often than every other ball.
        int[] times = new int[37];
        int best = 0;
        for (GameResult r : history.value) times[((gameplay.casinomobile.domains.RouletteResult) r).ball]++;
        for (int ball = 1; ball <= 36; ball++) if (times[ball] >= times[best]) best = ball;
        return String.valueOf(best);
    }

    /** The panel's history button lists today's bet; a tap on it shows its cards and per-bet win/loss. */
    @Test
    public void aBetRoundIsListedWithItsDetail() throws Exception {
        Game game = app.sit(1);
        // Bets on spot "2"; the detail must later show a bet type name that starts with the player
        // string.
        BigDecimal change = betARound(game, "2");
        JobsHarness.click((View) JobsHarness.field(game.rightPanel, "historyButton"));
        // Waits for the history dialog to show exactly one row, today's single bet.
        app.until(() -> app.tagged("History") != null && app.historyRows() != null && app.historyRows().getCount() == 1);
        History row = (History) app.historyRows().getItemAtPosition(0);
        assertEquals(1, row.tableId);
        // The net change must equal return minus bet; compareTo is used so that 10 and 10.00 still
        // match.
        assertEquals(0, change.compareTo(row.returnAmount.subtract(row.betAmount)));

        // Tapping the row opens the detail page, and the wait below gives its bet list time to
        // fill.
        shadowOf(app.historyRows()).performItemClick(0);
        Object detail = JobsHarness.field(app.tagged("History"), "mDetailPage");
        LinearLayout bets = (LinearLayout) JobsHarness.field(detail, "layoutListBet");
        app.until(() -> bets.getChildCount() == 1);
        BundleResultItem bet = (BundleResultItem) bets.getChildAt(0);
        assertEquals(0, row.betAmount.compareTo(bet.betAmount.getDecimal()));
        assertEquals(0, row.returnAmount.compareTo(bet.winLose.getDecimal()));
        assertTrue(bet.betTypeName.getText().toString().startsWith(app.frame.getString(R.string.player)));
        assertEquals(0, change.compareTo(((DecimalField) JobsHarness.field(detail, "headerWinLose")).getDecimal()));
        LinearLayout cards = (LinearLayout) ((View) JobsHarness.field(detail, "layoutDetail")).findViewById(R.id.left_cards);
        // The left side of the round's result must show at least two cards.
        assertTrue(cards.getChildCount() >= 2);
    }

    /** The drawer's report shows what the round won or lost. */
    @Test
    public void theReportShowsTheRoundsWinLoss() throws Exception {
        Game game = app.sit(1);
        BigDecimal change = betARound(game, "1");
        com.mikepenz.materialdrawer.Drawer drawer = (com.mikepenz.materialdrawer.Drawer) JobsHarness.field(app.frame, "drawer");
        // Selects drawer item 11, and true fires its click listener, opening the report.
        drawer.setSelection(11, true);
        // The report's search button being enabled is taken as the end of its loading.
        app.until(() -> app.tagged("Report") != null && ((ReportDialog) app.tagged("Report")).searchButton != null
                && ((ReportDialog) app.tagged("Report")).searchButton.isEnabled());
        ReportDialog report = (ReportDialog) app.tagged("Report");
        assertEquals(0, change.compareTo(report.mWinLoseAmount.amount.getDecimal()));
        assertTrue(report.mBetAmount.amount.getDecimal().signum() > 0);
    }

    /** A second day tapped within 5 s is refused; a bundle the player does not own gets the server's error. */
    @Test
    public void busySearchAndForeignBundleAreRefused() throws Exception {
        Game game = app.sit(1);
        JobsHarness.click((View) JobsHarness.field(game.rightPanel, "historyButton"));
        app.until(() -> app.tagged("History") != null && app.historyRows() != null);
        RecyclerView days = (RecyclerView) JobsHarness.field(JobsHarness.field(app.tagged("History"), "mListPage"), "rvListDate");
        app.until(() -> days.getChildCount() > 1);
        // Cleared, so the toast read below can only come from this tap.
        ShadowToast.reset();
        // Taps the second-to-last date right after the dialog loaded, inside the 5 s window.
        days.getChildAt(days.getChildCount() - 2).findViewById(R.id.date).performClick();
        app.idle();
        assertEquals(app.frame.getString(R.string.search_busy_error), ShadowToast.getTextOfLatestToast());

        History foreign = new History();
        // An id under which the demo player has no bet; the request goes out over the bus, and the
        // server's refusal must show as the error_bet_invalid toast.
        foreign.id = 987654;
        foreign.gameId = 1;
        foreign.tableId = 1;
        foreign.betAmount = foreign.returnAmount = BigDecimal.ZERO;
        foreign.cards = "H4S3#DKC5";
        foreign.result = "010000100000";
        app.bus.post(new EventRequestBundleResult(foreign));
        app.until(() -> app.frame.getString(R.string.error_bet_invalid).equals(ShadowToast.getTextOfLatestToast()));
    }
}
