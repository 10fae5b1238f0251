package gameplay.casinomobile.controls;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.widget.LinearLayout;

import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.function.BooleanSupplier;
import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import gameplay.casinomobile.R;
import gameplay.casinomobile.controls.betarea.ChipsPileSimple;
import gameplay.casinomobile.controls.history.BundleResultItem;
import gameplay.casinomobile.controls.textfields.DecimalField;
import gameplay.casinomobile.controls.lobby.JobsHarness;
import gameplay.casinomobile.domains.GameInfo;
import gameplay.casinomobile.domains.messages.History;
import stubs.Users;
import stubs.gameserver.GameServer;

/** Blackjack at table 312: ante, confirm, the action bar on the seat's turn, hit/stand, double, insurance, split. */
@RunWith(RobolectricTestRunner.class)
public class BlackJackJobsTest {
    private JobsHarness app;
    private final BigDecimal demoBalance = Users.find("demo").balance();

    @Before
    public void setUp() throws Exception {
        app = new JobsHarness();
        app.server.betSeconds = 10; // ticks of 120 ms: long enough to put the ante on and confirm
        app.server.actionMillis = 5000; // a whole second or more, so actiondown's tick is positive
        app.server.dealMillis = 1100; // a seat's first card is placed 1 s after it comes (BlackJackCardsHolder.add)
        app.login("demo", null);
    }

    @After
    public void tearDown() {
        app.stop();
        Users.find("demo").add(demoBalance.subtract(Users.find("demo").balance()));
    }

    /** The dealer's next cards in the order dealt (ranks A=0 .. K=12, suits all spades), so the hands are known. */
    private void shoe(int... ranks) throws Exception {
        Field f = GameServer.class.getDeclaredField("rnd");
        f.setAccessible(true);
        f.set(app.server, new Random() {
            int next;

            @Override
            public int nextInt(int bound) {
                return bound != 13 ? 0 : ranks[Math.min(next++, ranks.length - 1)];
            }
        });
    }

