/*
 * Drives a logged-in demo player from the lobby into tables and checks four things: roulette's
 * French tiger sector, the saved-bet slots, the change-table grid and the swipe moves between
 * tables and back to the lobby. Each test gets a fresh JobsHarness in setUp and stops it in
 * tearDown, so no table or connection carries over from one test to the next. Taps go through
 * performClick followed by an idle of the harness. Touches and swipes are built as raw
 * MotionEvents and dispatched at a view. Waits on the server go through the harness's until, with
 * a condition on the player's current game and the fragment on show.
 */
package gameplay.casinomobile.controls;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import java.math.BigDecimal;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import gameplay.casinomobile.R;
import gameplay.casinomobile.controls.lobby.JobsHarness;
import gameplay.casinomobile.utils.Configuration;

/** Roulette's French sector and saved bets, and the table-jump grid and swipes, from the lobby. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class RouletteAndJumpJobsTest {
    JobsHarness app;

    @Before
    public void setUp() throws Exception {
        app = new JobsHarness().login("demo", null);
    }

    @After
    public void tearDown() {
        app.stop();
    }



    /**
     * Sends one touch at the view's centre with its down and event times both set to now. It is
     * for views that react to raw touches rather than clicks, so callers pair an ACTION_DOWN with
     * an ACTION_UP.
     */
    private static void touch(View view, int action) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, view.getWidth() / 2f, view.getHeight() / 2f, 0));
    }

    /** A tap through ButterKnife's listener, which drops a tap until the looper has run after the last one. */
    private void click(View view) {
        view.performClick();
        app.idle();
    }

    @Test
    public void theTigerSectorPutsAChipOnEachOfItsSixSplits() throws Exception {
        RouletteGame game = (RouletteGame) app.sit(4);
        click(game.findViewById(R.id.btn_french_sector)); // the sectors show, then a finger lands on one
        View tiger = game.findViewById(R.id.fr_tiger);
        touch(tiger, MotionEvent.ACTION_DOWN);
        touch(tiger, MotionEvent.ACTION_UP);
        // Lets the looper run the work the ACTION_UP posted before the bets are read.
        app.idle();
        BigDecimal chip = game.leftPanel.selectedChip.value;
        // Each of the six splits must hold exactly one chip of the selected value, so the pending
        // total is six chips; for example, a 10 chip gives 60.
        for (String split : new String[]{"G8", "G43", "G16", "G52", "G30", "G36"})
            assertEquals(split, chip, JobsHarness.spots(game).get(split).getTotal());
        assertEquals(chip.multiply(new BigDecimal(6)), game.summary.getTotalPending());
    }

    @Test
    public void aSavedBetIsPlacedAgainFromItsSlot() throws Exception {
        RouletteGame game = (RouletteGame) app.sit(4);
        JobsHarness.tapSpot(game, "A1");
        // The stake from the single tap on A1, compared later with what the slot puts back.
        BigDecimal stake = game.summary.getTotalPending();
        click(game.findViewById(R.id.btn_save_bet));
        click(game.findViewById(R.id.ic_save_1));
        assertEquals(game.getContext().getString(R.string.title_roulette_save_bet_one),
                ((TextView) game.findViewById(R.id.tv_save_title_1)).getText().toString());
        // Clears the pending bet, so the A1 total after the slot tap can come only from the saved
        // bet.
        game.cancel();
        click(game.findViewById(R.id.ic_save_1));
        assertEquals(stake, JobsHarness.spots(game).get("A1").getTotal());
    }

    @Test
    public void changeTableListsTheTabsTablesAndOneTapMovesThere() throws Exception {
        Game game = app.sit(1);
        game.toggleChangeTableJump();
        android.widget.ListAdapter rows = game.tableJump.tableGrid.getAdapter();
        int pick = 0;
        while (rows.getItemId(pick) == 1) pick++;
        int next = (int) rows.getItemId(pick);
        // The row's id is passed as the item id, matching what the adapter reports for that
        // position.
        game.tableJump.tableGrid.performItemClick(null, pick, next);
        // the grid lists player tables; the move goes to an active table of the group
        app.until(() -> app.player.currentGame != null && Configuration.isSameTable(app.player.currentGame.tableId, next)
                && ((GameFragment) app.current()).mGame != game);
        assertTrue(rows.getCount() > 1);
    }

    @Test
    public void aSwipeUpMovesToTheNextTableAndASwipeLeftLeaves() throws Exception {
        Game game = app.sit(1);
        // Computed before the swipe from table 1 and the player's state, so the wait below knows
        // which table the upward swipe should reach.
        int next = gameplay.casinomobile.utils.CommonUtils.getNextTable(1, app.player);
        swipe(game.findViewById(R.id.layout_main_content), 0, -400);
        app.until(() -> app.player.currentGame != null && Configuration.isSameTable(app.player.currentGame.tableId, next)
                && ((GameFragment) app.current()).mGame != game && ((GameFragment) app.current()).mGame.gameInfo != null);
        // A leftward swipe on the new table's main content must take the player back to the lobby.
        swipe(((GameFragment) app.current()).mGame.findViewById(R.id.layout_main_content), -400, 0);
        app.until(() -> app.current() instanceof gameplay.casinomobile.controls.lobby.LobbyFragment);
    }

    /** A finger drawn quickly across the view by dx, dy. */
    private static void swipe(View view, float dx, float dy) {
        long now = SystemClock.uptimeMillis();
        // A fixed start point, whatever the view's size; with dx of -400 the finger ends at x 100.
        float x = 500, y = 600;
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        // Four moves 10 ms apart each cover a quarter of the distance. With dy of -400 the finger
        // passes y 500, 400, 300 and 200, then lifts at y 200 at 50 ms.
        for (int i = 1; i <= 4; i++)
            view.dispatchTouchEvent(MotionEvent.obtain(now, now + i * 10, MotionEvent.ACTION_MOVE, x + dx * i / 4, y + dy * i / 4, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x + dx, y + dy, 0));
    }
}
