/*
 * Runs the shell shown after login. onCreate wires the toolbar, the drawer and a five-item bottom
 * bar to the router's route table, then routes to the intent's ROUTE_URI on a fresh start. Each
 * fragment that starts is put on the Otto bus by the fragment-manager lifecycle callback. Through
 * the router listener, that fragment also decides which bars, title, drawer indicator and drawer
 * items show. The activity itself is on the bus only between onResume and onPause, so events
 * posted while it is paused reach none of its handlers. One main-thread handler drives both the
 * 20-second ping and the delayed reconnect, and the loggingOut flag stops the reconnect path once
 * logout begins.
 */
package gameplay.casinomobile.navigation;

import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.design.widget.BottomNavigationView;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.Toolbar;
import android.text.InputType;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.mikepenz.materialdrawer.Drawer;
import com.mikepenz.materialdrawer.DrawerBuilder;
import com.mikepenz.materialdrawer.model.PrimaryDrawerItem;
import com.mikepenz.materialdrawer.model.interfaces.IDrawerItem;
import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;

import gameplay.casinomobile.R;
import gameplay.casinomobile.analytics.AnalyticsAdapter;
import gameplay.casinomobile.controls.GameFragment;
import gameplay.casinomobile.controls.HelpsFragment;
import gameplay.casinomobile.controls.RulesFragment;
import gameplay.casinomobile.controls.bottomNavigationView.BottomNavigationViewEx;
import gameplay.casinomobile.controls.custom.HeaderViewEx;
import gameplay.casinomobile.controls.lobby.LobbyFragment;
import gameplay.casinomobile.controls.lobby.MultiProductLobbyFragment;
import gameplay.casinomobile.controls.lobby.W88CasinoLobbyFragment;
import gameplay.casinomobile.controls.lobby.W88LobbyFragment;
import gameplay.casinomobile.controls.lobby.W88SlotLobbyFragment;
import gameplay.casinomobile.controls.lobby.W88SportLobbyFragment;
import gameplay.casinomobile.controls.profile.SettingProfileFragment;
import gameplay.casinomobile.core.BaseActivity;
import gameplay.casinomobile.domains.User;
import gameplay.casinomobile.domains.messages.Message;
import gameplay.casinomobile.events.CloseReconnectPopupEvent;
import gameplay.casinomobile.events.EventAnnouncementClick;
import gameplay.casinomobile.events.EventAnnouncementClose;
import gameplay.casinomobile.events.EventBadgeUpdate;
import gameplay.casinomobile.events.EventCloseEditProfile;
import gameplay.casinomobile.events.EventCloseFragment;
import gameplay.casinomobile.events.EventCloseSlotGame;
import gameplay.casinomobile.events.EventConnected;
import gameplay.casinomobile.events.EventDeposit;
import gameplay.casinomobile.events.EventDownload;
import gameplay.casinomobile.events.EventDrawerMenuOpened;
import gameplay.casinomobile.events.EventEditAvatarSuccess;
import gameplay.casinomobile.events.EventEditProfile;
import gameplay.casinomobile.events.EventEditProfileError;
import gameplay.casinomobile.events.EventEditProfileSuccess;
import gameplay.casinomobile.events.EventLoginDuplicated;
import gameplay.casinomobile.events.EventLogout;
import gameplay.casinomobile.events.EventOpenDeposit;
import gameplay.casinomobile.events.EventOpenLiveChat;
import gameplay.casinomobile.events.EventOpenMenu;
import gameplay.casinomobile.events.EventOpenSlotGame;
import gameplay.casinomobile.events.EventRefreshFragment;
import gameplay.casinomobile.events.EventRoute;
import gameplay.casinomobile.events.EventSaveAccounts;
import gameplay.casinomobile.events.EventSelectLobby;
import gameplay.casinomobile.events.EventSettings;
import gameplay.casinomobile.events.EventShowHome;
import gameplay.casinomobile.events.EventShowRules;
import gameplay.casinomobile.events.EventTracking;
import gameplay.casinomobile.events.ShowReconnectPopupEvent;
import gameplay.casinomobile.home.HomeFragment;
import gameplay.casinomobile.data.local.SharedPrefs;
import gameplay.casinomobile.data.model.UnreadResponse;
import gameplay.casinomobile.data.remote.NativeService;
import gameplay.casinomobile.net.Client;
import gameplay.casinomobile.net.memberSystem.DepositOrder;
import gameplay.casinomobile.net.memberSystem.MemberSystemService;
import gameplay.casinomobile.net.memberSystem.PayGroup;
import gameplay.casinomobile.settings.SettingsFragment;
import gameplay.casinomobile.ui.fragment.AnnouncementFragment;
import gameplay.casinomobile.ui.fragment.GpiLotteryFragment;
import gameplay.casinomobile.ui.fragment.LotteryFragment;
import gameplay.casinomobile.ui.fragment.MSGameFragment;
import gameplay.casinomobile.ui.fragment.P2PFragment;
import gameplay.casinomobile.ui.fragment.SportsFragment;
import gameplay.casinomobile.ui.fragment.SuperbullFragment;
import gameplay.casinomobile.utils.AccountsUtils;
import gameplay.casinomobile.utils.ActivityUtils;
import gameplay.casinomobile.utils.Configuration;
import gameplay.casinomobile.webview.WebViewFragment;

