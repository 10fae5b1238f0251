package gameplay.casinomobile.controls.lobby;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.view.View;

import java.io.File;
import java.math.BigDecimal;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import gameplay.casinomobile.R;
import gameplay.casinomobile.controls.GameFragment;
import gameplay.casinomobile.controls.ReportDialog;
import gameplay.casinomobile.controls.RulesFragment;
import gameplay.casinomobile.controls.media.VideoPlayerLocal;
import gameplay.casinomobile.controls.profile.SettingProfileFragment;
import gameplay.casinomobile.domains.messages.TableInfo;
import gameplay.casinomobile.events.EventShowReports;
import gameplay.casinomobile.events.EventShowRules;
import gameplay.casinomobile.events.EventTableLiveHostOfflineSelected;
import gameplay.casinomobile.home.HomeFragment;
import gameplay.casinomobile.utils.Configuration;
import stubs.Users;
import stubs.http.WebServer;

/** The lobby of a logged-in player, against the stand-in game server. */
@RunWith(RobolectricTestRunner.class)
public class LobbyJobsTest {
    private JobsHarness app;

    @After
    public void tearDown() {
        if (app != null) app.stop();
    }

    private LobbyCoverflow lobby() {
        return (LobbyCoverflow) app.current().getView();
    }

    /** Back in the lobby once its tables are in (it takes no tap while it loads them). */
    private void backInLobby() throws Exception {
        app.until(() -> {
            try {
                return app.current() instanceof LobbyFragment && !(Boolean) JobsHarness.field(app.current(), "isProcessing");
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        });
    }

    /** Cards with roads and countdowns; a tap asks for limits, a limit row enters; back leaves. */
    @Test
    public void tablesByTabThenLimitThenTableAndBack() throws Exception {
        app = new JobsHarness().login("demo", null);
        assertTrue(lobby().adapter.getItemCount() > 0);
        // the first tab's first card is a baccarat table whose road came in the lobby's history push
        int first = lobby().tableInfos.length > 0 ? ((gameplay.casinomobile.domains.messages.TableInfo[]) JobsHarness.field(lobby(), "mList"))[0].id : 0;
        app.until(() -> lobby().getHistory().getTableHistory(first).value.size() > 0);
        // no one sits at it, yet its round runs for the lobby: the card counts down
        app.until(() -> lobby().gridView.getLayoutManager().findViewByPosition(0) != null
                && lobby().gridView.getLayoutManager().findViewByPosition(0).findViewById(R.id.countdown).getVisibility() == View.VISIBLE);

        // tap the card: no stored limit, so the server's limits open the selector; a row enters
        app.idle();
        View card = lobby().gridView.getLayoutManager().findViewByPosition(0);
        card.findViewById(R.id.container).performClick();
        int entered = app.enter(first);
        GameFragment table = (GameFragment) app.current();
        assertEquals(entered, app.player.currentGame.tableId);
        assertNotNull(app.player.findSelectedLimit(entered));

        // back to the lobby; a baccarat table with a stored limit shows the selector again
        app.frame.onBackPressed();
        backInLobby();
        app.bus.post(new gameplay.casinomobile.events.EventTableSelected(entered));
        app.until(() -> app.tagged("lobby_limit_selector") != null);
        ((LobbyLimitSelector) app.tagged("lobby_limit_selector")).dismiss();

        // a non-baccarat table with a stored limit is entered at once (roulette 4)
        app.enter(4);
        app.frame.onBackPressed();
        backInLobby();
        app.bus.post(new gameplay.casinomobile.events.EventTableSelected(4));
        app.until(() -> app.current() instanceof GameFragment);
        assertEquals(4, app.player.currentGame.tableId);
        app.frame.onBackPressed();
        backInLobby();

        // an offline host's card tells so
        app.bus.post(new EventTableLiveHostOfflineSelected());
        assertEquals(app.frame.getString(R.string.live_host_offline), ShadowToast.getTextOfLatestToast());

        // the lobby's back button (operator W88) goes home
        JobsHarness.tap(lobby().back);
        app.until(() -> app.current() instanceof HomeFragment);
    }

    /** A home banner's table id opens the lobby straight onto that table. */
    @Test
    public void deepLinkEntersTheTable() throws Exception {
        Bundle args = new Bundle();
        args.putInt(LobbyFragment.PARAMS_TABLE_ID, 18);
        app = new JobsHarness().login("demo", args);
        app.until(() -> app.current() instanceof GameFragment);
        assertEquals(18, app.player.currentGame.tableId);
    }

    /** The report for a date range, the rules page, the first-visit nickname dialog. */
    @Test
    public void reportRulesAndFirstVisitProfile() throws Exception {
        Users.find("bob").nickname = ""; // the stand-in's players live on between test classes
        app = new JobsHarness().login("bob", null);
        // bob has no nickname yet: the profile dialog opens; too short a name is refused, a good one taken
        app.until(() -> app.tagged("SettingProfileFragment") != null);
        SettingProfileFragment profile = (SettingProfileFragment) app.tagged("SettingProfileFragment");
        ((android.widget.EditText) profile.getView().findViewById(R.id.ed_nickname)).setText("Bo");
        profile.getView().findViewById(R.id.btn_confirm).performClick();
        app.until(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(app.frame.getString(R.string.frame_profile_error, -1), ShadowToast.getTextOfLatestToast());
        ((android.widget.EditText) profile.getView().findViewById(R.id.ed_nickname)).setText("Bobby");
        profile.getView().findViewById(R.id.btn_confirm).performClick();
        app.until(() -> "Bobby".equals(app.player.customNickname) && app.tagged("SettingProfileFragment") == null);
        assertEquals("Bobby", Users.find("bob").nickname);

        // drawer "Report": the dialog asks for today's stats
        app.bus.post(new EventShowReports());
        app.until(() -> app.tagged("Report") != null && app.tagged("Report").getView() != null);
        ReportDialog report = (ReportDialog) app.tagged("Report");
        report.getView().findViewById(R.id.btn_search).performClick();
        app.until(() -> report.getView().findViewById(R.id.btn_search).isEnabled());

        // drawer "Rules"
        app.bus.post(new EventShowRules());
        app.until(() -> app.current() instanceof RulesFragment);
    }

    /** The first entry of a virtual table fetches and unpacks its asset pack, then enters and plays from it. */
    @Test
    public void virtualTableDownloadsItsPackThenEnters() throws Exception {
        WebServer web = new WebServer(0).start();
        try {
            app = new JobsHarness().login("demo", null);
            Configuration.STATIC_DOWNLOAD_ROOT = "http://127.0.0.1:" + web.port() + "/download/";
            app.enter(1001);
            assertEquals(1001, app.player.currentGame.tableId);
            assertTrue(Configuration.isVirtualAssetsAvailable(app.frame, 1001));
            String clip = shadowOf(((VideoPlayerLocal) ((GameFragment) app.current()).mGame.videoPlayer).videoView).getVideoPath();
            assertTrue(clip, new File(clip).isFile());
        } finally {
            web.stop();
        }
    }

    /** The live-host tab lists the tables whose host is on camera; a leave push covers the card
     * (a tap on it tells so) and a join push uncovers it; a tap on an online host's card enters. */
    @Test
    public void liveHostTabFollowsHostsThenEnters() throws Exception {
        app = new JobsHarness().login("demo", null);
        JobsHarness.tap(lobby().findViewById(R.id.btn6));
        app.until(() -> hostCards().equals("51+61+18+52-")); // 52's scheduled host is not on camera yet
        app.server.host(51, null);
        app.until(() -> hostCards().equals("61+18+51-52-"));
        lobby().gridView.getLayoutManager().findViewByPosition(2).findViewById(R.id.container).performClick();
        assertEquals(app.frame.getString(R.string.live_host_offline), ShadowToast.getTextOfLatestToast());
        app.server.host(51, "Lena");
        app.until(() -> hostCards().equals("51+61+18+52-"));

        app.idle();
        lobby().gridView.getLayoutManager().findViewByPosition(0).findViewById(R.id.container).performClick();
        assertEquals(51, app.enter(51));
    }

    /** The live-host tab's cards: table id, then + (host on camera) or - (offline cover). */
    private String hostCards() {
        StringBuilder cards = new StringBuilder();
        LobbyCoverflow lobby = lobby();
        TableInfo[] list;
        try {
            list = (TableInfo[]) JobsHarness.field(lobby, "mList");
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        for (int i = 0; i < lobby.adapter.getItemCount(); i++) {
            View card = lobby.gridView.getLayoutManager().findViewByPosition(i);
            if (card == null || card.findViewById(R.id.host_name) == null) return "";
            cards.append(list[i].id)
                    .append(card.findViewById(R.id.cover).getVisibility() == View.VISIBLE ? "-" : "+");
        }
        return cards.toString();
    }
}
