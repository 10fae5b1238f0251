/*
 * Screen for one live casino table. It builds the table's Game view from the table and limit ids
 * in its arguments, enters the table on start and sends an exit on stop. While it is attached to
 * the Client, the @Received handlers take server messages named after their type. Each handler
 * passes a message to the main view when the message's table id matches mPlayer.currentGame, or to
 * a good-road side game when one is open for that table, and drops it otherwise. @Subscribe
 * handlers answer bus events by opening dialogs, changing limits or switching tables. Two timers
 * run while the fragment is started: a balance request every 10 seconds, and a 10-minute idle
 * logout.
 */
package gameplay.casinomobile.controls;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;

import com.mikepenz.materialdrawer.model.PrimaryDrawerItem;
import com.mikepenz.materialdrawer.model.interfaces.IDrawerItem;
import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;

import gameplay.casinomobile.R;
import gameplay.casinomobile.controls.download.AssetsDownloader;
import gameplay.casinomobile.controls.goodRoadReminder.GoodRoadGameFragment;
import gameplay.casinomobile.controls.goodRoadReminder.GoodRoadReminderHistory;
import gameplay.casinomobile.controls.goodRoadReminder.common.GoodRoadRecommendationFragment;
import gameplay.casinomobile.controls.history.HistoriesFragment;
import gameplay.casinomobile.controls.payout.HintPopup;
import gameplay.casinomobile.controls.payout.PayoutDialog;
import gameplay.casinomobile.controls.payout.PayoutPopup;
import gameplay.casinomobile.controls.quickbet.SwipeChangeTableTutorial;
import gameplay.casinomobile.core.BaseActivity;
import gameplay.casinomobile.domains.GameInfo;
import gameplay.casinomobile.domains.GameResult;
import gameplay.casinomobile.domains.Limit;
import gameplay.casinomobile.domains.RoundResults;
import gameplay.casinomobile.domains.User;
import gameplay.casinomobile.domains.messages.BetTypeLimit;
import gameplay.casinomobile.domains.messages.BlackJackActionMessage;
import gameplay.casinomobile.domains.messages.BundleResult;
import gameplay.casinomobile.domains.messages.ClearCardMessage;
import gameplay.casinomobile.domains.messages.CurrentBets;
import gameplay.casinomobile.domains.messages.DealMessage;
import gameplay.casinomobile.domains.messages.History;
import gameplay.casinomobile.domains.messages.HostSchedule;
import gameplay.casinomobile.domains.messages.HostTable;
import gameplay.casinomobile.domains.messages.Message;
import gameplay.casinomobile.domains.messages.ReportMessage;
import gameplay.casinomobile.domains.messages.RewardMessage;
import gameplay.casinomobile.domains.messages.TableLimit;
import gameplay.casinomobile.events.CloseReconnectPopupEvent;
import gameplay.casinomobile.events.EventAssetDownload;
import gameplay.casinomobile.events.EventChangeLimit;
import gameplay.casinomobile.events.EventCloseGoodRoadGame;
import gameplay.casinomobile.events.EventCloseSwipeTutorial;
import gameplay.casinomobile.events.EventDisconnect;
import gameplay.casinomobile.events.EventEditAvatarSuccess;
import gameplay.casinomobile.events.EventEditProfileError;
import gameplay.casinomobile.events.EventEditProfileSuccess;
import gameplay.casinomobile.events.EventExitTable;
import gameplay.casinomobile.events.EventGoFullGoodRoadGame;
import gameplay.casinomobile.events.EventGoodRoadRecommendationUpdate;
import gameplay.casinomobile.events.EventLimitSelected;
import gameplay.casinomobile.events.EventListBetHistories;
import gameplay.casinomobile.events.EventListBundleResult;
import gameplay.casinomobile.events.EventLiveBetStats;
import gameplay.casinomobile.events.EventLoginDuplicated;
import gameplay.casinomobile.events.EventLogout;
import gameplay.casinomobile.events.EventMinibetStats;
import gameplay.casinomobile.events.EventOpenMenu;
import gameplay.casinomobile.events.EventRefreshBalance;
import gameplay.casinomobile.events.EventRequestBundleResult;
import gameplay.casinomobile.events.EventResetLongTimeNotBet;
import gameplay.casinomobile.events.EventRetrieveReport;
import gameplay.casinomobile.events.EventSearchHistory;
import gameplay.casinomobile.events.EventSelectDate;
import gameplay.casinomobile.events.EventSelectedChip;
import gameplay.casinomobile.events.EventShowGoodRoadGame;
import gameplay.casinomobile.events.EventShowGoodRoadRecommendation;
import gameplay.casinomobile.events.EventShowHint;
import gameplay.casinomobile.events.EventShowHistory;
import gameplay.casinomobile.events.EventShowLimitSelector;
import gameplay.casinomobile.events.EventShowPayout;
import gameplay.casinomobile.events.EventShowReports;
import gameplay.casinomobile.events.EventShowRules;
import gameplay.casinomobile.events.EventShowSoundSetting;
import gameplay.casinomobile.events.EventShowSwipeTutorial;
import gameplay.casinomobile.events.EventSoundSettingChange;
import gameplay.casinomobile.events.EventTableLiveHostSelected;
import gameplay.casinomobile.events.EventTableSelected;
import gameplay.casinomobile.events.ShowReconnectPopupEvent;
import gameplay.casinomobile.navigation.BaseFragment;
import gameplay.casinomobile.navigation.Router;
import gameplay.casinomobile.net.Client;
import gameplay.casinomobile.net.Received;
import gameplay.casinomobile.settings.SoundSettingFragment;
import gameplay.casinomobile.utils.CommonUtils;
import gameplay.casinomobile.utils.Configuration;
import gameplay.casinomobile.utils.LiveHostUtils;
import gameplay.casinomobile.utils.RxBus;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import javax.inject.Inject;

import org.codehaus.jackson.JsonNode;
import org.codehaus.jackson.node.ArrayNode;

public class GameFragment extends BaseFragment {
    @Inject Bus bus;
    @Inject User mPlayer;
    @Inject Client mClient;
    @Inject
    Router router;

    /**
     * The table view is built in onCreateView and returned as the fragment's view, and
     * onDestroyView sets it to null. refreshBalance, quickJumpTable, soundSettingChange and
     * showToast check it for null before use.
     */
    public Game mGame;
    BaseActivity activity;
    private AssetsDownloader assetsDownloader;
    /**
     * Results shown in the trends panel for the main table. history100, history15 and trends
     * replace the whole list, commitsucceed grows it, rollbacksucceed edits it in place and
     * newshoesucceed clears it, so one of the three loaders must have run before a commit arrives.
     */
    private RoundResults<GameResult> mHistory;
    private HistoriesFragment mHistoriesDialog;
    private ReportDialog mReportDialog;
    private GoodRoadRecommendationFragment mGoodRoadRecommendationDialog;
    private SoundSettingFragment soundSetting;
    private PayoutDialog payoutDialog;

    private SwipeChangeTableTutorial mSwipeTutorial;

    private GoodRoadGameFragment mGoodRoadGameFragment;

    /**
     * -1 means no side game is being opened. Any other value is the requested table id while its
     * limits are fetched; showGoodRoadGame ignores new requests until it is reset, and limits()
     * uses it to send the reply to the side game.
     */
    private  int processingGoodRoadID;

    /**
     * Kept so betlimit can refresh the list while the selector is on screen.
     */
    private LimitSelector limitSelector;
    /**
     * Limit of the main table. onCreateView sets it and tablelimit replaces it; its id goes into
     * enter requests and is the key for the remembered chip.
     */
    private Limit currentLimit;

    /**
     * Null until the first onStop, which stores the table being left. After that, onStart
     * re-enters that table through enterTable(long, int) instead of running the first-time setup.
     */
    private Integer currentTableID;
    /**
     * Set true when a route to a table starts or the fragment stops, so onConfigurationChanged
     * does not enter the table again in the middle of that change.
     */
    private Boolean switchTable = false;

    /**
     * Asks for the balance, then posts itself on mGame again 10,000 ms later, so the chain runs
     * until stopGetBalanceScheduler removes it. Starting it twice would run two chains side by
     * side.
     */
    final Runnable getBalanceRunner = new Runnable() {
        public void run() {
            getBalance();
            mGame.postDelayed(this, 10000L);
        }
    };

    /**
     * Bound to the main looper, so the idle timer, which fires on a Timer thread, can show a toast
     * and post on the bus from the main thread.
     */
    private Handler noBetHandler = new Handler(Looper.getMainLooper());

    /**
     * Closes every dialog this fragment may have opened, looked up by tag, plus the two popups.
     * The flag true makes removeFragmentByTag cast each fragment to DialogFragment, so every tag
     * here must name a dialog.
     */
    private void dismissAllDialog() {
        Boolean v = true;
        removeFragmentByTag("Payout", v);
        removeFragmentByTag("limit_selector", v);
        removeFragmentByTag("History", v);
        removeFragmentByTag("Report", v);
        removeFragmentByTag("GoodRoadGame", v);
        removeFragmentByTag("GoodRoadRecommendationFragment", v);
        removeFragmentByTag("SwipeChangeTableTutorial", v);
        removeFragmentByTag("SoundSettingFragment", v);

        // The popups are not fragments, so the fragment manager cannot find them by tag and they
        // are dismissed directly; the two fields keep their values.
        if (payoutPopup != null) {
            payoutPopup.dismiss();
        }
        if (hintPopup != null) {
            hintPopup.dismiss();
        }
    }

    /**
     * Any side game already open is closed first, which also sets processingGoodRoadID back to -1.
     * A new side game is then shown for the given limit and table under the GoodRoadGame tag that
     * dismissAllDialog and closeGoodRoadGame look up.
     */
    private void enterGoodRoadTable(long limitID, int tableID) {
        closeGoodRoadGame(null);

        mGoodRoadGameFragment = GoodRoadGameFragment.newInstance(limitID, tableID);
        mGoodRoadGameFragment.show(getActivity().getSupportFragmentManager(), "GoodRoadGame");
    }

