/*
 * Robolectric tests that drive a logged-in demo player through a JobsHarness at table 1, pressing
 * the panels' real buttons and bet spots, then polling with app.until until pending and confirmed
 * totals, the balance, round and limit state or a toast match. setUp logs in; tearDown stops the
 * harness and puts the stub user's balance back, so tests do not pass money to each other. The
 * private helpers find buttons in either panel, choose a limited bet type, pick a chip the way a
 * tap would, read the current limit by reflection and choose limit rows.
 */
package gameplay.casinomobile.controls;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ListView;
import android.widget.Spinner;

import java.math.BigDecimal;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import gameplay.casinomobile.R;
import gameplay.casinomobile.controls.lobby.JobsHarness;
import gameplay.casinomobile.controls.lobby.LobbyFragment;
import gameplay.casinomobile.domains.GameInfo;
import gameplay.casinomobile.domains.Limit;
import gameplay.casinomobile.domains.messages.LobbyTableLimit;
import stubs.Users;

/** Betting at baccarat table 1 through the panels' own buttons, and the messages of the bet checks. */
@RunWith(RobolectricTestRunner.class)
public class BettingJobsTest {
    private JobsHarness app;
    /**
     * Read when JUnit builds the test instance, which happens before setUp logs in, so it holds
     * the balance from before the test.
     */
    private final BigDecimal demoBalance = Users.find("demo").balance();

    @Before
    public void setUp() throws Exception {
        app = new JobsHarness().login("demo", null);
    }

    @After
    public void tearDown() {
        app.stop();
        // Adds the gap between the saved and the current balance. For example, saved 1000 and now
        // 940 adds 60, which leaves the stub user at its starting balance.
        Users.find("demo").add(demoBalance.subtract(Users.find("demo").balance()));
    }

    private static View button(Game game, int id) {
        View v = game.leftPanel.findViewById(id);
        // The left panel is searched first, so an id found in both panels resolves to the left
        // one.
        return v != null ? v : game.rightPanel.findViewById(id);
    }

    /** A bet type of the game that has limits (the first by name). */
    private static String spot(Game game, int n) throws Exception {
        java.util.TreeSet<String> types = new java.util.TreeSet<>();
        for (String t : JobsHarness.spots(game).keySet())
            if (game.gameInfo.getLimits(t) != null) types.add(t);
        // The TreeSet sorts the names and drops duplicates, so index n is stable across runs. It
        // throws if fewer than n+1 types have limits.
        return types.toArray(new String[0])[n];
    }

    /** Opens the chip picker and taps the chip of that value through the list, as a finger does. */
    private void pickChip(Game game, double value) {
        View selection = game.leftPanel.findViewById(R.id.chipSelection);
        // Where a chipSelection view exists, clicking it opens the picker before a row is tapped.
        if (selection != null) selection.performClick();
        ListView picker = game.leftPanel.chipsPicker;
        View[] rows = new View[picker.getCount()];
        // performItemClick needs a row view, so each row is built through the adapter, as the list
        // would do.
        for (int i = 0; i < rows.length; i++) rows[i] = picker.getAdapter().getView(i, null, picker);
        for (int i = 0; i < rows.length; i++)
            if ((Double) picker.getItemAtPosition(i) == value) picker.performItemClick(rows[i], i, i);
        // compareTo ignores scale, so a chip of 100.00 matches a value of 100.0.
        assertEquals(0, BigDecimal.valueOf(value).compareTo(game.leftPanel.selectedChip.value));
    }