import java.io.IOException;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The main shell after login. It hosts the router's fragments, keeps the toolbar, drawer and bottom
 * bar in step with the fragment on show, registers that fragment on the bus, keeps the game socket
 * up and handles the app-wide events the screens post.
 */
public class FrameActivity extends BaseActivity {

    /**
     * Wait between a disconnect popup and the connect attempt; through reconnectPending,
     * reconnect() schedules at most one such attempt at a time.
     */
    private static final long RECONNECT_DELAY_MS = 2000;
    /**
     * The ping loop re-posts itself at this interval for the activity's whole life and sends a
     * ping only while the client reports a connection.
     */
    private static final long PING_INTERVAL_MS = 20000;
    /**
     * Tags let the profile dialog and the help overlay be found again; onShowHome looks up
     * HELPS_TAG to tell whether the overlay is up.
     */
    private static final String PROFILE_TAG = "SettingProfileFragment";
    private static final String HELPS_TAG = "HelpsFragment";

    // The bottom bar's items, by position: route, title and icon.
    private static final String[] BOTTOM_ROUTES = {"/", "/sports", "/livecasino", "/msgame", "/lottery"};
    /**
     * The three arrays must keep the same length and order. onCreate adds item i with id i, and
     * the selection listeners use that id as the index into BOTTOM_ROUTES, so item 2 routes to
     * "/livecasino".
     */
    private static final int[] BOTTOM_TITLES = {R.string.frame_home, R.string.label_menu_sports, R.string.menu_live_casino, R.string.menu_games, R.string.label_menu_lottery};
    private static final int[] BOTTOM_ICONS = {R.drawable.ic_launcher, R.drawable.main_entry_soccer, R.drawable.main_entry_casino, R.drawable.ic_game_white, R.drawable.main_entry_keno};

