/*
 * Exercises the good-road feature and live-host tables through JobsHarness as demo. The feature
 * has a mini table opened by an event or by a good-road row's play button, taking bets, closing,
 * changing limits and going full. It also has a settings page whose picks are saved. For live
 * hosts, a host table shows a vertical view that switches to the normal table and back, and an
 * off-camera host shows a schedule. The app field holds each test's harness. stop() clears the
 * static flags and the hidden good-road table list that tests leave behind, stops the harness and
 * moves demo's balance back to its value when the test instance was created. The mini() and
 * goodRoadRow() helpers wait for or find the mini table and a playable row.
 */
package gameplay.casinomobile.controls;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.ArrayList;

import android.support.v7.widget.RecyclerView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import gameplay.casinomobile.R;
import gameplay.casinomobile.controls.goodRoadReminder.GoodRoadGameFragment;
import gameplay.casinomobile.controls.goodRoadReminder.GoodRoadReminderAdapter;
import gameplay.casinomobile.controls.lobby.JobsHarness;
import gameplay.casinomobile.controls.goodRoadReminder.common.GoodRoadRecommendationSaveUtils;
import gameplay.casinomobile.events.EventShowGoodRoadGame;
import gameplay.casinomobile.events.EventShowGoodRoadRecommendation;
import gameplay.casinomobile.utils.Configuration;
import gameplay.casinomobile.utils.LiveHostUtils;
import stubs.Users;