    /**
     * First entry, for the table and limit that onCreateView set up, so mPlayer.currentGame and
     * currentLimit must both be set. It sends the enter request, starts balance polling, and
     * remembers the table as the player's choice, which showGoodRoadGame later reads through
     * findSelectedTableId.
     */
    private void enterTable() {
        String log = "Enter table id : " + mPlayer.currentGame.tableId;
        log = "Enter table limit : " + currentLimit.id;
        Message msg = Message.create("enter");
        msg.content.put("table", mPlayer.currentGame.tableId);
        msg.content.put("limit", currentLimit.id);

        mClient.send(msg);
        // The first balance request goes out 10 seconds after the entry, not at once.
        startGetBalanceScheduler();

        mPlayer.storeSelectedTableId(mPlayer.currentGame.tableId);
    }

    private void getBalance() {
        mClient.send(Message.create("getbalance"));
    }

    /**
     * Games whose history100 reply also fills the stats panel. Each one is also in
     * isGameWithTrend, since history100 only handles trend games.
     */
    private boolean isGameWithStats(String gameName) {
        return gameName.equals("roulette") ||
                gameName.equals("super_roulette") ||
                gameName.equals("sicbo") ||
                gameName.equals("colordice") ||
                gameName.equals("fish_prawn_crab");
    }

    /**
     * Decides which history message a table takes: history100 for these names, history15 for all
     * others. It also decides where commitsucceed places a new result. Names missing here, such as
     * fantan, threepicture and super_fantan, count as games without trend.
     */
    private boolean isGameWithTrend(String gameName) {
        return gameName.equals("baccarat") ||
                gameName.equals("sevenup") ||
                gameName.equals("dragontiger") ||
                gameName.equals("lucky_baccarat") ||
                gameName.equals("fabulous4") ||
                gameName.equals("super_threepicture") ||
                gameName.equals("super_hilo") ||
                gameName.equals("roulette") ||
                gameName.equals("super_roulette") ||
                gameName.equals("sicbo")||
                gameName.equals("colordice")||
                gameName.equals("bull_fight")||
                gameName.equals("blackjack")||
                gameName.equals("fish_prawn_crab")||
                gameName.equals("xoc_dia");
    }

    /**
     * True only when a side game is open, its view exists, and the table id is the side game's.
     * Handlers test the main table first, so a message for the main table never reaches the side
     * game.
     */
    private boolean isMessageToGoodRoadGame(int tableID) {
        return !(mGoodRoadGameFragment == null || mGoodRoadGameFragment.mGame == null) && tableID == mGoodRoadGameFragment.getTableId();
    }

    /**
     * Works only when live hosts have priority and limits is not null. It sorts and stores every
     * limit set, picks the first table that has limits and an online live host, and posts
     * EventLimitSelected for that table's first limit. It returns true only when it posted, and
     * limits() then skips its own choice. In every other case it returns false and stores nothing.
     */
    private boolean isPriorityLiveHostTable(TableLimit[] limits) {
        if(LiveHostUtils.isLiveHostPriority && limits != null) {
            TableLimit defaultLimit = null;
            for (TableLimit limit : limits) {
                CommonUtils.sortLimit(limit);
                mPlayer.storeTableLimits(limit);
                if (limit.limits.size() > 0 && defaultLimit == null) {
                    if (LiveHostUtils.isLiveHostOnline(limit.table, mPlayer, mPlayer.hostTables, mPlayer.hostSchedule)) {
                        defaultLimit = limit;
                    }
                }
            }

            if (defaultLimit != null && defaultLimit.limits.size() > 0) {
                bus.post(new EventLimitSelected(defaultLimit.limits.get(0).id, defaultLimit.table, false));
                return true;
            }
        }

        return false;
    }

    /**
     * Games whose trend list keeps the newest result at index 0. All other games append it at the
     * end. rollbacksucceed uses the placement of commitsucceed to tell whether a replaced result
     * is the latest one.
     */
    private boolean isTrendReverse(String gameName) {
        return gameName.equals("super_hilo") ||
                gameName.equals("super_fantan") ||
                gameName.equals("roulette") ||
                gameName.equals("super_roulette") ||
                gameName.equals("sicbo") ||
                gameName.equals("colordice") ||
                gameName.equals("bull_fight") ||
                gameName.equals("blackjack") ||
                gameName.equals("fish_prawn_crab") ||
                gameName.equals("xoc_dia");
    }