    @BindView(R.id.img_arrow)
    ImageView arrowImage;
    @BindView(R.id.img_glow)
    ImageView glowImage;
    @BindView(R.id.layout_dim)
    FrameLayout dimLayout;
    /**
     * The slot-game menu button: EventOpenSlotGame shows it, EventCloseSlotGame hides it, and a
     * tap on it acts as back.
     */
    @BindView(R.id.layout_menu)
    RelativeLayout menuLayout;
    /**
     * Bound through the euwin R class; onCreate makes this toolbar the support action bar.
     */
    @BindView(gameplay.casinomobile.euwin.R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;
    @BindView(R.id.mainTitle)
    TextView mainTitle;
    @BindView(R.id.mainLogo)
    ImageView mainLogo;
    @BindView(R.id.bottomNavigationView)
    BottomNavigationViewEx bottomNavigationViewEx;

    /**
     * Holds the route table, the page history that back steps through, and the fragment currently
     * on show.
     */
    @Inject
    Router router;
    @Inject
    Bus bus;
    @Inject
    Client client;
    /**
     * The logged-in player. Its token authenticates each new socket connection, its username goes
     * to the member-system calls, and the profile events update its fields in place.
     */
    @Inject
    User mPlayer;
    @Inject
    AnalyticsAdapter analyticsAdapter;
    @Inject
    NativeService nativeService;
    /**
     * Its calls return results directly and throw IOException, so they are only made from worker
     * threads here.
     */
    @Inject
    MemberSystemService memberSystemService;

    private Unbinder unbinder;
    private Drawer drawer;
    /**
     * Drawer header, refreshed from the player on each page start and after each profile result.
     */
    private HeaderViewEx header;
    /**
     * Non-null while the disconnect popup may be on screen; CloseReconnectPopupEvent clears it,
     * and onDestroy dismisses it.
     */
    private MaterialDialog reconnectDialog;
    /**
     * The open profile dialog, or null; closeProfile dismisses it and clears it.
     */
    private SettingProfileFragment profileDialog;
    /**
     * Created while the activity is constructed on the main thread, so both runnables run on the
     * UI thread; onDestroy removes everything queued on it.
     */
    private final Handler mainHandler = new Handler();
    /**
     * Fragments this activity put on the bus. The results of add and remove decide the bus calls,
     * so each fragment is registered once and unregistered only if it was registered.
     */
    private final Set<Fragment> registeredFragments = new HashSet<>();
    /**
     * Set once by logout() and never cleared here. It blocks a second logout, new reconnect
     * scheduling, the reconnect popup and a pending connect.
     */
    private boolean loggingOut = false;
    /**
     * True from reconnect() scheduling connectRunnable until that runnable starts.
     */
    private boolean reconnectPending = false;
    private EventOpenSlotGame slotGame;

    /**
     * Runs RECONNECT_DELAY_MS after reconnect(). Clearing reconnectPending first lets the next
     * disconnect schedule a new attempt, even when this one is skipped because the client is
     * already up or logout began.
     */
    private final Runnable connectRunnable = new Runnable() {
        @Override
        public void run() {
            reconnectPending = false;
            if (!loggingOut && !client.isConnected()) {
                // Falls back to the default server when none was chosen and stores it, so later
                // attempts reuse the same server.
                Configuration.SELECTED_SERVER = Configuration.SELECTED_SERVER != null ? Configuration.SELECTED_SERVER : Configuration.SERVER;
                client.connect(Configuration.SELECTED_SERVER);
            }
        }
    };

    private final Runnable pingRunnable = new Runnable() {
        @Override
        public void run() {
            if (client.isConnected()) {
                client.send(Message.ping());
            }
            // Re-posting whether or not a ping went out keeps the loop alive through disconnects;
            // only onDestroy's removeCallbacksAndMessages ends it.
            mainHandler.postDelayed(this, PING_INTERVAL_MS);
        }
    };

    /**
     * The fragment that starts dresses the shell (the bus registration is the lifecycle callback's,
     * in onCreate).
     */
    private final Router.RouterListener routerListener = new Router.RouterListener() {
        @Override
        public void onFragmentPaused(Fragment fragment) {
        }

        @Override
        public void onFragmentResumed(Fragment fragment) {
        }

        @Override
        public void onFragmentStarted(Fragment fragment) {
            // Only NavigatedFragment pages dress the shell. A start that arrives while the
            // activity is finishing is ignored, so the views are left alone during teardown.
            if (!(fragment instanceof NavigatedFragment) || isFinishing()) return;

            // only W88's login opens a member-site session (BaseLoginActivity.operatorflag)
            if ("W88".equals(Configuration.OPERATOR)) loadUnreadCount();

            NavigatedFragment page = (NavigatedFragment) fragment;
            // Each page sets the toolbar and bottom bar for itself, so stepping back to a page
            // restores that page's own bars.
            toolbar.setVisibility(page.displayNavBar() ? View.VISIBLE : View.GONE);
            bottomNavigationViewEx.setVisibility(page.displayBottomNavBar() ? View.VISIBLE : View.GONE);

            // Without a title the toolbar shows the logo.
            String title = page.getNavBarTitle();
            mainTitle.setText(title);
            mainTitle.setVisibility(title != null ? View.VISIBLE : View.GONE);
            mainLogo.setVisibility(title != null ? View.GONE : View.VISIBLE);

            // Refreshing the header on every page start picks up nickname or avatar changes made
            // since the last page.
            header.update(mPlayer);
            // A NavigatedFragment that is not a BaseFragment keeps the previous page's drawer
            // indicator and items.
            if (!(fragment instanceof BaseFragment)) return;

            // A root shows the drawer button; any other fragment shows back.
            drawer.getActionBarDrawerToggle().setDrawerIndicatorEnabled(((BaseFragment) fragment).isRoot());

            List<IDrawerItem> menus = ((BaseFragment) fragment).getMenus();
            // The drawer gets a copy, not the fragment's own list. A null menu empties the main
            // items, which leaves only the sticky settings and logout entries.
            drawer.setItems(menus != null ? new ArrayList<>(menus) : new ArrayList<IDrawerItem>());
        }

        @Override
        public void onFragmentStopped(Fragment fragment) {
        }
    };

    /**
     * Exposes the injected router that onCreate configured.
     */
    public Router getRouterInstance() {
        return router;
    }

    /**
     * The slot game on show, from EventOpenSlotGame until EventCloseSlotGame; null when none.
     */
    public EventOpenSlotGame getSlotGame() {
        return slotGame;
    }

    /**
     * A REST reply with an expired session ends it like a logout.
     */
    public void onSessionExpired() {
        // Goes through logout(), so a call after logout has begun does nothing.
        logout();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout must be set before ButterKnife binds, because binding looks up the views by
        // id in it.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_frame);
        unbinder = ButterKnife.bind(this);

        setSupportActionBar(toolbar);
        // Hides the framework title so that only mainTitle or mainLogo shows in the toolbar.
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        analyticsAdapter.init(this, mPlayer);

        header = new HeaderViewEx(this, bus);
        // The drawer is tied to the toolbar. The toolbar button opens the drawer, or, when a page
        // turns the indicator off, it calls the navigation listener below.
        drawer = new DrawerBuilder()
                .withActivity(this)
                .withToolbar(toolbar)
                .withHeader(header)
                .addStickyDrawerItems(new PrimaryDrawerItem().withName(R.string.menu_settings).withTag(new EventSettings()).withSelectable(false),
                        new PrimaryDrawerItem().withName(R.string.frame_logout).withTag(new EventLogout()).withSelectable(false))
                .withOnDrawerItemClickListener(new Drawer.OnDrawerItemClickListener() {
                    @Override
                    public boolean onItemClick(View view, int position, IDrawerItem drawerItem) {
                        // Each item's tag is the event it stands for.
                        if (drawerItem.getTag() != null) {
                            // Posting the tag is how the sticky entries reach onSettings and
                            // onLogout; page menus can carry their own events the same way.
                            bus.post(drawerItem.getTag());
                        }
                        // Returning false leaves the rest of the click handling to the drawer
                        // library.
                        return false;
                    }
                })
                .withOnDrawerNavigationListener(new Drawer.OnDrawerNavigationListener() {
                    @Override
                    public boolean onNavigationClickListener(View clickedView) {
                        // With the indicator off the button is a back arrow, so it acts as the
                        // system back key.
                        onBackPressed();
                        // Returning true marks the click as handled, so the drawer does not open.
                        return true;
                    }
                })
                .build();

        // Each item's id and order equal its array index, which is what the listeners below rely
        // on.
        for (int i = 0; i < BOTTOM_ROUTES.length; i++) {
            bottomNavigationViewEx.getMenu().add(Menu.NONE, i, i, BOTTOM_TITLES[i]).setIcon(BOTTOM_ICONS[i]);
        }
        bottomNavigationViewEx.setOnNavigationItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(@NonNull MenuItem item) {
                // The item id picks the route; for example, id 0 routes to "/".
                router.route(BOTTOM_ROUTES[item.getItemId()]);
                return true;
            }
        });
        bottomNavigationViewEx.setOnNavigationItemReselectedListener(new BottomNavigationView.OnNavigationItemReselectedListener() {
            @Override
            public void onNavigationItemReselected(@NonNull MenuItem item) {
                // Tapping the item that is already selected still routes, rather than being
                // ignored.
                router.route(BOTTOM_ROUTES[item.getItemId()]);
            }
        });