/** The good-road list and mini table, and the live-host tables. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class GoodRoadAndLiveHostJobsTest {
    /**
     * Set by each test. stop() skips it when still null.
     */
    JobsHarness app;
    /**
     * Taken when JUnit creates the instance for a test, which is before that test logs in or bets.
     */
    final java.math.BigDecimal demoBalance = Users.find("demo").balance();

    @After
    public void stop() throws Exception {
        // Static state survives between tests, so each piece is reset here.
        LiveHostUtils.isLiveHostPriority = false;
        GoodRoadReminderAdapter.numberGRRDisplayed = 0;
        // The hidden-table list is a private static, cleared in place by reflection.
        Field hidden = GoodRoadReminderAdapter.class.getDeclaredField("hidedGoodRoadTable");
        hidden.setAccessible(true);
        ((java.util.List<?>) hidden.get(null)).clear();
        if (app != null) app.stop();
        // the round's result may still land after the bet: put demo's wallet back as it was
        Users.find("demo").add(demoBalance.subtract(Users.find("demo").balance()));
    }

    /**
     * The harness's current fragment as a GameFragment. Any other fragment type would throw
     * ClassCastException.
     */
    GameFragment table() {
        return (GameFragment) app.current();
    }

    @Test
    public void aGoodRoadTableOpensInTheMiniDialogTakesABetAndCloses() throws Exception {
        app = new JobsHarness().login("demo", null);
        int main = app.enter(1);
        // Picks the first baccarat-named table in tab 2 other than the main one.
        int other = -1;
        for (int id : Configuration.getPlayerTableIds(2)) if (id != main && Configuration.gameName(id).equals("baccarat") && other < 0) other = id;
        // Fallback when tab 2 has none: any tab's table other than the main one whose name and
        // type are both "baccarat". The other < 0 check keeps the first found.
        for (ArrayList<Integer> tab : Configuration.TABLE_TAB_LIST.values())
            for (int p : tab) for (int id : Configuration.getPlayerTableIds(p))
                if (other < 0 && id != main && Configuration.gameName(id).equals("baccarat") && Configuration.gameType(id).equals("baccarat")) other = id;
        app.bus.post(new EventShowGoodRoadGame(other));
        // The fragment is found by its "GoodRoadGame" tag. The wait also requires its game view to
        // exist.
        app.until(() -> app.tagged("GoodRoadGame") != null && ((GoodRoadGameFragment) app.tagged("GoodRoadGame")).mGame != null);
        GoodRoadGameFragment mini = (GoodRoadGameFragment) app.tagged("GoodRoadGame");
        assertEquals(other, mini.getTableId());
        assertEquals(other, Configuration.id_good_road_game_showing);
        app.until(() -> mini.mGame != null && mini.mGame.gameInfo != null && mini.mGame.gameInfo.status == gameplay.casinomobile.domains.GameInfo.START_BET);
        java.math.BigDecimal before = app.player.balance;
        // The mini's bet area is the private "ba" field. Bet type "1" is tapped through its
        // bet-types map.
        JobsHarness.tap(((gameplay.casinomobile.controls.betarea.BetAreaOptimize) JobsHarness.field(mini.mGame, "ba")).getBetTypesList().get("1"));
        JobsHarness.click(mini.mGame.findViewById(R.id.btn_confirm));
        app.until(() -> app.player.balance.compareTo(before) < 0);
        // icon_delete closes the mini. The showing id must then return to -1 while the main table
        // stays current.
        JobsHarness.click(mini.mGame.findViewById(R.id.icon_delete));
        app.until(() -> app.tagged("GoodRoadGame") == null);
        assertEquals(-1, Configuration.id_good_road_game_showing);
        assertEquals(main, app.player.currentGame.tableId);
        long round = table().mGame.getGameInfo().roundId; // the main table's rounds go on
        // Waits for a new round id at the main table.
        app.until(() -> table().mGame.getGameInfo().roundId != round);
    }

    /** The mini table as a good-road row's play button opens it, once betting is open there. */
    GoodRoadGameFragment mini(int table) throws Exception {
        // Posts the same event a play button uses, then waits for the tagged fragment, its game
        // and START_BET status together.
        app.bus.post(new EventShowGoodRoadGame(table));
        app.until(() -> app.tagged("GoodRoadGame") != null && ((GoodRoadGameFragment) app.tagged("GoodRoadGame")).mGame != null
                && ((GoodRoadGameFragment) app.tagged("GoodRoadGame")).mGame.gameInfo.status == gameplay.casinomobile.domains.GameInfo.START_BET);
        return (GoodRoadGameFragment) app.tagged("GoodRoadGame");
    }

    /** The first good-road row (not a live-host or too-many row) the list shows with a play button. */
    static GoodRoadReminderAdapter.ItemHolder goodRoadRow(RecyclerView list) {
        // Walks only the rows the RecyclerView has attached. It skips holders of other types and
        // rows whose play button has no click listener. A null list or no match gives null.
        for (int i = 0; list != null && i < list.getChildCount(); i++)
            if (list.getChildViewHolder(list.getChildAt(i)) instanceof GoodRoadReminderAdapter.ItemHolder
                    && list.getChildAt(i).findViewById(R.id.btn_play).hasOnClickListeners())
                return (GoodRoadReminderAdapter.ItemHolder) list.getChildViewHolder(list.getChildAt(i));
        return null;
    }

    @Test
    public void aTableOnAGoodRoadIsListedAndItsRowOpensTheMiniTable() throws Exception {
        app = new JobsHarness();
        app.server.betSeconds = 1; // short rounds
        app.login("demo", null);
        // All four saved good-road flags are set on before entering, so any pattern can put a
        // table in the list.
        GoodRoadRecommendationSaveUtils.saveRecommendation(true, true, true, true, app.frame);
        app.enter(1);
        // no one else plays; the cards copied at entry come after 3 s and go 4 s later, then only
        // the other tables' results that reach demo's table bring new ones
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(8));
        RecyclerView list = table().mGame.goodRoadReminderView;
        GoodRoadReminderAdapter.ItemHolder[] row = {null};
        // The row is assigned inside the poll, so the matching holder is kept once found.
        app.until(() -> (row[0] = goodRoadRow(list)) != null);
        String shown = ((android.widget.TextView) row[0].itemView.findViewById(R.id.table_num)).getText().toString();
        JobsHarness.click(row[0].itemView.findViewById(R.id.btn_play));
        app.until(() -> app.tagged("GoodRoadGame") != null && ((GoodRoadGameFragment) app.tagged("GoodRoadGame")).mGame != null);
        int opened = ((GoodRoadGameFragment) app.tagged("GoodRoadGame")).getTableId();
        // The row's table number must be the display id of the table the mini opened.
        assertEquals(shown, Configuration.gameDisplayID(Configuration.getPlayerTableId(opened)));
    }

    @Test
    public void theMiniTablesLimitPickerChangesItsLimit() throws Exception {
        app = new JobsHarness().login("demo", null);
        app.enter(1);
        GoodRoadGameFragment mini = mini(2);
        // The limit id before the change, which the wait below compares against.
        long before = mini.currentLimit.id;
        // Tapping the limit label opens the rv_limit picker.
        JobsHarness.click(mini.mGame.findViewById(R.id.txt_limit));
        RecyclerView limits = mini.mGame.findViewById(R.id.rv_limit);
        app.until(() -> limits.getChildCount() > 1);
        // The last row is picked to get a different limit from the current one.
        JobsHarness.click(limits.getChildAt(limits.getChildCount() - 1).findViewById(R.id.txt_limit));
        app.until(() -> mini.currentLimit.id != before);
        // After the change the label reads "min - max", both formatted by formatDecimal with
        // false.
        assertEquals(String.format("%s - %s", Configuration.formatDecimal(mini.currentLimit.min, false), Configuration.formatDecimal(mini.currentLimit.max, false)),
                ((android.widget.TextView) mini.mGame.findViewById(R.id.txt_limit)).getText().toString());
    }

    @Test
    public void goingFullMakesTheMiniTableTheMainTable() throws Exception {
        app = new JobsHarness().login("demo", null);
        app.enter(1);
        GoodRoadGameFragment mini = mini(2);
        int table = mini.getTableId();
        JobsHarness.click(mini.mGame.findViewById(R.id.tv_go_full));
        // Going full closes the mini and makes its table the main one, with betting open there.
        app.until(() -> app.tagged("GoodRoadGame") == null && table() != null && table().mGame != null && table().mGame.gameInfo != null
                && table().mGame.gameInfo.tableId == table && table().mGame.gameInfo.status == gameplay.casinomobile.domains.GameInfo.START_BET);
        assertEquals(table, app.player.currentGame.tableId);
    }

    @Test
    public void aLiveHostTableShowsVerticallyAndGoesToTheNormalTable() throws Exception {
        app = new JobsHarness().login("demo", null);
        // The host table is the first table of the tab named by the last icon in TABLE_ICON_LIST.
        int host = Configuration.TABLE_TAB_LIST.get(Configuration.TABLE_ICON_LIST.get(Configuration.TABLE_ICON_LIST.size() - 1)).get(0);
        LiveHostUtils.isLiveHostPriority = true; // what an online host's card in the live-host tab does
        int table = app.enter(host);
        // Any of the three vertical views counts as the live-host view.
        app.until(() -> table().mGame instanceof VerticalBaccaratGame || table().mGame instanceof VerticalBaccaratSuper98Game
                || table().mGame instanceof VerticalDragonTigerGame);
        Game game = table().mGame;
        // The trend toggle only has to change the trends panel's visibility.
        int shown = game.trendsPanel.getVisibility();
        JobsHarness.click(game.findViewById(R.id.img_toggle_trend));
        assertTrue(shown != game.trendsPanel.getVisibility());
        // The go-normal button's id depends on the view: VerticalBaccaratGame uses
        // btn_toTableNormal and the others btn_go_normal.
        android.view.View normal = game.findViewById(game instanceof VerticalBaccaratGame ? R.id.btn_toTableNormal : R.id.btn_go_normal);
        JobsHarness.click(normal);
        // A new, non-vertical game view at the same table, still the player's current one.
        app.until(() -> table() != null && table().mGame != null && table().mGame != game
                && !(table().mGame instanceof VerticalBaccaratGame || table().mGame instanceof VerticalDragonTigerGame));
        assertEquals(table, app.player.currentGame.tableId);

        // the normal table's host icon goes back to the host
        Game normalGame = table().mGame;
        JobsHarness.click(normalGame.findViewById(R.id.icon_live_host));
        // The host icon returns to the same vertical view class at the same table.
        app.until(() -> table() != null && table().mGame != normalGame && table().mGame != null
                && table().mGame.getClass() == game.getClass());
        assertEquals(table, app.player.currentGame.tableId);
    }

    @Test
    public void aScheduledHostOffCameraShowsTheScheduleAtTheTable() throws Exception {
        app = new JobsHarness().login("demo", null);
        // Both the host schedule and the host tables must have arrived from the lobby before
        // searching.
        app.until(() -> app.player.hostSchedule != null && app.player.hostTables != null);
        int off = -1; // the first table the lobby knows a host's schedule for, with no host on camera
        // Walks the schedule's keys in order and stops at the first whose host status is not
        // online. If none qualifies, off stays -1.
        for (int i = 0; off < 0 && i < app.player.hostSchedule.size(); i++)
            if (!LiveHostUtils.isLiveHostStatusOnline(app.player.hostTables.get(app.player.hostSchedule.keyAt(i)).host))
                off = app.player.hostSchedule.keyAt(i);
        // enter must return the same table id it was given.
        assertEquals(off, app.enter(off));
        gameplay.casinomobile.domains.messages.HostSchedule schedule = app.player.hostSchedule.get(off);
        android.widget.TextView offline = (android.widget.TextView) JobsHarness.field(table().mGame.iconLiveHost, "tvLiveHostOffline");
        // The offline label must read the live_host_schedule string filled with the schedule's
        // start and end.
        String shown = app.frame.getString(R.string.live_host_schedule, schedule.getStart(), schedule.getEnd());
        app.until(() -> offline.getVisibility() == android.view.View.VISIBLE && shown.equals(offline.getText().toString()));
    }

    @Test
    public void theChosenRoadPatternsAreKeptWhenTheSettingsCloseAndShownOnReopening() throws Exception {
        app = new JobsHarness().login("demo", null);
        app.enter(1);
        app.bus.post(new EventShowGoodRoadRecommendation());
        app.until(() -> app.tagged("GoodRoadRecommendationFragment") != null);
        android.view.View page = app.tagged("GoodRoadRecommendationFragment").getView();
        // Taps two pattern rows, then closes the page with back, which saves the picks.
        JobsHarness.click(page.findViewById(R.id.layout_banker_streak));
        JobsHarness.click(page.findViewById(R.id.layout_ping_pong));
        JobsHarness.click(page.findViewById(R.id.btn_back));
        app.until(() -> app.tagged("GoodRoadRecommendationFragment") == null);
        // The saved flags must read exactly true, true, true, false after the taps.
        assertTrue(java.util.Arrays.equals(new boolean[] {true, true, true, false},
                GoodRoadRecommendationSaveUtils.loadSaveRecommendation(app.frame)));

        app.bus.post(new EventShowGoodRoadRecommendation());
        app.until(() -> app.tagged("GoodRoadRecommendationFragment") != null);
        android.view.View again = app.tagged("GoodRoadRecommendationFragment").getView();
        // Reopened, the page counts 3 selected, shows ping-pong selected and double ping-pong not.
        assertEquals(app.frame.getString(R.string.good_road_recommendation_number_selected, 3),
                ((android.widget.TextView) again.findViewById(R.id.txt_number_selected)).getText().toString());
        assertTrue(again.findViewById(R.id.layout_ping_pong).isSelected());
        assertFalse(again.findViewById(R.id.layout_double_ping_pong).isSelected());
    }
}