    /**
     * Both ids are stored as strings in the argument bundle; onCreateView reads them back with
     * Integer.parseInt and Long.parseLong, so the keys and formats here and there must match.
     */
    public static Fragment newInstance(long limitID, int tableID) {
        Fragment fragment = new GameFragment();
        Bundle args = new Bundle();
        args.putString("tableID", String.valueOf(tableID));
        args.putString("limitID", String.valueOf(limitID));
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Removes the fragment with this tag if there is one; nothing happens when the tag is not
     * found. With closeFragment true the fragment is cast to DialogFragment and dismissed first,
     * so closeFragment must only be true for tags that name dialogs.
     */
    private void removeFragmentByTag(String tag, Boolean closeFragment) {
        // getActivity() must not be null, so callers must run while the fragment is attached. The
        // transaction is only committed when a fragment with the tag is found.
        FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
        Fragment prev = getActivity().getSupportFragmentManager().findFragmentByTag(tag);
        if (prev != null) {
            if (closeFragment) {
                DialogFragment newFragment = (DialogFragment) prev;

                newFragment.dismiss();
            }
            ft.remove(prev);
            ft.commit();
        }
    }

    private void requestServerTime() {
        mClient.send(Message.create("servertime"));
    }

    /**
     * Picks the first limit set that has limits and suits the current table. A current table id
     * from 101 to 199 sets isSuper98; any other id sets isCommission from Configuration. Since
     * isCommission stays false in the first case, the third branch also accepts any table that is
     * not commission baccarat. Example: current table 150 and sets for tables 5 (not commission)
     * and 120, in that order, give table 5. Without a current game, the first non-commission table
     * wins. Returns null when nothing matches.
     */
    private TableLimit reselectTableForBaccarat(TableLimit[] limits) {
        Boolean isSuper98 = false;
        Boolean isCommission = false;

        if (mPlayer.currentGame != null) {
            if (mPlayer.currentGame.tableId > 100 && mPlayer.currentGame.tableId < 200) {
                isSuper98 = true;
            } else {
                isCommission = Configuration.isCommissionBaccarat(mPlayer.currentGame.tableId);
            }
        }

        TableLimit defaultLimit = null;

        for (TableLimit limit : limits) {
            if (limit.limits.size() > 0 && defaultLimit == null) {
                if (isSuper98 && limit.table > 100 && limit.table < 200) {
                    defaultLimit = limit;
                } else if (isCommission && Configuration.isCommissionBaccarat(limit.table)) {
                    defaultLimit = limit;
                } else if (!isCommission && !Configuration.isCommissionBaccarat(limit.table)) {
                    defaultLimit = limit;
                }
            }
        }

        return defaultLimit;
    }

    /**
     * Asks for the limits of every active table that belongs with tableID. The list comes from
     * first mapping tableID to its player table id, and it is walked from its last entry, so the
     * last table is added first. The reply arrives in limits().
     */
    private void retrieveLimits(int tableID) {
        Message msg = Message.create("limits");
        ArrayNode tables = msg.content.putArray("tables");
        ArrayList<Integer> rawTables = Configuration.getPlayerTableIds(Configuration.getPlayerTableId(tableID));

        for (int i = rawTables.size() - 1; i >= 0; i--) {
            if (Configuration.isTableActive(rawTables.get(i), mPlayer)) {
                tables.add(rawTables.get(i));
            }
        }

        // putArray has already placed the array under "tables", so this put stores the same node
        // under the same key.
        msg.content.put("tables", tables);
        mClient.send(msg);
    }

    /**
     * Lists the chips of currentLimit, then selects the chip remembered for this limit id, falling
     * back to the smallest chip when none is stored. currentLimit must be set and mGame built
     * before this runs.
     */
    private void setupChips() {
        mGame.leftPanel.chipsPicker.list(currentLimit.chips);

        Double selectedChip = mPlayer.findSelectedChip(currentLimit.id);

        if (selectedChip == null) {
            selectedChip = mGame.leftPanel.chipsPicker.getSmallestChip();
        }

        mGame.leftPanel.setSelectedChip(selectedChip);
    }

    /**
     * Shows a download dialog for the virtual assets a table needs. lucky_baccarat, dragontiger
     * and sicbo each have their own folder and zip, and every other game uses the default set. The
     * address is the static root plus the zip name plus the extension; for sicbo that is
     * STATIC_DOWNLOAD_ROOT + VIRTUAL_SICBO_ZIP + VIRTUAL_ZIP_EXTENSION. The bus goes to the
     * dialog, and assetsDownloadStatus handles the EventAssetDownload result.
     */
    private void showDownloader(int tableID) {
        FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();

        // Only one downloader is kept; an older one is dismissed before the new one replaces it.
        if (assetsDownloader != null) {
            assetsDownloader.dismiss();
            assetsDownloader = null;
        }

        // Defaults for the generic virtual set. The branches below replace folder and file name
        // for the three games that have their own assets, and each branch adds the file name to
        // the root only once.
        String url = Configuration.STATIC_DOWNLOAD_ROOT;
        String downloadFolder = Configuration.assetFolder(this.getContext()).getPath() + Configuration.VIRTUAL_FOLDER;
        String fileName = Configuration.VIRTUAL_ZIP + Configuration.VIRTUAL_ZIP_EXTENSION;
        // get path for virtual lucky baccarat
        if (Configuration.gameName(tableID).equals("lucky_baccarat")){
            downloadFolder = Configuration.assetFolder(this.getContext()).getPath() + Configuration.VIRTUAL_LUCKY_BACCARAT_FOLDER;
            fileName = Configuration.VIRTUAL_LUCKY_BACCARAT_ZIP + Configuration.VIRTUAL_ZIP_EXTENSION;
            url += fileName;

            assetsDownloader = AssetsDownloader.newInstance(
                    Configuration.VIRTUAL_LUCKY_BACCARAT_ZIP,
                    url,
                    downloadFolder,
                    bus);
        } else if (Configuration.gameName(tableID).equals("dragontiger")){
            downloadFolder = Configuration.assetFolder(this.getContext()).getPath() + Configuration.VIRTUAL_DRAGON_TIGER_FOLDER;
            fileName = Configuration.VIRTUAL_DRAGON_TIGER_ZIP + Configuration.VIRTUAL_ZIP_EXTENSION;
            url += fileName;

            assetsDownloader = AssetsDownloader.newInstance(
                    Configuration.VIRTUAL_DRAGON_TIGER_ZIP,
                    url,
                    downloadFolder,
                    bus);
        } else if (Configuration.gameName(tableID).equals("sicbo")){
            downloadFolder = Configuration.assetFolder(this.getContext()).getPath() + Configuration.VIRTUAL_SICBO_FOLDER;
            fileName = Configuration.VIRTUAL_SICBO_ZIP + Configuration.VIRTUAL_ZIP_EXTENSION;
            url += fileName;

            assetsDownloader = AssetsDownloader.newInstance(
                    Configuration.VIRTUAL_SICBO_ZIP,
                    url,
                    downloadFolder,
                    bus);
        }
        else {
            url += fileName;
            assetsDownloader = AssetsDownloader.newInstance(
                    Configuration.VIRTUAL_ZIP,
                    url,
                    downloadFolder,
                    bus);
        }

        assetsDownloader.show(ft, "assets_downloader");
    }

    /**
     * Configuration.error maps a server code to a string resource and returns -1 for codes without
     * a message; those codes show nothing.
     */
    private void showError(int error) {
        final Integer v = Configuration.error(error);
        if (v != -1) {
            showToast(getString(v));
        }
    }

    /**
     * Shows nothing while a side game is open. Otherwise it uses the table view, or the activity
     * once the view is gone.
     */
    private void showToast(String msg) {
        if (mGoodRoadGameFragment == null) {
            if (mGame != null)
                mGame.showToast(msg);
            else {
                activity.showToast(msg);
            }
        }
    }

    private void startGetBalanceScheduler() {
        mGame.postDelayed(getBalanceRunner, 10000L);
    }

    /**
     * Restarts the 10-minute (600,000 ms) idle timer. Any running timer is cancelled first, so
     * each EventResetLongTimeNotBet pushes the deadline back by a full 10 minutes. When the timer
     * fires, the work moves to the main thread, where a disconnect toast is shown and EventLogout
     * is posted.
     */
    private void startLongTimeNoBetTimer() {
        stopLongTimeNoBetTimer();

        TimerTask timerTask = new TimerTask() {
            @Override
            public void run() {
                noBetHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        ((BaseActivity) getActivity()).showToast(getString(R.string.been_disconnected));
                        stopLongTimeNoBetTimer();
                        bus.post(new EventLogout());
                    }
                });
            }
        };

        // The timer lives in a static field of Configuration, so any stopLongTimeNoBetTimer call
        // cancels it, whichever fragment started it.
        Configuration.onLongTimeNoBetTimer = new Timer();
        Configuration.onLongTimeNoBetTimer.schedule(timerTask, 600000L);
    }

    /**
     * Removes the pending balance runnable from mGame's queue. Because the runnable only posts
     * itself again when it runs, this ends the chain. mGame must still exist, which holds in
     * onStop.
     */
    private void stopGetBalanceScheduler() {
        mGame.removeCallbacks(getBalanceRunner);
    }

    private void stopLongTimeNoBetTimer() {
        // Cancelling and nulling makes a second stop call do nothing.
        if (Configuration.onLongTimeNoBetTimer != null) {
            Configuration.onLongTimeNoBetTimer.cancel();
            Configuration.onLongTimeNoBetTimer = null;
        }
    }

    /**
     * Requests host tables and the live host schedule only when flagged. The static flag is
     * cleared before sending, so later calls do nothing until authplayersucceed or onStart sets it
     * again. The replies arrive in hosttablessucceed and livehostschedulesucceed.
     */
    private void updateLiveHost() {
        if(LiveHostUtils.needToUpdateLiveHost && mClient != null) {
            LiveHostUtils.needToUpdateLiveHost = false;
            mClient.send(Message.create("hosttables"));
            mClient.send(Message.create("livehostschedule"));
        }
    }

    /**
     * Shows the routing that most handlers below use: the main table is tested first, then the
     * side game, and messages for any other table are dropped.
     */
    @Received
    public void actiondown(Message message) {
        if (message.tableId() == mPlayer.currentGame.tableId) {
            mGame.showActiondown(message);
        }
        else if (isMessageToGoodRoadGame(message.tableId())) {
            mGoodRoadGameFragment.mGame.showActiondown(message);
        }
    }

    /**
     * Blackjack actions reach only the main table, and only when its view is a BlackJackGame; the
     * side game never gets them. doublefailed, hitfailed, insurance and split handlers follow the
     * same rule.
     */
    @Received
    public void actions(BlackJackActionMessage message) {
        if (message.table == mPlayer.currentGame.tableId) {
            if (mGame instanceof BlackJackGame) {
                ((BlackJackGame)mGame).actions(message);
            }
        }
    }

    /**
     * A status of zero or below counts as failure: a toast is shown and pendingEnterTableLimit is
     * left in place. On success, the entry that enterTable(long, int) parked is tried again, and
     * then the parked entry is cleared.
     */
    @Subscribe
    public void assetsDownloadStatus(EventAssetDownload event) {
        if (event.getStatus() <= 0) {
            // download failed please try again
            activity.showToast(getString(R.string.download_failed));
        }
        else {
            if (mPlayer.pendingEnterTableLimit != null) {
                enterTable(mPlayer.pendingEnterTableLimit.getLimitID(), mPlayer.pendingEnterTableLimit.getTableID());
                mPlayer.pendingEnterTableLimit = null;
            }
        }
    }

    @Received
    public void authplayerfail() {
        // Login failed, log out
        bus.post(new EventLogout());
    }

    /**
     * After login, the reconnect popup is closed and the risk id stored, so the reply must carry
     * riskId. Live host data is then marked for refresh, and the main table is entered again
     * through enterTable(long, int).
     */
    @Received
    public void authplayersucceed(Message message) {
        /* Player has logged in successfully! */
        bus.post(new CloseReconnectPopupEvent());

        mPlayer.updateRiskId(message.content.get("riskId").asText());

        LiveHostUtils.needToUpdateLiveHost = true;
        enterTable(currentLimit.id, mPlayer.currentGame.tableId);
    }

    @Received
    public void authtimeout()
    {
        bus.post(new EventLogout());
    }

    /**
     * The balance is replaced, not added to. The view is only redrawn while it exists.
     */
    @Received
    public void balance(Message message) {
        mPlayer.balance = message.content.get("value").getDecimalValue();

        if (mGame != null) {
            mGame.refreshBalance();
        }
    }

    /**
     * Error -10011 fails the bet without a toast. Any other code shows the bet_fail text, with the
     * mapped message added after ": " when Configuration.error knows the code, meaning it does not
     * return -1. The side-game branch calls the side game's own showToast, because showToast()
     * shows nothing while a side game is open.
     */
    @Received
    public void betfail(Message msg) {
        if (msg.tableId() == mPlayer.currentGame.tableId) {
            mGame.betFailed(msg);
            if (msg.content.get("error").asInt() != -10011) {
                Integer v = Configuration.error(msg.content.get("error").asInt());
                if (v == -1) {
                    showToast(getString(R.string.bet_fail));
                } else {
                    showToast(getString(R.string.bet_fail) + ": " + getString(v));
                }
            }
        } else if (isMessageToGoodRoadGame(msg.tableId())) {
            mGoodRoadGameFragment.mGame.betFailed(msg);
            if (msg.content.get("error").asInt() != -10011) {
                Integer v = Configuration.error(msg.content.get("error").asInt());
                if (v == -1) {
                    mGoodRoadGameFragment.mGame.showToast(getString(R.string.bet_fail));
                } else {
                    mGoodRoadGameFragment.mGame.showToast(getString(R.string.bet_fail) + ": " + getString(v));
                }
            }
        }
    }

    /**
     * The histories are posted again on the bus, and listBetHistories passes them to the history
     * dialog if one is open.
     */
    @Received
    public void bethistory(History[] histories) {
        bus.post(new EventListBetHistories(histories));
    }

    @Received
    public void bethistoryerr(int errorCode) {
        showError(errorCode);
    }

    /**
     * Only the table of the first entry is checked, so the whole array is treated as one table's
     * bet limits. If the limit selector is visible, it is refreshed and a toast tells the player
     * the limits changed.
     */
    @Received
    public void betlimit(BetTypeLimit[] limits) {
        if (limits != null && limits.length > 0 && limits[0].table == mPlayer.currentGame.tableId) {
            mPlayer.currentGame.betTypeLimits = limits;
            if (limitSelector != null && limitSelector.isVisible()) {
                limitSelector.listLimits(mPlayer.currentGame);
                showToast(getString(R.string.limit_changed));
            }
        } else if (limits != null && limits.length > 0 && isMessageToGoodRoadGame(limits[0].table)) {
            mGoodRoadGameFragment.betlimit(limits);
        }
    }

    /**
     * The side game uses its own toast, since showToast() shows nothing while a side game is open.
     */
    @Received
    public void betsucceed(Message msg) {
        if (msg.tableId() == mPlayer.currentGame.tableId) {
            mGame.betSucceed(msg);
            showToast(getString(R.string.bet_successful));
        } else if (isMessageToGoodRoadGame(msg.tableId())) {
            mGoodRoadGameFragment.mGame.betSucceed(msg);
            mGoodRoadGameFragment.mGame.showToast(getString(R.string.bet_successful));
        }
    }

    /**
     * The results are posted again on the bus, and listBundleResult passes them to the history
     * dialog's detail view.
     */
    @Received
    public void bundleresult(BundleResult[] results) {
        bus.post(new EventListBundleResult(results));
    }

    @Received
    public void bundleresulterr(int errorCode) {
        showError(errorCode);
    }

    /**
     * Restores dealt cards from one message. For blackjack, the whole array goes to BlackJackGame;
     * for other games, cards are dealt one by one in the order they were sent. The side game first
     * sorts by pos, so positions 3, 1, 2 are dealt as 1, 2, 3.
     */
    @Received
    public void cards(Message message) {
        if (message.tableId() == mPlayer.currentGame.tableId) {
            mGame.resetCounter();
            JsonNode cards = message.content.get("value");

            if (Configuration.gameName(mPlayer.currentGame.tableId).equals("blackjack")) {

                if (mGame instanceof BlackJackGame) {
                    ((BlackJackGame)mGame).dealFromCards(cards);
                }

            } else {
                for (JsonNode card: cards) {
                    DealMessage d = new DealMessage();
                    d.card = card.get("card").asText();
                    d.pos = card.get("pos").asInt();

                    mGame.dealFromCards(d);
                }
            }
        } else if (isMessageToGoodRoadGame(message.tableId())) {
            mGoodRoadGameFragment.mGame.resetCounter();
            JsonNode cards = message.content.get("value");
            List<DealMessage> cardsList = new ArrayList<>();

            for (JsonNode card: cards) {
                DealMessage d = new DealMessage();
                d.card = card.get("card").asText();
                d.pos = card.get("pos").asInt();
                cardsList.add(d);
            }

            Collections.sort(cardsList, new Comparator<DealMessage>() {
                @Override
                public int compare(DealMessage o1, DealMessage o2) {
                    return o1.pos-o2.pos;
                }
            });

            for (DealMessage d: cardsList) {
                mGoodRoadGameFragment.mGame.dealFromCards(d);
            }
        }
    }

    /**
     * Stores the chosen limit locally before asking the server to switch. currentLimit is not
     * changed here; tablelimit is what replaces it and the chips.
     */
    @Subscribe
    public void changeLimit(EventChangeLimit evt) {
        mPlayer.storeSelectedLimitId(evt.getTableID(), evt.getLimit().id);
        /* change limit!  */
        Message msg = Message.create("updatelimit");
        msg.content.put("table", evt.getTableID());
        msg.content.put("limit", evt.getLimit().id);
        mClient.send(msg);
    }

    @Received
    public void clear(ClearCardMessage c) {
        if(c.table == mPlayer.currentGame.tableId) {
            mGame.clearCard(c);
        } else if (isMessageToGoodRoadGame(c.table)) {
            mGoodRoadGameFragment.mGame.clearCard(c);
        }
    }

    /**
     * enterGoodRoadTable also calls this directly with null. Setting processingGoodRoadID to -1
     * lets another side game be requested.
     */
    @Subscribe
    public void closeGoodRoadGame(EventCloseGoodRoadGame evt) {
        processingGoodRoadID = -1;

        removeFragmentByTag("GoodRoadGame", true);

        if (mGoodRoadGameFragment != null) {
            mGoodRoadGameFragment = null;
        }
    }

    @Subscribe
    public void closeSwipeTutorial(EventCloseSwipeTutorial evt) {
        removeFragmentByTag("SwipeChangeTableTutorial", true);
    }

    /**
     * Builds the result for the main table and passes it to the view before placing it in
     * mHistory. A history message must already have set mHistory. Commits for every table, shown
     * or not, also go to GoodRoadReminderHistory.
     */
    @Received
    public void commitsucceed(Message message) {
        GameResult last;
        if (message.tableId() == mPlayer.currentGame.tableId) {
            last = mGame.createResult(message.content);
            mGame.commitSucceed(last);

            // reversed trends and games without trend put the new result at the head
            String g = Configuration.gameName(mPlayer.currentGame.tableId);
            if (isGameWithTrend(g)) {
                if (isTrendReverse(g)) {
                    mHistory.head(last);
                }
                else {
                    mHistory.add(last);
                }
            }
            else {
                mHistory.head(last);
            }

            mGame.showTrends(mHistory);
        } else if (isMessageToGoodRoadGame(message.tableId())) {
            mGoodRoadGameFragment.commitsucceed(message);
        }

        GoodRoadReminderHistory.addTableHistory(message);
    }

    /**
     * The server's tick is lowered by one before it is shown, so 15 shows as 14; ticks() applies
     * the same offset to the countdown maximum.
     */
    @Received
    public void countdown(Message msg) {
        if (msg.tableId() == mPlayer.currentGame.tableId) {
            int tick = msg.content.get("tick").asInt() -1;

            mGame.tick(tick);
        }
        else if (isMessageToGoodRoadGame(msg.tableId())) {
            int tick = msg.content.get("tick").asInt()-1;

            mGoodRoadGameFragment.mGame.tick(tick);
        }
    }

    @Received
    public void createuserinfofailed(Message msg) {
        bus.post(new EventEditProfileError(msg.content.get("error").asInt()));
    }

    @Received
    public void createuserinfosucceed(String msg) {
        bus.post(new EventEditProfileSuccess(msg));
    }

    @Received
    public void currentbets(CurrentBets bets) {
        if (bets.table == mPlayer.currentGame.tableId) {
            mGame.currentBets(bets);
        } else if (isMessageToGoodRoadGame(bets.table)) {
            mGoodRoadGameFragment.mGame.currentBets(bets);
        }
    }

    @Received
    public void deal(DealMessage msg) {
        if (msg.table == mPlayer.currentGame.tableId) {
            mGame.deal(msg);
        } else if (isMessageToGoodRoadGame(msg.table)) {
            mGoodRoadGameFragment.mGame.deal(msg);
        }
    }

    /**
     * Dealer info is updated for any table, including tables not on screen; only a shown table
     * gets a toast.
     */
    @Received
    public void dealerchanged(Message message) {
        mPlayer.updateDealerInfo(message.tableId(), message.content.get("name").asText());
        if (message.tableId() == mPlayer.currentGame.tableId) {
            showToast(getString(R.string.dealer_change));
        }else if(isMessageToGoodRoadGame(message.tableId())){
            mGoodRoadGameFragment.mGame.showToast(getString(R.string.dealer_change));
        }
    }

    @Received
    public void dealerleave(int tableId) {
        // nothing is shown to players
    }

    @Received
    public void doublefailed(Message message) {
        if (message.tableId() == mPlayer.currentGame.tableId) {
            if (mGame instanceof BlackJackGame) {
                ((BlackJackGame)mGame).doublefailed(message.content);
            }
        }
    }

    @Received
    public void doublesucceed(Message message) {
        if (message.tableId() == mPlayer.currentGame.tableId) {
            if (mGame instanceof BlackJackGame) {
                ((BlackJackGame)mGame).doublesucceed(message.content);
            }
        }
    }

    /**
     * Forwarded unchanged on RxBus, not on the Otto bus.
     */
    @Received
    public void emotesucceed(Message message) {
        RxBus.send(message);
    }

    /**
     * Shows a toast, then leaves to the lobby the same way an EventExitTable would.
     */
    @Received
    public void entertablefailed() {
        showToast(getContext().getResources().getString(R.string.msg_enter_table_failed));
        exitedTable(null);
    }

    /**
     * Routes to the lobby and clears the reminder history for every table.
     */
    @Subscribe
    public void exitedTable(EventExitTable evt) {
        router.route("/livecasino");
        GoodRoadReminderHistory.clearHistory();
    }

    /**
     * Uses the game id of the table view, so mGame must exist.
     */
    @Override
    public String getFragmentName() {
        return String.valueOf(mGame.getGameInfo().gameID);
    }

    @Override
    public List<IDrawerItem> getMenus() {
        return Arrays.asList(
                new PrimaryDrawerItem().withIdentifier(9).withName(R.string.side_menu_limit).withIcon(R.drawable.ic_change_limit_blue).withTag(new EventShowLimitSelector().addLabel(Configuration.appContext.getString(R.string.side_menu_limit))).withSelectable(false),
                new PrimaryDrawerItem().withIdentifier(10).withName(R.string.side_menu_history).withIcon(R.drawable.ic_history_blue).withTag(new EventShowHistory().addLabel(Configuration.appContext.getString(R.string.side_menu_history))).withSelectable(false),
                new PrimaryDrawerItem().withIdentifier(13).withName(R.string.side_menu_good_road_recommendation).withIcon(R.drawable.ic_rules_blue).withTag(new EventShowGoodRoadRecommendation().addLabel(Configuration.appContext.getString(R.string.side_menu_good_road_recommendation))).withSelectable(false),
                new PrimaryDrawerItem().withIdentifier(11).withName(R.string.side_menu_report).withIcon(R.drawable.ic_reports_blue).withTag(new EventShowReports().addLabel(Configuration.appContext.getString(R.string.side_menu_report))).withSelectable(false),
                new PrimaryDrawerItem().withIdentifier(12).withName(R.string.side_menu_rules).withIcon( R.drawable.ic_rules_blue).withTag(new EventShowRules().addLabel(Configuration.appContext.getString(R.string.side_menu_rules))),
                new PrimaryDrawerItem().withIdentifier(14).withName(R.string.sound).withIcon( R.drawable.ic_sound_blue).withTag(new EventShowSoundSetting().addLabel(Configuration.appContext.getString(R.string.sound))).withSelectable(false)
        );
    }

    /**
     * Closes the side game the same way closeGoodRoadGame does, then switches the main table to
     * the side game's table through quickJumpTable.
     */
    @Subscribe
    public void goodRoadJumpTable(EventGoFullGoodRoadGame evt) {
        processingGoodRoadID = -1;

        removeFragmentByTag("GoodRoadGame", true);

        if (mGoodRoadGameFragment != null) {
            mGoodRoadGameFragment = null;
        }

        quickJumpTable(new EventTableSelected(evt.getTableId()));
    }

    /**
     * show trends
     * @param history
     */
    @Received
    public void history100(Message history) {
        // Only trend games take this message, and history15 serves the others, so for any table
        // only one of the two replaces mHistory.
        if (history.tableId() == mPlayer.currentGame.tableId && isGameWithTrend(Configuration.gameName(mPlayer.currentGame.tableId))) {
            mHistory = mGame.createResults(history);
            mGame.showTrends(mHistory);
            if (isGameWithStats(Configuration.gameName(mPlayer.currentGame.tableId))) {
                mGame.showStats(mHistory);
            }
        }
    }

    @Received
    public void history15(Message history) {
        if (history.tableId() == mPlayer.currentGame.tableId && !isGameWithTrend(Configuration.gameName(mPlayer.currentGame.tableId))) {
            mHistory = mGame.createResults(history);
            mGame.showTrends(mHistory);
        }
    }

    @Received
    public void hitfailed(Message message) {
        if (message.tableId() == mPlayer.currentGame.tableId) {
            if (mGame instanceof BlackJackGame) {
                ((BlackJackGame)mGame).hitfailed(message.content);
            }
        }
    }

    /**
     * Stores host tables on the player, where the LiveHostUtils checks read them, then redraws the
     * live host display. livehostschedulesucceed does the same for schedules.
     */
    @Received
    public void hosttablessucceed(HostTable[] hostTables) {
        mPlayer.setHostTable(hostTables);
        mGame.updateLiveHost(false);
    }

    @Received
    public void insurancefailed(Message message) {
        if (message.tableId() == mPlayer.currentGame.tableId) {
            if (mGame instanceof BlackJackGame) {
                ((BlackJackGame)mGame).insurancefailed(message.content);
            }
        }
    }

    @Received
    public void insurancesucceed(Message message) {
        if (message.tableId() == mPlayer.currentGame.tableId) {
            if (mGame instanceof BlackJackGame) {
                ((BlackJackGame)mGame).insurancesucceed(message.content);
            }
        }
    }

    /**
     * Snapshot of the round in progress, used to catch up on entry. Game info is rebuilt and the
     * view entered, then the status opens betting, closes it, or finishes the round. Power-ups and
     * super-apay are only applied to a closed or finished round, and the side game only gets
     * power-ups. A status outside the three constants does nothing more.
     */
    @Received
    public void lastround(Message message) {
        if (message.tableId() == mPlayer.currentGame.tableId) {
            mPlayer.currentGame.initWith(message);
            mGame.setGameInfo(mPlayer.currentGame);

            mGame.enter();

            if (message.content.has("status")) {
                int status = message.content.get("status").asInt();

                if (status == GameInfo.START_BET) {
                    showToast(getString(R.string.place_your_bets));
                    mGame.startBet();
                }
                else if (status == GameInfo.STOP_BET) {
                    mGame.stopBet();
                    if (message.content.has("powerup"))
                        mGame.showPowerup(message.content.get("powerup").asInt());
                    if (message.content.has("superapay"))
                        mGame.showSuperApay(message.content.get("superapay"));
                }
                else if (status == GameInfo.FINISH) {
                    mGame.finish();
                    if (message.content.has("powerup"))
                        mGame.showPowerup(message.content.get("powerup").asInt());
                    if (message.content.has("superapay"))
                        mGame.showSuperApay(message.content.get("superapay"));
                }
            }
        }
        else if (isMessageToGoodRoadGame(message.tableId())) {
            mGoodRoadGameFragment.initGameInfo(message);
            mGoodRoadGameFragment.mGame.enter();

            if (message.content.has("status")) {
                int status = message.content.get("status").asInt();

                if (status == GameInfo.START_BET) {
                    mGoodRoadGameFragment.mGame.showToast(getString(R.string.place_your_bets));
                    mGoodRoadGameFragment.mGame.startBet();
                }
                else if (status == GameInfo.STOP_BET) {
                    mGoodRoadGameFragment.mGame.stopBet();
                    if (message.content.has("powerup"))
                        mGoodRoadGameFragment.mGame.showPowerup(message.content.get("powerup").asInt());
                }
                else if (status == GameInfo.FINISH) {
                    mGoodRoadGameFragment.mGame.finish();
                    if (message.content.has("powerup"))
                        mGoodRoadGameFragment.mGame.showPowerup(message.content.get("powerup").asInt());
                }
            }
        }
    }

    /**
     * Choosing again on the same table is ignored while the player has a total bet above zero.
     * Every other choice is entered through enterTable(long, int).
     */
    @Subscribe
    public void limitSelected(EventLimitSelected evt) {
        if (evt.getSameTable()) {
            if (((Game) mGame).summary.getTotalBet().compareTo(BigDecimal.ZERO) > 0)
                return;
        }

        enterTable(evt.getLimitID(), evt.getTableID());
    }

    /**
     * Reply to a limits request, handled in one of two modes. While a side game is being opened,
     * the first table with limits is taken, baccarat is re-chosen by reselectTableForBaccarat, the
     * side game opens on that table's first limit, and the flag is reset. Otherwise a live-host
     * table may win first; failing that, the same choice is made and posted as EventLimitSelected
     * for the main view.
     */
    @Received
    public void limits(TableLimit[] limits) {
        if(processingGoodRoadID != -1) {
            TableLimit defaultLimit = null;
            for (TableLimit limit : limits) {
                CommonUtils.sortLimit(limit);
                mPlayer.storeTableLimits(limit);

                if (limit.limits.size() > 0 && defaultLimit == null) {
                    defaultLimit = limit;
                }
            }

            // When no table in the reply has limits, the flag is still reset and the reply falls
            // through to the main path below, where only a live-host table could still be chosen.
            if (defaultLimit != null) {
                if (Configuration.gameName(defaultLimit.table).equals("baccarat")) {
                    TableLimit newLimit = reselectTableForBaccarat(limits);

                    if (newLimit != null) {
                        defaultLimit = newLimit;
                    }
                }

                if (defaultLimit.limits.size() > 0) {
                    enterGoodRoadTable(defaultLimit.limits.get(0).id, defaultLimit.table);
                }

                processingGoodRoadID = -1;
                return;
            }

            processingGoodRoadID = -1;
        }

        // Limits are sorted and stored both here and in isPriorityLiveHostTable, so findTableLimit
        // can later find them in onCreateView and tablelimit.
        if(!isPriorityLiveHostTable(limits)) {
            TableLimit defaultLimit = null;
            for (TableLimit limit : limits) {
                CommonUtils.sortLimit(limit);
                mPlayer.storeTableLimits(limit);

                if (limit.limits.size() > 0 && defaultLimit == null) {
                    defaultLimit = limit;
                }
            }

            if (defaultLimit != null && Configuration.gameName(defaultLimit.table).equals("baccarat")) {
                TableLimit newLimit = reselectTableForBaccarat(limits);

                if (newLimit != null) {
                    defaultLimit = newLimit;
                }
            }

            if (defaultLimit != null && defaultLimit.limits.size() > 0) {
                bus.post(new EventLimitSelected(defaultLimit.limits.get(0).id, defaultLimit.table, false));
            }
        }
    }

    @Subscribe
    public void listBetHistories(EventListBetHistories evt) {
        // set data
        if (mHistoriesDialog != null) {
            mHistoriesDialog.showList(evt.getHistories());
        }
    }

    @Subscribe
    public void listBundleResult(EventListBundleResult evt) {
        // set data
        if (mHistoriesDialog != null) {
            mHistoriesDialog.showDetail(evt.getResults());
        }
    }

    /**
     * Works like quickJumpTable but passes true to changeTable, and blocks the jump while bets are
     * placed when isSameTable counts the target as the current table.
     */
    @Subscribe
    public void liveHostJumpTable(EventTableLiveHostSelected evt) {

        if(mGame != null) {
            if (Configuration.isSameTable(evt.getTableId(), mPlayer.currentGame.tableId)) {
                if (((Game) mGame).summary.getTotalBet().compareTo(BigDecimal.ZERO) > 0)
                    return;
            }

            mGame.changeTable(evt.getTableId(), true);
        }
    }

    @Received
    public void livebetstats(ReportMessage stats) {
        // set data
        bus.post(new EventLiveBetStats(stats));
    }

    @Received
    public void livebetstatserr(int errorCode) {
        showError(errorCode);
    }

    /**
     * Only tables whose live host is active are handled. The live host list is redrawn when
     * updateLiveHost reports a change, and the text goes to the view only for the main table.
     */
    @Received
    public void livehost(Message message) {
        if(LiveHostUtils.isLiveHostActive(message.tableId(), mPlayer, mPlayer.hostTables, mPlayer.hostSchedule)) {
            if (mPlayer.updateLiveHost(message.tableId(), message.content.get("value").asText())) {
                mGame.updateLiveHost(false);
            }

            if (message.tableId() == mPlayer.currentGame.tableId) {
                mGame.livehost(message.content.get("value").asText());
            }
        }
    }

    @Received
    public void livehostjoin(Message message) {
        if(LiveHostUtils.isLiveHostActive(message.tableId(), mPlayer, mPlayer.hostTables, mPlayer.hostSchedule)){
             mGame.liveHostJoin(message.tableId(), message.content.get("name").asText());
        }
    }

    @Received
    public void livehostleave(int tableId) {
        if(LiveHostUtils.isLiveHostActive(tableId, mPlayer, mPlayer.hostTables, mPlayer.hostSchedule)){
            mGame.liveHostLeave(tableId);
        }
    }

    @Received
    public void livehostschedulesucceed(HostSchedule[] hostSchedules) {
        mPlayer.setHostSchedule(hostSchedules);
        mGame.updateLiveHost(false);
    }

    @Received
    public void loginduplicated() {
        bus.post(new EventLoginDuplicated());
    }

    @Received
    public void minibetstats(ReportMessage stats) {
        // set data
        bus.post(new EventMinibetStats(stats));
    }

    @Received
    public void minibetstatserr(int errorCode) {
        showError(errorCode);
    }

    /**
     * super_hilo keeps its history across shoes; every other game clears it. The reminder history
     * hears of a new shoe for every table.
     */
    @Received
    public void newshoesucceed(int tableId) {
        if(tableId == mPlayer.currentGame.tableId) {
            if (!Configuration.gameName(mPlayer.currentGame.tableId).equals("super_hilo")) {
                mHistory.clear();
            }
            mGame.newShoe();
            showToast(getString(R.string.new_shoe));
        }else if(isMessageToGoodRoadGame(tableId)) {
            mGoodRoadGameFragment.mGame.showToast(getString(R.string.new_shoe));
            mGoodRoadGameFragment.newShoe();
        }

        GoodRoadReminderHistory.newshoe(tableId);
    }

    @Received
    public void niuniuresult(Message msg) {
        if(msg.tableId() == mPlayer.currentGame.tableId)
            mGame.bullFightRank(msg);
    }

    @Received
    public void notice(Message message) {
        if(message.tableId() == mPlayer.currentGame.tableId)
            mGame.showNotice(message);
        else if (isMessageToGoodRoadGame(message.tableId())) {
            mGoodRoadGameFragment.mGame.showNotice(message);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onConfigurationChanged(android.content.res.Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        // re-init for our table orientation
        // prevent switch table here
        if(mGame.getOrientation() == -1 && !switchTable) {
            // Dialogs are closed first, because enterTable(long, int) routes to the table screen
            // again.
            dismissAllDialog();
            enterTable(currentLimit.id, mPlayer.currentGame.tableId);
        }
    }

    /**
     * Builds the table view from the arguments. It parses the ids, looks up the limit stored for
     * the table, requests the table's orientation, records studio and limit, then picks the Game
     * class by game name and type. The table's limits must already be stored on the player, as
     * limits() does. An unknown game name throws IllegalArgumentException.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        activity = (BaseActivity)getActivity();
        activity.inject(this);

        // A new fragment starts with no side game pending.
        processingGoodRoadID = -1;

        // get table id
        final Bundle args = getArguments();
        int tableID = Integer.parseInt(args.getString("tableID"));
        long limitID = Long.parseLong(args.getString("limitID"));
        currentLimit = mPlayer.findTableLimit(tableID).find(limitID);

        boolean isTableLiveHost = LiveHostUtils.isShowTableLiveHost(tableID, mPlayer, mPlayer.hostTables, mPlayer.hostSchedule);
        int orientation = Configuration.getTableOrientation(tableID, isTableLiveHost);
        getActivity().setRequestedOrientation(orientation);

        String log = "tableID : " + tableID;
        log = "limitID : " + limitID;
        log = "currentLimit : " + currentLimit;

        Configuration.selectStudio = Configuration.tableStudio(tableID);
        mPlayer.storeSelectedLimitId(tableID, limitID);

        // init our table
        String name = Configuration.gameName(tableID);
        // For baccarat, the type chooses squeeze, virtual, virtual squeeze, cinematic or standard.
        // Squeeze splits again on super98Table, and standard splits on both super98Table and a
        // shown live host, which gives four standard views.
        if (name.equals("baccarat")) {
            String type = Configuration.gameType(tableID);
            if (type.equals("squeeze_baccarat")) {
                mGame = !Configuration.super98Table(tableID) ? new SqueezeBaccaratGame(getActivity(), tableID) : new SqueezeBaccaratSuper98Game(getActivity(), tableID);
            } else if (type.equals("virtual")) {
                mGame = new VirtualBaccaratGame(getActivity(), tableID);
            } else if (type.equals("virtual_squeeze")) {
                mGame = new VirtualSqueezeBaccaratGame(getActivity(), tableID);
            } else if (type.equals("cinematic")) {
                mGame = new CinematicBaccaratGame(getActivity(), tableID);
            } else {
                mGame = !Configuration.super98Table(tableID) ?
                        (isTableLiveHost ? new VerticalBaccaratGame(getActivity(), tableID) : new BaccaratGame(getActivity(), tableID)) :
                        (isTableLiveHost ? new VerticalBaccaratSuper98Game(getActivity(), tableID) : new BaccaratSuper98Game(getActivity(), tableID));
            }
        }
        else if (name.equals("dragontiger")) {
            String type = Configuration.gameType(tableID);
            if (type.equals("virtual")) {
                mGame = new VirtualDragonTigerGame(getActivity(), tableID);
            } else {
                mGame = isTableLiveHost ? new VerticalDragonTigerGame(getActivity(), tableID) : new DragonTigerGame(getActivity(), tableID);
            }
        }
        else if (name.equals("sicbo")){
            String type = Configuration.gameType(tableID);
            if(type.equals("virtual")){
                mGame=new VirtualSicboGame(getActivity(),tableID);
            } else {
                mGame=new SicboGame(getActivity(), tableID);
            }
        }
        else if (name.equals("roulette")){
            mGame=new RouletteGame(getActivity(), tableID);
        }
        else if (name.equals("super_roulette")){
            mGame=new SuperRouletteGame(getActivity(), tableID);
        }
        else if (name.equals("sevenup")){
            mGame=new SevenUpGame(getActivity(), tableID);
        }
        else if (name.equals("threepicture")){
            mGame=new ThreepicturesGame(getActivity(), tableID);
        }
        else if (name.equals("colordice")){
            mGame=new ColordiceGame(getActivity(), tableID);
        }
        else if (name.equals("fantan")){
            mGame=new FantanGame(getActivity(), tableID);
        }
        else if (name.equals("fabulous4")) {
            mGame=new Fabulous4Game(getActivity(), tableID);
        }
        else if (name.equals("super_threepicture")) {
            mGame=new SuperThreepicturesGame(getActivity(), tableID);
        }
        else if (name.equals("super_fantan")) {
            mGame=new SuperFantanGame(getActivity(), tableID);
        }
        else if (name.equals("super_hilo")) {
            mGame=new SuperHiloGame(getActivity(), tableID);
        }
        else if (name.equals("lucky_baccarat")) {
            String type = Configuration.gameType(tableID);
            if (type.equals("virtual")) {
                mGame = new VirtualLuckyBaccaratGame(getActivity(), tableID);
            } else {
                mGame = new LuckyBaccaratGame(getActivity(), tableID);
            }
        }
        else if (name.equals("bull_fight")) {
            mGame=new BullFightGame(getActivity(), tableID);
        }
        else if (name.equals("blackjack")) {
            mGame=new BlackJackGame(getActivity(), tableID);
        }
        else if (name.equals("fish_prawn_crab")) {
            mGame=new FishPrawnCrabGame(getActivity(), tableID);
        }
        else if (name.equals("xoc_dia")) {
            mGame=new XocDiaGame(getActivity(), tableID);
        }
        else {
            throw new IllegalArgumentException(String.format("Table%s is not support.", tableID));
        }

        // The view gets its own injection before its menu button or game info is used.
        activity.inject(mGame);

        if (mGame.menuButton != null) {
            mGame.menuButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    bus.post(new EventOpenMenu());
                }
            });
        }
        // Published so every handler can match table ids against it. Before this line
        // mPlayer.currentGame may still belong to an earlier table, or be null after onStop.
        mPlayer.currentGame = mGame.getGameInfo();

        return mGame;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // The view reference is dropped here. onStop has already used it to remove the balance
        // runnable.
        mGame = null;
        Runtime.getRuntime().gc();
    }

    @Subscribe
    public void onGoodRoadRecommendationUpdate(EventGoodRoadRecommendationUpdate evt) {
        if (mGame != null) {
            mGame.setUpGoodRoadGuide();
        }
    }

    /**
     * Closes dialogs on pause, and the downloader too if it is visible; the downloader reference
     * is kept.
     */
    @Override
    public void onPause() {
        super.onPause();

        // hide all dialogs in case it's showing
        dismissAllDialog();

        if (assetsDownloader != null && assetsDownloader.isVisible()) {
            assetsDownloader.dismiss();
        }
    }

    @Override
    public void onStart() {
        super.onStart();

        mClient.attach(this);

        // send enter request
        if (!mPlayer.inTable) {
            if(currentTableID == null) {
                requestServerTime();
                enterTable();

                updateLiveHost();

                // update refresh balance
                mGame.refreshBalance();

                mGame.init();

                // update the chip data to view.
                setupChips();

                startLongTimeNoBetTimer();
            }else {
                LiveHostUtils.needToUpdateLiveHost = true;
                enterTable(currentLimit.id, currentTableID);
            }
        }

        if(mClient.isConnected()) {
            bus.post(new CloseReconnectPopupEvent());
        } else {
            bus.post(new ShowReconnectPopupEvent());
            bus.post(new EventDisconnect());
        }
    }

    /**
     * The first stop captures the table id, sets switchTable and tells the view to exit; later
     * stops reuse the captured id. An exit message is always sent, the player is marked out of any
     * table with currentGame cleared, and the last table id is recorded. The client is then
     * detached, so no handler runs until the next onStart, and both timers stop.
     */
    @Override
    public void onStop() {
        super.onStop();

        // send exit request
        if(currentTableID == null) {
            currentTableID = mPlayer.currentGame.tableId;
            switchTable = true;
            mGame.exit();
        }

        processingGoodRoadID = -1;
        Message msg = Message.create("exit");
        msg.content.put("table", currentTableID);
        mClient.send(msg);
        mPlayer.inTable = false;
        mPlayer.currentGame = null;
        mPlayer.lastEnterTableID = currentTableID;

        mClient.detach(this);
        stopGetBalanceScheduler();
        stopLongTimeNoBetTimer();
    }

    @Received
    public void payouts(Message msg) {
        if(msg.tableId() == mPlayer.currentGame.tableId)
            mGame.showPayouts(msg);
        else if (isMessageToGoodRoadGame(msg.tableId()))
            mGoodRoadGameFragment.mGame.showPayouts(msg);
    }

    /**
     * Pool updates only go to the main table.
     */
    @Received
    public void pool(Message msg) {
        if(msg.tableId() == mPlayer.currentGame.tableId)
            mGame.evaluatePool(msg);
    }

    @Received
    public void powerup(Message message) {
        if(message.tableId() == mPlayer.currentGame.tableId)
            mGame.showPowerup(message.content.get("value").asInt());
        else if (isMessageToGoodRoadGame(message.tableId())) {
            mGoodRoadGameFragment.mGame.showPowerup(message.content.get("value").asInt());
        }
    }

    @Received
    public void powerupserr(final int error) {
        showError(error);
    }

    /**
     * Does nothing once the view is gone.
     */
    @Subscribe
    public void quickJumpTable(EventTableSelected evt) {
        if(mGame != null) {
            mGame.changeTable(evt.getTableId());
        }
    }

    @Subscribe
    public void refreshBalance(EventRefreshBalance evt) {
        if (mGame != null) {
            mGame.refreshBalance();
        }
    }

    @Subscribe
    public void requestBundleResult(EventRequestBundleResult evt) {
        /**
         * {"type":"bundleresult", "bundleid":7041} */
        /**
         * any device
         * action type :  bundleresult
         * blackjack games : "blackjackbundleresult"
         */
        Message msg;
        // Existing history entries with gameId 8 ask for the blackjack variant of the message.
        if(evt.getHistory().gameId == 8) {
            msg = Message.create("blackjackbundleresult");
        } else {
            msg = Message.create("bundleresult");
        }
        msg.content.put("bundleid", evt.getHistory().id);
        mClient.send(msg);
        // The history dialog moves to the detail page at once; the data arrives later through
        // bundleresult and listBundleResult.
        if (mHistoriesDialog != null) {
            mHistoriesDialog.navigateToDetial(evt.getHistory());
        }
    }

    /**
     * Opens a date picker seeded with the field's current year, month and day, and writes the
     * chosen date back to the field. A minimum or maximum is only set when the event supplies one.
     */
    @Subscribe
    public void requestSelectDate(final EventSelectDate evt) {
        DatePickerDialog dialog = new DatePickerDialog(getActivity(), new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                evt.getDateField().setDate(year, monthOfYear, dayOfMonth);
            }
        }, evt.getDateField().time.year, evt.getDateField().time.month, evt.getDateField().time.monthDay);

        if (evt.getMinDate() != null) {
            dialog.getDatePicker().setMinDate(evt.getMinDate());
        }

        if (evt.getMaxDate() != null) {
            dialog.getDatePicker().setMaxDate(evt.getMaxDate());
        }

        dialog.show();
    }

    @Subscribe
    public void resetLongTimeNoBet(EventResetLongTimeNotBet evt) {
        startLongTimeNoBetTimer();
    }

    @Subscribe
    public void retrieveReport(EventRetrieveReport evt) {
        // Sends only the chosen time range; no table id is included.
        Message msg = Message.create("userbetstats");
        msg.content.put("starttime", evt.getStartTime());
        msg.content.put("endtime", evt.getEndTime());

        mClient.send(msg);
    }

    /**
     * Win or loss is decided by reward minus bet, but the win text shows the whole reward.
     * Example: bet 100 and reward 150 give +50, so the balance grows by 150 and the win text shows
     * 150. Reward 0 on bet 100 gives -100, a loss, with the balance untouched. A reward equal to
     * the bet is added back with no win or loss message.
     */
    @Received
    public void reward(RewardMessage msg) {
        if (msg.table == mPlayer.currentGame.tableId) {
            BigDecimal result = msg.reward.subtract(msg.bet);

            if (msg.reward.compareTo(BigDecimal.ZERO) > 0) {
                mPlayer.addBalance(msg.reward);
                mGame.reward();
            }

            if (result.compareTo(BigDecimal.ZERO) > 0) {
                String str = String.format(getString(R.string.you_win), Configuration.currencyFormatter.format(msg.reward));
                mGame.winning(str);
            } else if (result.compareTo(BigDecimal.ZERO) < 0) {
                mGame.losing();
            }
        } else if (isMessageToGoodRoadGame(msg.table)) {
            BigDecimal result = msg.reward.subtract(msg.bet);

            if (msg.reward.compareTo(BigDecimal.ZERO) > 0) {
                mPlayer.addBalance(msg.reward);
                mGoodRoadGameFragment.mGame.reward();
            }

            if (result.compareTo(BigDecimal.ZERO) > 0) {
                String str = String.format(getString(R.string.you_win), Configuration.currencyFormatter.format(msg.reward));
                mGoodRoadGameFragment.mGame.winning(str);
            }
            else if (result.compareTo(BigDecimal.ZERO) < 0) {
                mGoodRoadGameFragment.mGame.losing();
            }
        }
    }

    /**
     * Replaces a committed result in mHistory. A negative index means it was not found, and
     * nothing is redrawn. The summary is redone only when the replaced entry is the latest one:
     * index 0 for reversed-trend games and games without trend, the last index otherwise. The reminder history is updated
     * for every table.
     */
    @Received
    public void rollbacksucceed(Message message) {
        GameResult last;
        if (message.tableId() == mPlayer.currentGame.tableId) {
            // {"type":"rollbacksucceed","value":{"result":["superfan","superred","superodd"],"pos":[3,2,2],"table":2,"limit":23,"roundid":203363,"shoe":21499,"round":2}}
            last = mGame.createResult(message.content);
            int index = mHistory.findAndReplace(last);

            if (index >= 0) {
                String g = Configuration.gameName(mPlayer.currentGame.tableId);
                boolean reverseTrend = isTrendReverse(g) || !isGameWithTrend(g);

                // update summary with rollback value here.
                if ((reverseTrend && index == 0) || (!reverseTrend && index == mHistory.value.size() - 1)) {
                    // The view's rollback step runs before commitSucceed applies the replacing
                    // result, so this order must stay.
                    mGame.rollbacksucceed();
                    mGame.commitSucceed(last);
                }

                mGame.showTrends(mHistory);
            }
        } else if (isMessageToGoodRoadGame(message.tableId())) {
            mGoodRoadGameFragment.rollbacksucceed(message);
        }

        GoodRoadReminderHistory.rollbacksucceed(message);
    }

    @Subscribe
    public void searchHistories(EventSearchHistory evt) {
        // Ignored while no table is set; the results reach the dialog through bethistory.
        if (mPlayer.currentGame != null) {
            Message msg = Message.create("bethistory");
            msg.content.put("starttime", evt.getStartTime());
            msg.content.put("endtime", evt.getEndTime());
            msg.content.put("pageindex", evt.getPage());
            msg.content.put("game", -1);

            mClient.send(msg);
        }
    }

    /**
     * The chip is stored against the side game's limit while a side game with a limit is open, and
     * otherwise against the main limit. setupChips reads it back from there.
     */
    @Subscribe
    public void selectedChipEvent(EventSelectedChip evt) {
        if (mGoodRoadGameFragment != null && mGoodRoadGameFragment.currentLimit != null) {
            mPlayer.storeSelectedChip(mGoodRoadGameFragment.currentLimit.id, evt.getChip());
        } else {
            mPlayer.storeSelectedChip(currentLimit.id, evt.getChip());
        }
    }

    /**
     * Answer to the request sent by requestServerTime in onStart.
     */
    @Received
    public void servertime(long serverTime) {
        mGame.trendsPanel.setServerTime(serverTime);
    }

    /**
     * Opens a side game for another table. The request is ignored while another is being opened,
     * or when it names the main table. For a table family, the player's remembered table is used
     * when it is active and has a stored limit. Otherwise the family is scanned from its last
     * entry for an active table with a stored limit. With no stored limit, limits are requested
     * and limits() finishes the opening; otherwise the side game opens at once.
     */
    @Subscribe
    public void showGoodRoadGame(EventShowGoodRoadGame evt) {
        if (processingGoodRoadID != -1) {
            return;
        }

        if (evt.getTableId() == mPlayer.currentGame.tableId) {
            return;
        }

        // Set before any lookup, so a second request made during the limits round trip is ignored.
        // closeGoodRoadGame, enterGoodRoadTable and limits() reset it.
        processingGoodRoadID = evt.getTableId();

        int tableID = evt.getTableId();
        Limit limit = null;
        Integer selectedTableID = mPlayer.findSelectedTableId(tableID);

        ArrayList<Integer> rawTables = Configuration.getPlayerTableIds(tableID);

        if (rawTables.size() > 0) {
            if (selectedTableID != null) {
                if (Configuration.isTableActive(selectedTableID, mPlayer)) {
                    limit = mPlayer.findSelectedLimit(selectedTableID);
                    // tableID moves to the remembered table even when no limit is found for it, so
                    // a later limits request still covers that table's family.
                    tableID = selectedTableID;
                }
            }

            for (int i = rawTables.size() - 1; i >= 0; i--) {
                if (limit == null && Configuration.isTableActive(rawTables.get(i), mPlayer)) {
                    limit = mPlayer.findSelectedLimit(rawTables.get(i));

                    if (limit != null) {
                        tableID = rawTables.get(i);
                    }
                }
            }
        }
        else {
            limit = mPlayer.findSelectedLimit(tableID);
        }

        if (limit == null) {
            // processingGoodRoadID stays set, so limits() knows the reply is meant for the side
            // game.
            retrieveLimits(tableID);
        } else {
            enterGoodRoadTable(limit.id, tableID);
        }
    }

    @Subscribe
    public void showGoodRoadRecommendation(EventShowGoodRoadRecommendation evt) {
        if (getActivity() == null) return;

        mGoodRoadRecommendationDialog = GoodRoadRecommendationFragment.newInstance(bus);
        mGoodRoadRecommendationDialog.show(getActivity().getSupportFragmentManager(), "GoodRoadRecommendationFragment");
    }

    /**
     * Kept so the next EventShowPayout can close the popup instead of opening another, and so
     * dismissAllDialog can close it.
     */
    PayoutPopup payoutPopup = null;

    /**
     * Works as a toggle. An event with a view and text closes a showing hint instead of opening a
     * second one. An event missing either just closes any hint.
     */
    @Subscribe
    public void showHintHandler(EventShowHint evt) {
        if(evt != null){
            if(evt.getView() != null && evt.getHintText() != null ){
                if(hintPopup != null && hintPopup.isShowing()){
                    hintPopup.dismiss();
                    hintPopup = null;
                    return;
                }
                if( evt.getMapping() == null)
                    hintPopup = new HintPopup(getContext(),evt.getHintText());
                else
                    hintPopup = new HintPopup(getContext(),evt.getHintText(),evt.getMapping());
                hintPopup.show(evt.getView());
            } else {
                if(hintPopup != null) {
                    hintPopup.dismiss();
                    hintPopup = null;
                }
            }
        }
    }

    /**
     * Kept for the same toggling and closing as payoutPopup.
     */
    HintPopup hintPopup = null;
    @Subscribe
    public void showHistoryHandler(EventShowHistory evt) {
        if (getActivity() == null) return;

        // Kept in mHistoriesDialog so bet history and bundle replies can fill it; each event
        // creates a new dialog and replaces the reference.
        mHistoriesDialog = new HistoriesFragment();
        mHistoriesDialog.show(getActivity().getSupportFragmentManager(), "History");
    }

    @Subscribe
    public void showLimitSelectorHandler(EventShowLimitSelector evt) {
        if (getActivity() == null) return;

        limitSelector = LimitSelector.newInstance(mPlayer.currentGame);
        limitSelector.show(getActivity().getSupportFragmentManager(), "limit_selector");
    }

    @Subscribe
    public void showLiveBetStats(EventLiveBetStats evt) {
        if (mReportDialog != null) {
            mReportDialog.showLivebets(evt.getReportMessage());
        }
    }

    @Subscribe
    public void showMinibetStats(EventMinibetStats evt) {
        if (mReportDialog != null) {
            mReportDialog.showMinibets(evt.getReportMessage());
        }
    }

    /**
     * An event with a view toggles the small popup. An event without a view closes an open popup,
     * or opens the full Payout dialog when no popup is open.
     */
    @Subscribe
    public void showPayoutHandler(EventShowPayout evt) {
        if(evt != null){
            if(evt.getView() != null){
                if(payoutPopup != null && payoutPopup.isShowing()){
                    payoutPopup.dismiss();
                    payoutPopup = null;
                    return;
                }
                payoutPopup = new PayoutPopup(getContext(),mPlayer.currentGame);
                payoutPopup.show(evt.getView());
            }else {
                if(payoutPopup != null){
                    payoutPopup.dismiss();
                    payoutPopup = null;
                }else {
                    payoutDialog = PayoutDialog.newInstance(mPlayer.currentGame);
                    payoutDialog.show(getActivity().getSupportFragmentManager(), "Payout");
                }
            }
        }
    }

    @Subscribe
    public void showReportsHandler(EventShowReports evt) {
        if(getActivity() == null) return;

        // Kept in mReportDialog so the live bet and mini bet stats can fill it.
        mReportDialog = new ReportDialog();
        mReportDialog.show(getActivity().getSupportFragmentManager(), "Report");
    }

    @Subscribe
    public void showSoundSetting(EventShowSoundSetting evt) {
        if(getActivity() == null) return;

        soundSetting = SoundSettingFragment.newInstance(bus);
        soundSetting.show(getActivity().getSupportFragmentManager(), "SoundSettingFragment");
    }

    @Subscribe
    public void showSwipeTutorial(EventShowSwipeTutorial evt) {
        if (getActivity() == null) return;

        mSwipeTutorial = SwipeChangeTableTutorial.newInstance();
        mSwipeTutorial.show(getActivity().getSupportFragmentManager(), "SwipeChangeTableTutorial");
    }

    @Subscribe
    public void socketClosed(EventDisconnect evt) {
        bus.post(new ShowReconnectPopupEvent());
    }

    @Subscribe
    public void soundSettingChange(EventSoundSettingChange evt) {
        if(mGame !=null)
            mGame.soundSettingChange();
    }

    @Received
    public void split(Message message) {
        if (message.tableId() == mPlayer.currentGame.tableId) {
            if (mGame instanceof BlackJackGame) {
                ((BlackJackGame)mGame).split(message.content);
            }
        }
    }

    @Received
    public void splitSucceed(Message message) {
        if (message.tableId() == mPlayer.currentGame.tableId) {
            if (mGame instanceof BlackJackGame) {
                ((BlackJackGame)mGame).splitSucceed(message.content);
            }
        }
    }

    @Received
    public void splitfailed(Message message) {
        if (message.tableId() == mPlayer.currentGame.tableId) {
            if (mGame instanceof BlackJackGame) {
                ((BlackJackGame)mGame).splitfailed(message.content);
            }
        }
    }

    @Received
    public void squeezerollbacksucceed(Message message) {
        if (message.tableId() == mPlayer.currentGame.tableId) {
            mGame.squeezeRollbackSucceed(message);
        } else if (isMessageToGoodRoadGame(message.tableId())) {
            mGoodRoadGameFragment.mGame.squeezeRollbackSucceed(message);
        }
    }

    /**
     * A shoe number different from the stored one makes the view start a new shoe. The check must
     * run before shoeIndex is overwritten below.
     */
    @Received
    public void startbetsucceed(Message message) {
        if (message.tableId() == mPlayer.currentGame.tableId) {
            showToast(getString(R.string.place_your_bets));

            if (mPlayer.currentGame.shoeIndex != message.content.get("shoe").asInt()) {
                mGame.newShoeFromInfo();
            }

            mPlayer.currentGame.roundId = message.content.get("roundid").asLong();
            mPlayer.currentGame.shoeIndex = message.content.get("shoe").asInt();
            mPlayer.currentGame.roundIndex = message.content.get("round").asInt();

            mGame.startBet();
        }
        else if (isMessageToGoodRoadGame(message.tableId())) {
            mGoodRoadGameFragment.mGame.showToast(getString(R.string.place_your_bets));
            mGoodRoadGameFragment.startbetsucceed(message);
        }
    }

    @Received
    public void stopbetsucceed(int table) {
        if(table == mPlayer.currentGame.tableId) {
            showToast(getString(R.string.no_more_bets));
            mGame.stopBet();
        }
        else if (isMessageToGoodRoadGame(table)) {
            mGoodRoadGameFragment.mGame.showToast(getString(R.string.no_more_bets));
            mGoodRoadGameFragment.mGame.stopBet();
        }
    }

    @Received
    public void superapay(Message message) {
        if (message.tableId() == mPlayer.currentGame.tableId)
            mGame.showSuperApay(message.content.get("value"));
    }

    /**
     * The new limit is looked up by id among the limits stored on the player, and it is also
     * remembered, so the next entry to this table uses it. The side game gets its limit, limit
     * view and chips reset the same way.
     */
    @Received
    public void tablelimit(Message message) {
        if (message.tableId() == mPlayer.currentGame.tableId) {
            int table = message.tableId();
            long id = message.content.get("id").asLong();

            currentLimit = mPlayer.findTableLimit(table).find(id);

            mPlayer.storeSelectedLimitId(table, id);

            setupChips();
        }
        else if (isMessageToGoodRoadGame(message.tableId())) {
            int table = message.tableId();
            long id = message.content.get("id").asLong();

            mGoodRoadGameFragment.currentLimit = mPlayer.findTableLimit(table).find(id);
            mPlayer.storeSelectedLimitId(table, id);

            mGoodRoadGameFragment.mGame.setupLimit();
            mGoodRoadGameFragment.setupChips();
        }
    }

    @Received
    public void ticks(Message msg) {
        if(msg.tableId() == mPlayer.currentGame.tableId) {
            // The server value is lowered by one, as in countdown, so 20 makes a maximum of 19.
            mPlayer.currentGame.tick = msg.content.get("value").asInt() - 1;
            mGame.countdown.setmMaximum(mPlayer.currentGame.tick);
        }
        else if (isMessageToGoodRoadGame(msg.tableId())) {
            mGoodRoadGameFragment.mGame.gameInfo.tick = msg.content.get("value").asInt() - 1;
            mGoodRoadGameFragment.mGame.countdown.setmMaximum(mGoodRoadGameFragment.mGame.gameInfo.tick);
        }
    }

    /**
     * Replaces mHistory for any game, unlike history100 and history15; the side game builds its
     * own trends.
     */
    @Received
    public void trends(Message history) {
        if (history.tableId() == mPlayer.currentGame.tableId) {
            mHistory = mGame.createResults(history);
            mGame.showTrends(mHistory);
        } else if (isMessageToGoodRoadGame(history.tableId())) {
            mGoodRoadGameFragment.showTrends(history);
        }
    }

    @Received
    public void updateAvatarSucceed(int avatarID) {
        bus.post(new EventEditAvatarSuccess(avatarID));
    }

    @Received
    public void voidhandsucceed(Message message) {
        if (message.tableId() == mPlayer.currentGame.tableId) {
            mGame.voidhandsucceed();
        }
        else if (isMessageToGoodRoadGame(message.tableId())) {
            mGoodRoadGameFragment.mGame.voidhandsucceed();
        }
    }

    /**
     * Entry used after the first one. When the table's virtual assets are present, the orientation
     * is requested and the router opens the table screen, for example "/livecasino/table/12/34"
     * for table 12 and limit 34. switchTable marks the change so onConfigurationChanged does not
     * enter again. Without the assets, the request is parked in pendingEnterTableLimit and the
     * downloader is shown; assetsDownloadStatus tries it again on success.
     */
    private void enterTable(final long limitID, final int tableID) {
        if (Configuration.isVirtualAssetsAvailable(getContext(), tableID)) {
            switchTable = true;
            // Once the fragment is detached, the orientation is skipped, but the route is still
            // sent.
            if(getActivity() != null) {
                boolean isTableLiveHost = LiveHostUtils.isShowTableLiveHost(tableID, mPlayer, mPlayer.hostTables, mPlayer.hostSchedule);
                int orientation = Configuration.getTableOrientation(tableID, isTableLiveHost);
                getActivity().setRequestedOrientation(orientation);
            }

            router.route("/livecasino/table/" + tableID + "/" + limitID);
        } else {
            // we will show downloader and enter table after that
            mPlayer.pendingEnterTableLimit = new EventLimitSelected(limitID, tableID, false);
            showDownloader(tableID);
        }
    }
}