        // The slot-game menu button leaves the game.
        menuLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // A fragment is on the bus while started, from the start itself, before its socket messages
        // land; the router's listener only hears of a start or stop on a later turn.
        getSupportFragmentManager().registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
            // The true flag also reports child fragments, so nested BaseFragment screens are
            // registered as well.
            @Override
            public void onFragmentStarted(FragmentManager fm, Fragment fragment) {
                // Only BaseFragment instances are registered, and a failed set add skips a
                // repeated start, so no fragment is registered twice.
                if (fragment instanceof BaseFragment && registeredFragments.add(fragment)) bus.register(fragment);
            }

            @Override
            public void onFragmentStopped(FragmentManager fm, Fragment fragment) {
                // Every stopped fragment is checked, but only fragments this callback registered
                // are unregistered.
                if (registeredFragments.remove(fragment)) bus.unregister(fragment);
            }
        }, true);

        // The listener must be in place before any fragment starts.
        router.setUp(this);
        router.setRouterListener(routerListener);
        // Each path maps to a fragment class by name; the table route carries its table and limit
        // ids as the two placeholder segments.
        router.add("/", HomeFragment.class.getName())
                .add("/livecasino/table/:tableID/:limitID", GameFragment.class.getName())
                .add("/livecasino", LobbyFragment.class.getName())
                .add("/lobbyex", MultiProductLobbyFragment.class.getName())
                .add("/web", WebViewFragment.class.getName())
                .add("/sports", SportsFragment.class.getName())
                .add("/msgame", MSGameFragment.class.getName())
                .add("/lottery", LotteryFragment.class.getName())
                .add("/p2p", P2PFragment.class.getName())
                .add("/announcements", AnnouncementFragment.class.getName())
                .add("/superbull", SuperbullFragment.class.getName())
                .add("/gpilottery", GpiLotteryFragment.class.getName())
                .add("/settings", SettingsFragment.class.getName())
                .add("/w88lobby/sport", W88SportLobbyFragment.class.getName())
                .add("/w88lobby/slot", W88SlotLobbyFragment.class.getName())
                .add("/w88lobby/casino", W88CasinoLobbyFragment.class.getName())
                .add("/w88lobby", W88LobbyFragment.class.getName());

        // After a recreation the fragment manager brings back its fragments, so the first route
        // and the help overlay are only added on a fresh start.
        if (savedInstanceState == null) {
            // The intent's whole extras bundle is passed along with the starting route.
            router.route(getIntent().getStringExtra("ROUTE_URI"), getIntent().getExtras());
            // The help overlay shows until its "do not show again" box is ticked.
            if (!SharedPrefs.getBoolean(this, SharedPrefs.KEY_HELP)) {
                // The overlay goes into android.R.id.content, above the frame's own layout, under
                // a tag so that onShowHome can find and remove it.
                getSupportFragmentManager().beginTransaction().add(android.R.id.content, new HelpsFragment(), HELPS_TAG).commit();
            }
        }

        // The first ping goes out one interval after creation, and the loop keeps itself going
        // from then on.
        mainHandler.postDelayed(pingRunnable, PING_INTERVAL_MS);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Registering here and unregistering in onPause keeps this activity's handlers off the bus
        // while it is not in front.
        bus.register(this);
        Configuration.isAppInBackground = false;
    }

    @Override
    protected void onPause() {
        super.onPause();
        bus.unregister(this);
    }

    @Override
    protected void onDestroy() {
        // Stops the ping loop and any pending reconnect before the router, the views and the
        // binder are released.
        mainHandler.removeCallbacksAndMessages(null);
        router.tearDown();
        // Fragments whose stop was never reported are taken off the bus here, so the bus holds no
        // reference to them after the activity is gone.
        for (Fragment fragment : registeredFragments) {
            bus.unregister(fragment);
        }
        registeredFragments.clear();
        // Dismissing the popup before the activity ends keeps its window from outliving the
        // activity.
        if (reconnectDialog != null) reconnectDialog.dismiss();
        unbinder.unbind();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open drawer, then steps through the router's history, and finishes
        // the activity only when the router has nothing to go back to.
        if (drawer.isDrawerOpen()) {
            drawer.closeDrawer();
        } else if (router.canGoBack()) {
            router.back();
        } else {
            finish();
        }
    }

    @Override
    public void networkAvailable(NetworkInfo info) {
    }

    /**
     * Only tells the user; reconnecting is driven by the socket's popup events, not by this
     * callback.
     */
    @Override
    public void networkDisable() {
        showToast(getString(R.string.no_network));
    }

    private void logout() {
        // The flag makes logout run once, even when an expired session, a duplicate login and the
        // drawer's logout entry arrive close together.
        if (loggingOut) return;
        loggingOut = true;
        // The pending connect is removed before the socket closes, so a scheduled reconnect cannot
        // reopen it afterwards.
        mainHandler.removeCallbacks(connectRunnable);
        client.close();
        mPlayer.loggedIn = false;
        // The player is marked logged out before the login page opens.
        ActivityUtils.openLoginPage(this);
    }

    private void reconnect() {
        // Several disconnect popups in a row lead to one connect attempt; connectRunnable clears
        // the flag when it runs.
        if (!reconnectPending && !loggingOut) {
            reconnectPending = true;
            mainHandler.postDelayed(connectRunnable, RECONNECT_DELAY_MS);
        }
    }

    private void closeProfile() {
        if (profileDialog != null) {
            // dismissAllowingStateLoss lets the dialog close even when a result arrives after the
            // activity's state was saved.
            profileDialog.dismissAllowingStateLoss();
            profileDialog = null;
        }
        // The header is refreshed even when no dialog was open, so a new nickname or avatar shows
        // at once.
        header.update(mPlayer);
    }

    /**
     * The bell on the fragment on show gets its badge when the player has unread messages.
     */
    private void loadUnreadCount() {
        // Retrofit's enqueue runs the call off the main thread and, on Android, delivers the reply
        // back on the main thread.
        nativeService.loadUnreadCount().enqueue(new Callback<UnreadResponse>() {
            @Override
            public void onResponse(Call<UnreadResponse> call, Response<UnreadResponse> response) {
                UnreadResponse body = response.body();
                // An empty body or a finishing activity ends the handling; failures are ignored,
                // which leaves the badge as it was.
                if (body == null || isFinishing()) return;
                // A user status of -6 is handled as an expired session and logs out. Otherwise the
                // badge is on when the count is above zero: a count of 3 turns it on, and 0 turns
                // it off.
                if (body.getResponseUserStatus() != null && body.getResponseUserStatus().getStatus() != null
                        && body.getResponseUserStatus().getStatus() == -6) {
                    onSessionExpired();
                } else if (body.getData() != null) {
                    bus.post(new EventBadgeUpdate(body.getData().count > 0));
                }
            }

            @Override
            public void onFailure(Call<UnreadResponse> call, Throwable t) {
            }
        });
    }

    private void openInBrowser(String url) {
        // Links leave the app for the device's browser.
        ActivityUtils.openExternalBrowser(this, url);
    }

    /*
     * Otto events
     */

    @Subscribe
    public void onLogout(EventLogout evt) {
        logout();
    }

    @Subscribe
    public void onLoginDuplicated(EventLoginDuplicated evt) {
        // The toast is shown before logout opens the login page.
        showToast(getString(R.string.multiple_login_detected));
        logout();
    }

    @Subscribe
    public void onShowReconnectPopup(ShowReconnectPopupEvent evt) {
        // Once logout has begun, no popup is shown and no reconnect is scheduled.
        if (loggingOut) return;
        // A popup already on screen is reused, so repeated disconnect events show one dialog;
        // reconnect() is still called and uses its own flag to avoid duplicates.
        if (reconnectDialog == null || !reconnectDialog.isShowing()) {
            reconnectDialog = new MaterialDialog.Builder(this)
                    .content(R.string.been_disconnected)
                    .progress(true, 0)
                    .show();
        }
        reconnect();
    }

    @Subscribe
    public void onCloseReconnectPopup(CloseReconnectPopupEvent evt) {
        if (reconnectDialog != null) {
            // Clearing the field lets the next disconnect build a fresh dialog.
            reconnectDialog.dismiss();
            reconnectDialog = null;
        }
    }

    /**
     * A new connection logs in again with the session token, as the login screen does; the screen
     * attached to the client then reloads its data on authplayersucceed.
     */
    @Subscribe
    public void onConnected(EventConnected evt) {
        Message auth = Message.create("auth");
        auth.content.put("token", mPlayer.token);
        auth.content.put("operator", Configuration.OPERATOR);
        auth.content.put("sys", Configuration.SYSTEM);
        auth.content.put("platform", "mobile");
        // For example, a device with manufacturer "acme" and model "x1", running release 8.0 on
        // API 26, sends "ACME X1|8.0(26)".
        auth.content.put("client", Build.MANUFACTURER.toUpperCase() + ' ' + Build.MODEL.toUpperCase() + '|'
                + Build.VERSION.RELEASE + '(' + Build.VERSION.SDK_INT + ')');
        client.send(auth);
    }

    @Subscribe
    public void onEditProfile(EventEditProfile evt) {
        // A new dialog is created only when none is attached, so repeated taps do not stack
        // dialogs; isAdded also notices a dialog the user closed without a close event.
        if (profileDialog == null || !profileDialog.isAdded()) {
            profileDialog = new SettingProfileFragment();
            profileDialog.show(getSupportFragmentManager(), PROFILE_TAG);
        }
    }

    @Subscribe
    public void onEditProfileSuccess(EventEditProfileSuccess evt) {
        // Each profile result updates the shared player first, so closeProfile refreshes the
        // header with the new value.
        mPlayer.customNickname = evt.getCustomNickname();
        closeProfile();
    }

    @Subscribe
    public void onEditProfileError(EventEditProfileError evt) {
        showToast(getString(R.string.frame_profile_error, evt.getError()));
    }

    @Subscribe
    public void onEditAvatarSuccess(EventEditAvatarSuccess evt) {
        mPlayer.avatarId = evt.getAvatarId();
        closeProfile();
    }

    @Subscribe
    public void onCloseEditProfile(EventCloseEditProfile evt) {
        closeProfile();
    }

    /**
     * RulesFragment is not in the injects list, so it is shown directly rather than routed.
     */
    @Subscribe
    public void onShowRules(EventShowRules evt) {
        // The rules page goes on the fragment manager's back stack, which onCloseFragment pops.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.content, new RulesFragment())
                .addToBackStack(null)
                .commit();
    }

    @Subscribe
    public void onOpenMenu(EventOpenMenu evt) {
        // The drawer-open and menu-open events both just open the drawer.
        drawer.openDrawer();
    }

    @Subscribe
    public void onDrawerMenuOpened(EventDrawerMenuOpened evt) {
        drawer.openDrawer();
    }

    @Subscribe
    public void onAnnouncementClick(EventAnnouncementClick evt) {
        router.route("/announcements");
    }

    @Subscribe
    public void onAnnouncementClose(EventAnnouncementClose evt) {
        // Closing steps the router back one page instead of routing to a fixed page.
        router.back();
    }

    @Subscribe
    public void onOpenLiveChat(EventOpenLiveChat evt) {
        String url = Configuration.LIVE_CHAT_URL;
        if (url == null) {
            // The app's built-in live-chat URL is used when no URL is configured.
            url = getString(R.string.livechat_url);
        }
        // After the shared URL parameters are filled in, any remaining {CF2} placeholder becomes
        // the literal text "null".
        openInBrowser(Configuration.replaceURLParameter(url).replace("{CF2}", "null"));
    }

    @Subscribe
    public void onRoute(EventRoute evt) {
        // The event's route and arguments are handed to the router unchanged.
        router.route(evt.getUri(), evt.getArgs());
    }

    @Subscribe
    public void onDownload(final EventDownload evt) {
        // Without the dialog the link opens at once; with it, the link opens only after the user
        // confirms.
        if (!evt.getShowDialog()) {
            openInBrowser(evt.getUrl());
            return;
        }
        new MaterialDialog.Builder(this)
                .content(R.string.frame_download_confirm)
                .positiveText(R.string.confirm_ok)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        openInBrowser(evt.getUrl());
                    }
                })
                .show();
    }

    @Subscribe
    public void onOpenSlotGame(EventOpenSlotGame evt) {
        // The event is kept so that getSlotGame can report the game on show while the menu button
        // is visible.
        slotGame = evt;
        menuLayout.setVisibility(View.VISIBLE);
    }

    @Subscribe
    public void onCloseSlotGame(EventCloseSlotGame evt) {
        slotGame = null;
        menuLayout.setVisibility(View.GONE);
    }

    /**
     * Lobby ids of the tile lobbies: 1 sports, 2 live casino, 3 slots open their tile sub-lobby, 4
     * lottery; sub-ids such as "3.1" go to their product; an empty id goes home.
     */
    @Subscribe
    public void onSelectLobby(EventSelectLobby evt) {
        String id = evt.getLobbyId();
        // Exact matches come before the prefix tests; otherwise "1" would take the "/sports"
        // branch. For example, "3.1" fails every exact test and opens the slots URL in the web
        // route, and "42" routes to "/lottery".
        if (id.equals("1")) {
            router.route("/w88lobby/sport");
        } else if (id.equals("2")) {
            router.route("/w88lobby/casino");
        } else if (id.equals("3")) {
            router.route("/w88lobby/slot");
        } else if (id.startsWith("1")) {
            router.route("/sports");
        } else if (id.startsWith("2")) {
            router.route("/livecasino");
        } else if (id.startsWith("3")) {
            router.route("/web", WebViewFragment.makeArgs(Configuration.getSlotsUrl(mPlayer)));
        } else if (id.startsWith("4")) {
            router.route("/lottery");
        } else {
            router.route("/");
        }
    }

    @Subscribe
    public void onShowHome(EventShowHome evt) {
        // While the help overlay is up, going home removes the overlay and closes the drawer
        // instead of routing.
        Fragment helps = getSupportFragmentManager().findFragmentByTag(HELPS_TAG);
        if (helps != null) {
            getSupportFragmentManager().beginTransaction().remove(helps).commit();
            drawer.closeDrawer();
        } else {
            router.route("/");
        }
    }

    @Subscribe
    public void onSettings(EventSettings evt) {
        // Both the drawer's settings entry and other posters of EventSettings arrive here.
        router.route("/settings");
    }

    /**
     * Rebuilds the fragment on show, keeping its arguments.
     */
    @Subscribe
    public void onRefreshFragment(EventRefreshFragment evt) {
        Fragment fragment = router.getCurrentFragment();
        if (fragment != null && fragment.isAdded()) {
            // Detaching and attaching in one transaction tears down and rebuilds the fragment's
            // view, while the same instance and its arguments stay.
            getSupportFragmentManager().beginTransaction().detach(fragment).attach(fragment).commit();
        }
    }

    /**
     * Keeps the saved account's table-panel side in step with the player's choice.
     */
    @Subscribe
    public void onSaveAccounts(EventSaveAccounts evt) {
        // Only an account already saved on the device is updated; with none saved, nothing is
        // written.
        User account = AccountsUtils.restore(this);
        if (account != null) {
            account.switchToLeft = mPlayer.switchToLeft;
            AccountsUtils.store(this, account);
        }
    }

    @Subscribe
    public void onTracking(EventTracking evt) {
        // Hands the tracked event name to the analytics adapter.
        analyticsAdapter.postTrackingEventActivity(evt.getEventName());
    }

    /**
     * Deposit: the operator's pay groups, then an amount within the chosen group's limits.
     */
    @Subscribe
    public void onOpenDeposit(EventOpenDeposit evt) {
        // The lookup runs off the main thread. A network failure becomes an empty list, which
        // choosePayGroup reports as a failed deposit.
        new Thread(new Runnable() {
            @Override
            public void run() {
                List<PayGroup> found;
                try {
                    found = memberSystemService.getPayGroups(mPlayer.username, Configuration.OPERATOR);
                } catch (IOException e) {
                    found = new ArrayList<>();
                }
                final List<PayGroup> groups = found;
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The result is dropped if the activity is finishing or destroyed by the
                        // time it arrives, because a dialog needs a live window.
                        if (isFinishing() || isDestroyed()) return;
                        choosePayGroup(groups);
                    }
                });
            }
        }).start();
    }

    private void choosePayGroup(final List<PayGroup> groups) {
        if (groups.isEmpty()) {
            showToast(getString(R.string.frame_deposit_failed));
            return;
        }
        List<String> names = new ArrayList<>();
        for (PayGroup group : groups) {
            // A group without a name is listed by its id.
            names.add(group.name != null ? group.name : group.id);
        }
        new MaterialDialog.Builder(this)
                .title(R.string.frame_deposit)
                .items(names)
                .itemsCallback(new MaterialDialog.ListCallback() {
                    @Override
                    public void onSelection(MaterialDialog dialog, View itemView, int position, CharSequence text) {
                        // The position indexes groups directly, because names was built in the
                        // same order.
                        enterAmount(groups.get(position));
                    }
                })
                .show();
    }

    private void enterAmount(final PayGroup group) {
        new MaterialDialog.Builder(this)
                .title(group.name != null ? group.name : group.id)
                .content(group.description)
                .inputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL)
                .input(getString(R.string.frame_deposit_amount), null, new MaterialDialog.InputCallback() {
                    @Override
                    public void onInput(@NonNull MaterialDialog dialog, CharSequence input) {
                        BigDecimal amount;
                        try {
                            // Input that does not parse counts as zero, which then fails the check
                            // unless the group's minimum is zero or below.
                            amount = new BigDecimal(input.toString());
                        } catch (NumberFormatException e) {
                            amount = BigDecimal.ZERO;
                        }
                        // Both ends are inclusive. With min 10 and max 500, "5" and "abc" show the
                        // limits toast, while "10" and "500" pass.
                        if (amount.compareTo(group.min) < 0 || amount.compareTo(group.max) > 0) {
                            showToast(getString(R.string.frame_deposit_limits, group.min.toPlainString(), group.max.toPlainString()));
                        } else {
                            // The order request reaches onDeposit through the bus, which delivers
                            // it only while this activity is resumed.
                            bus.post(new EventDeposit(group.id, amount, group));
                        }
                    }
                })
                .show();
    }

    @Subscribe
    public void onDeposit(final EventDeposit evt) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                DepositOrder created;
                try {
                    // A failed call leaves the order null, which shows the failure toast; a
                    // created order shows its id and amount as plain numbers.
                    created = memberSystemService.createDepositOrder(evt.getPaymentMethod(), evt.getAmount(), mPlayer.username, Configuration.OPERATOR);
                } catch (IOException e) {
                    created = null;
                }
                final DepositOrder order = created;
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (isFinishing() || isDestroyed()) return;
                        if (order == null) {
                            showToast(getString(R.string.frame_deposit_failed));
                        } else {
                            showAlert(getString(R.string.frame_deposit_order, order.orderId, order.amount.toPlainString()));
                        }
                    }
                });
            }
        }).start();
    }

    @Subscribe
    public void onCloseFragment(EventCloseFragment evt) {
        // Pops the fragment manager's own back stack, such as the rules page added by onShowRules,
        // not the router's history.
        getSupportFragmentManager().popBackStack();
    }
}