    /**
     * Runs the main looper with its clock in step with the wall clock, as on a device: the holders
     * place a card 1 s after it comes and startBet clears the table 1.5 s after betting opens.
     */
    private void until(BooleanSupplier condition) throws Exception {
        long end = System.currentTimeMillis() + 15000, last = System.currentTimeMillis();
        app.idle();
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            Thread.sleep(10);
            long now = System.currentTimeMillis();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(now - last));
            last = now;
        }
    }

    /** Sits at the blackjack table, puts a chip on seat 10's ante (and the side bets given) and confirms. */
    private BlackJackGame anteAndConfirm(String... sideBets) throws Exception {
        app.enter(312);
        until(() -> app.current() instanceof GameFragment && ((GameFragment) app.current()).mGame != null
                && ((GameFragment) app.current()).mGame.gameInfo.status == GameInfo.START_BET);
        BlackJackGame game = (BlackJackGame) ((GameFragment) app.current()).mGame;
        @SuppressWarnings("unchecked")
        Map<String, ChipsPileSimple> spots = (Map<String, ChipsPileSimple>) JobsHarness.field(game.mActionsManager, "mPilesSimple");
        BigDecimal before = app.player.balance;
        JobsHarness.tap((View) JobsHarness.field(spots.get("A10"), "bet"));
        for (String type : sideBets) JobsHarness.tap((View) JobsHarness.field(spots.get(type), "bet"));
        assertTrue(game.summary.getTotalPending().signum() > 0);
        ((View) JobsHarness.field(game.rightPanel, "confirmButton")).performClick();
        until(() -> game.summary.getTotalPending().signum() == 0 && app.player.balance.compareTo(before) < 0);
        return game;
    }

    private void press(BlackJackGame game, View button) throws Exception {
        until(() -> game.layoutAction.getVisibility() == View.VISIBLE && button.getVisibility() == View.VISIBLE);
        button.performClick();
    }

    @Test
    public void hitThenStandAndTheRoundSettles() throws Exception {
        BlackJackGame game = anteAndConfirm();
        shoe(1, 2, 8, 3, 8); // seat 2 3, banker 9, the hit a 4, the banker's second 9
        press(game, game.imActionAdd);
        assertEquals(View.GONE, game.layoutAction.getVisibility());
        // 2+2+2 is under 21, so the seat acts again
        press(game, game.imActionStand);
        until(() -> game.gameInfo.status == GameInfo.FINISH || game.gameInfo.status == GameInfo.START_BET);
        until(() -> app.player.balance.compareTo(Users.find("demo").balance()) == 0);
    }

    @Test
    public void againstTheBankersAceInsuranceStakesHalfTheAnteThenDoubleTheWholeAnte() throws Exception {
        BigDecimal start = app.player.balance;
        BlackJackGame game = anteAndConfirm();
        BigDecimal ante = start.subtract(app.player.balance);
        shoe(4, 5, 0, 8, 8); // seat 5 6, banker A, the double's card a 9, the banker's second 9
        press(game, game.imActionInsurance);
        BigDecimal half = ante.divide(BigDecimal.valueOf(2));
        until(() -> game.mActionsManager.placedAmount("B10").compareTo(half) == 0);
        assertTrue(!game.imActionInsurance.isEnabled());
        // insurance leaves the bar up for the main action
        press(game, game.imActionDouble);
        until(() -> game.mActionsManager.placedAmount("D10").compareTo(ante) == 0);
        assertEquals(0, start.subtract(ante).subtract(half).subtract(ante).compareTo(app.player.balance));
        until(() -> game.gameInfo.status == GameInfo.FINISH || game.gameInfo.status == GameInfo.START_BET);
        until(() -> app.player.balance.compareTo(Users.find("demo").balance()) == 0);
    }

    @Test
    public void splittingAPairOfEightsStakesTheAnteOnTheSecondHand() throws Exception {
        BigDecimal start = app.player.balance;
        BlackJackGame game = anteAndConfirm();
        BigDecimal ante = start.subtract(app.player.balance);
        shoe(7, 7, 8, 9, 9, 8); // seat 8 8, banker 9, each hand a 10, the banker's second 9
        press(game, game.imActionSplit);
        until(() -> app.player.balance.compareTo(start.subtract(ante).subtract(ante)) == 0);
        press(game, game.imActionStand); // the first hand, 18
        press(game, game.imActionStand); // the second hand, 18
        until(() -> game.gameInfo.status == GameInfo.FINISH || game.gameInfo.status == GameInfo.START_BET);
        until(() -> app.player.balance.compareTo(Users.find("demo").balance()) == 0);
    }

    @Test
    public void aRoundsHistoryDetailShowsEachBetWithItsCardsAndTheTotals() throws Exception {
        SystemClock.setCurrentTimeMillis(System.currentTimeMillis()); // the history lists today's bets
        BlackJackGame game = anteAndConfirm("R10");
        shoe(9); // every card a 10 (whatever other tables draw meanwhile): seat 20, banker 20
        press(game, game.imActionStand);
        until(() -> game.gameInfo.status == GameInfo.FINISH || game.gameInfo.status == GameInfo.START_BET);
        until(() -> app.player.balance.compareTo(Users.find("demo").balance()) == 0);
        JobsHarness.click((View) JobsHarness.field(game.rightPanel, "historyButton"));
        until(() -> app.tagged("History") != null && app.historyRows() != null && app.historyRows().getCount() == 1);
        History row = (History) app.historyRows().getItemAtPosition(0);
        shadowOf(app.historyRows()).performItemClick(0);
        Object detail = JobsHarness.field(app.tagged("History"), "mDetailPage");
        LinearLayout bets = (LinearLayout) JobsHarness.field(detail, "layoutListBet");
        until(() -> bets.getChildCount() == 2);
        Set<String> results = new HashSet<>();
        for (int i = 0; i < 2; i++) results.add(((BundleResultItem) bets.getChildAt(i)).result.getText().toString());
        assertEquals(new HashSet<>(Arrays.asList("D: 20, P: 20", "P: ST ST")), results);
        assertEquals(0, row.betAmount.compareTo(((DecimalField) JobsHarness.field(detail, "totalBet")).getDecimal()));
    }

    @Test
    public void foldingGivesBackHalfTheAnte() throws Exception {
        BigDecimal start = app.player.balance;
        BlackJackGame game = anteAndConfirm();
        BigDecimal ante = start.subtract(app.player.balance);
        shoe(9, 5, 8, 9); // seat 10 6, banker 9, the banker's second 10
        press(game, game.imActionFold);
        until(() -> game.gameInfo.status == GameInfo.FINISH || game.gameInfo.status == GameInfo.START_BET);
        until(() -> app.player.balance.compareTo(start.subtract(ante.divide(BigDecimal.valueOf(2)))) == 0);
    }

    @Test
    public void aPairOfEightsLeftToTimeOutFoldsForHalfTheAnteAndItsHistorySaysFold() throws Exception {
        SystemClock.setCurrentTimeMillis(System.currentTimeMillis()); // the history lists today's bets
        BigDecimal start = app.player.balance;
        BlackJackGame game = anteAndConfirm();
        BigDecimal ante = start.subtract(app.player.balance);
        shoe(7); // every card an 8 (whatever other tables draw meanwhile): seat 8 8, no action pressed
        until(() -> app.player.balance.compareTo(start.subtract(ante.divide(BigDecimal.valueOf(2)))) == 0);
        JobsHarness.click((View) JobsHarness.field(game.rightPanel, "historyButton"));
        until(() -> app.tagged("History") != null && app.historyRows() != null && app.historyRows().getCount() == 1);
        shadowOf(app.historyRows()).performItemClick(0);
        LinearLayout bets = (LinearLayout) JobsHarness.field(JobsHarness.field(app.tagged("History"), "mDetailPage"), "layoutListBet");
        until(() -> bets.getChildCount() == 1);
        assertEquals("D: 24, P: " + app.frame.getString(R.string.fold), ((BundleResultItem) bets.getChildAt(0)).result.getText().toString());
    }

    @Test
    public void aPlayerBackAtTheTableDuringTheirTurnGetsTheirStakeAndTheTurnsActions() throws Exception {
        BigDecimal start = app.player.balance;
        BlackJackGame left = anteAndConfirm();
        BigDecimal ante = start.subtract(app.player.balance);
        shoe(9); // every card a 10: seat 20, banker 20
        until(() -> left.layoutAction.getVisibility() == View.VISIBLE);
        app.frame.onBackPressed();
        until(() -> app.current() instanceof gameplay.casinomobile.controls.lobby.LobbyFragment);
        app.enter(312);
        until(() -> ((GameFragment) app.current()).mGame instanceof BlackJackGame);
        BlackJackGame game = (BlackJackGame) ((GameFragment) app.current()).mGame;
        until(() -> game.mActionsManager.placedAmount("A10").compareTo(ante) == 0 && game.summary.getTotalBet().compareTo(ante) == 0);
        press(game, game.imActionStand);
        until(() -> app.player.balance.compareTo(start) == 0); // the push gives the ante back
    }

    @Test
    public void aSeatsSecondCardComingBeforeItsFirstIsPlacedShowsToo() throws Exception {
        app.server.betSeconds = 25; // dealing starts after startBet has cleared the table
        app.server.dealMillis = 300; // the seat's second card comes 600 ms after its first
        BlackJackGame game = anteAndConfirm();
        shoe(1, 2, 8, 3, 8);
        until(() -> game.blackJackBetArea.cardsHolderPlayer1.getCards().size() == 2);
    }

    @Test
    public void aDoubleTheServerRefusesSaysSo() throws Exception {
        BlackJackGame game = anteAndConfirm();
        shoe(9, 5, 8, 9); // seat 10 6, banker 9: a hand the server offers a double on
        Users.find("demo").add(Users.find("demo").balance().negate()); // spent elsewhere meanwhile
        press(game, game.imActionDouble);
        until(() -> ShadowToast.showedToast(app.frame.getString(R.string.msg_double_failed) + app.frame.getString(R.string.insufficient_balance)));
        assertEquals(0, game.mActionsManager.placedAmount("D10").signum());
    }
}