    private Limit limit() {
        try {
            // Reads the current fragment's private currentLimit by reflection. Checked failures
            // are rethrown unchecked so callers need not declare them.
            return (Limit) JobsHarness.field(app.current(), "currentLimit");
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private int row(Spinner picker, boolean thisTable, int table) {
        // Scans from the last row down and returns the highest-index match.
        for (int i = picker.getCount() - 1; i >= 0; i--) {
            LobbyTableLimit r = (LobbyTableLimit) picker.getItemAtPosition(i);
            // Rows with code 0 or below are skipped. The selected row is excluded so setSelection
            // always changes the selection and fires the listener.
            if (r.code > 0 && (r.table == table) == thisTable && i != picker.getSelectedItemPosition()) return i;
        }
        throw new AssertionError("no row");
    }

    @Test
    public void theLimitButtonChangesThisTablesLimitThenMovesToASiblingTable() throws Exception {
        Game game = app.sit(1);
        int table = game.gameInfo.tableId;
        long before = limit().id;
        button(game, R.id.btn_limit).performClick();
        // Waits until the tagged dialog exists and has built its view, because limitPicker is read
        // from that view.
        app.until(() -> app.tagged("limit_selector") != null && app.tagged("limit_selector").getView() != null);
        Spinner picker = ((LimitSelector) app.tagged("limit_selector")).limitPicker;
        int mine = row(picker, true, table);
        LobbyTableLimit wanted = (LobbyTableLimit) picker.getItemAtPosition(mine);
        picker.setSelection(mine, false);
        // Passes only when both the applied limit id equals the chosen row's code and the
        // limit_changed toast has shown.
        app.until(() -> limit().id == wanted.code && ShadowToast.showedToast(app.frame.getString(R.string.limit_changed)));
        assertTrue(before != wanted.code);
        // the chips are rebuilt from the new limit's own chips
        assertTrue((Double) game.leftPanel.chipsPicker.getItemAtPosition(0) >= limit().min);

        LobbyTableLimit sibling = (LobbyTableLimit) picker.getItemAtPosition(row(picker, false, table));
        // row returns the same index as on the line above because the selection has not changed in
        // between. A row of another table makes the app leave for that table.
        picker.setSelection(row(picker, false, table), false);
        // Waits for a fresh GameFragment whose game sits at the sibling row's table.
        app.until(() -> app.current() instanceof GameFragment && ((GameFragment) app.current()).mGame != null
                && ((GameFragment) app.current()).mGame.gameInfo.tableId == sibling.table);
        // limit() can be null while the new fragment loads, hence the null check before comparing
        // ids.
        app.until(() -> limit() != null && limit().id == sibling.code);
    }

    @Test
    public void chipSpotsUndoCancelConfirmThenRebetNextRound() throws Exception {
        Game game = app.sit(1);
        String type = spot(game, 0);
        // Picks the second chip in the list, index 1.
        pickChip(game, (Double) game.leftPanel.chipsPicker.getItemAtPosition(1));
        BigDecimal chip = game.leftPanel.selectedChip.value, start = app.player.balance;
        JobsHarness.tapSpot(game, type);
        JobsHarness.tapSpot(game, type);
        // Two taps of one chip: a chip of 10 gives 20 pending.
        assertEquals(0, chip.add(chip).compareTo(game.summary.getTotalPending()));
        button(game, R.id.btn_undo).performClick();
        assertEquals(0, chip.compareTo(game.summary.getTotalPending()));
        button(game, R.id.btn_cancel).performClick();
        // Undo removed one chip (10 left); cancel clears everything pending.
        assertEquals(0, game.summary.getTotalPending().signum());
        JobsHarness.tapSpot(game, type);
        button(game, R.id.btn_confirm).performClick();
        // Confirming moves the single chip from pending to the total bet and takes it off the
        // balance.
        app.until(() -> game.summary.getTotalPending().signum() == 0 && game.summary.getTotalBet().compareTo(chip) == 0
                && app.player.balance.compareTo(start.subtract(chip)) == 0);

        long round = game.gameInfo.roundId;
        // Rebet is only tried once a new round has opened betting.
        app.until(() -> game.gameInfo.roundId != round && game.gameInfo.status == GameInfo.START_BET);
        button(game, R.id.btn_rebet).performClick();
        // Rebet puts back the last confirmed bet, one chip, as pending rather than placed.
        assertEquals(0, chip.compareTo(game.summary.getTotalPending()));
        button(game, R.id.btn_confirm).performClick();
        app.until(() -> game.summary.getTotalBet().compareTo(chip) == 0 && game.summary.getTotalPending().signum() == 0);
    }

    @Test
    public void aStakeOfAPlayerAwayAndBackWhileBettingRunsShowsAgainAndIsSettled() throws Exception {
        app.server.betSeconds = 60; // betting outlasts the way to the lobby and back
        Game game = app.sit(1);
        BigDecimal start = app.player.balance;
        JobsHarness.tapSpot(game, "1");
        JobsHarness.tapSpot(game, "2");
        button(game, R.id.btn_confirm).performClick();
        // Waits for the confirm to take money off the balance; the stake is the difference.
        app.until(() -> game.summary.getTotalPending().signum() == 0 && app.player.balance.compareTo(start) < 0);
        BigDecimal stake = start.subtract(app.player.balance);
        long round = game.gameInfo.roundId;
        app.frame.onBackPressed();
        app.until(() -> app.current() instanceof LobbyFragment);
        app.enter(1);
        // The new Game must be a different instance from the one left behind.
        app.until(() -> ((GameFragment) app.current()).mGame != null && ((GameFragment) app.current()).mGame != game);
        Game back = ((GameFragment) app.current()).mGame;
        // The rejoined table shows the confirmed stake from the same round.
        app.until(() -> back.gameInfo.roundId == round && back.summary.getTotalBet().compareTo(stake) == 0);
        app.until(() -> app.player.balance.compareTo(start.subtract(stake)) > 0); // banker and player: one wins, a tie returns both
    }

    @Test
    public void overTheMaxOverTheBalanceAndUnconfirmedAtTheCloseEachSayWhy() throws Exception {
        Game game = app.sit(1);
        String a = spot(game, 0), b = spot(game, 1);
        Limit limit = limit();
        pickChip(game, (Double) game.leftPanel.chipsPicker.getItemAtPosition(game.leftPanel.chipsPicker.getCount() - 1));
        BigDecimal chip = game.leftPanel.selectedChip.value;
        // Whole chips that fit under the max: max 1000 with chip 300 gives 3 taps (900), so the
        // next tap must be refused.
        int fill = (int) (limit.max / chip.doubleValue());
        for (int i = 0; i < fill; i++) JobsHarness.tapSpot(game, a);
        JobsHarness.tapSpot(game, a);
        // The extra tap added nothing, so pending stays fill × chip.
        assertEquals(0, chip.multiply(BigDecimal.valueOf(fill)).compareTo(game.summary.getTotalPending()));
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().startsWith("The maximum bet for "));
        while (game.summary.getTotalPending().add(chip).compareTo(app.player.balance) <= 0) JobsHarness.tapSpot(game, b);
        JobsHarness.tapSpot(game, b);
        assertEquals(app.frame.getString(R.string.insufficient_balance), ShadowToast.getTextOfLatestToast());

        // not confirmed: betting closes, the chips go and the player is told
        app.until(() -> game.gameInfo.status != GameInfo.START_BET);
        // At the close, unconfirmed chips are cleared.
        assertEquals(0, game.summary.getTotalPending().signum());
        JobsHarness.tapSpot(game, a);
        // A tap after betting closes places nothing.
        assertEquals(0, game.summary.getTotalPending().signum());
        app.until(() -> ShadowToast.showedToast(app.frame.getString(R.string.msg_bets_no_confirmed)));
    }

    @Test
    public void aBetTheServerRefusesComesBackToPendingWithItsReason() throws Exception {
        Game game = app.sit(1);
        String type = spot(game, 0);
        JobsHarness.tapSpot(game, type);
        BigDecimal chip = game.summary.getTotalPending();
        // the money went elsewhere meanwhile (another device); the app does not know yet
        Users.find("demo").add(Users.find("demo").balance().negate());
        button(game, R.id.btn_confirm).performClick();
        // The toast joins bet_fail and the server's reason with ": ".
        app.until(() -> ShadowToast.showedToast(app.frame.getString(R.string.bet_fail) + ": " + app.frame.getString(R.string.insufficient_balance)));
        assertEquals(0, chip.compareTo(game.summary.getTotalPending()));
        // The refused chip returns to pending and nothing counts as confirmed.
        assertEquals(0, game.summary.getTotalBet().signum());
    }
}
