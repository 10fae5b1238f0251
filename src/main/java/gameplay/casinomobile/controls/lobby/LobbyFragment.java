/*
 * Runs the table lobby: it lists the open tables in a coverflow view and takes a tapped table
 * through limit lookup, a limit picker or an asset download into the table route. Server replies
 * come in through the @Received methods once client.attach has run, and app events come in through
 * the Otto @Subscribe methods. The reconnect, report and profile flows are driven by posting
 * events to the bus. Tables, limits, host data and the balance are kept on the shared User object,
 * so they outlive this fragment. requestLobby on each resume refreshes them, and the showlobby
 * reply redraws the list.
 */
package gameplay.casinomobile.controls.lobby;

import android.app.DatePickerDialog;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.Toast;

import com.mikepenz.materialdrawer.model.PrimaryDrawerItem;
import com.mikepenz.materialdrawer.model.interfaces.IDrawerItem;
import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;

import gameplay.casinomobile.R;
import gameplay.casinomobile.controls.ReportDialog;
import gameplay.casinomobile.controls.download.AssetsDownloader;
import gameplay.casinomobile.controls.goodRoadReminder.GoodRoadReminderHistory;
import gameplay.casinomobile.core.BaseActivity;
import gameplay.casinomobile.data.local.SharedPrefs;
import gameplay.casinomobile.domains.Limit;
import gameplay.casinomobile.domains.User;
import gameplay.casinomobile.domains.messages.BundleResult;
import gameplay.casinomobile.domains.messages.History;
import gameplay.casinomobile.domains.messages.HostSchedule;
import gameplay.casinomobile.domains.messages.HostTable;
import gameplay.casinomobile.domains.messages.Message;
import gameplay.casinomobile.domains.messages.ReportMessage;
import gameplay.casinomobile.domains.messages.TableInfo;
import gameplay.casinomobile.domains.messages.TableLimit;
import gameplay.casinomobile.events.CloseReconnectPopupEvent;
import gameplay.casinomobile.events.EventAssetDownload;
import gameplay.casinomobile.events.EventChangeLimit;
import gameplay.casinomobile.events.EventDisconnect;
import gameplay.casinomobile.events.EventEditAvatarSuccess;
import gameplay.casinomobile.events.EventEditProfile;
import gameplay.casinomobile.events.EventEditProfileError;
import gameplay.casinomobile.events.EventEditProfileSuccess;
import gameplay.casinomobile.events.EventLimitSelected;
import gameplay.casinomobile.events.EventListBetHistories;
import gameplay.casinomobile.events.EventListBundleResult;
import gameplay.casinomobile.events.EventLiveBetStats;
import gameplay.casinomobile.events.EventLogout;
import gameplay.casinomobile.events.EventMinibetStats;
import gameplay.casinomobile.events.EventRetrieveReport;
import gameplay.casinomobile.events.EventSelectDate;
import gameplay.casinomobile.events.EventShowReports;
import gameplay.casinomobile.events.EventShowRules;
import gameplay.casinomobile.events.EventTableLiveHostOfflineSelected;
import gameplay.casinomobile.events.EventTableSelected;
import gameplay.casinomobile.events.ShowReconnectPopupEvent;
import gameplay.casinomobile.navigation.BaseFragment;
import gameplay.casinomobile.navigation.Router;
import gameplay.casinomobile.net.Client;
import gameplay.casinomobile.net.Received;
import gameplay.casinomobile.utils.CommonUtils;
import gameplay.casinomobile.utils.Configuration;
import gameplay.casinomobile.utils.LiveHostUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

import org.codehaus.jackson.node.ArrayNode;

public class LobbyFragment extends BaseFragment {

    /**
     * Argument key for a table id to open directly once the lobby starts.
     */
    public static final String PARAMS_TABLE_ID = "PARAMS_TABLE_ID";
    @Inject Router router;
    @Inject User mPlayer;
    @Inject Client client;
    @Inject Bus bus;
    private LobbyCoverflow mLobby;
    /**
     * Snapshot of mPlayer.tableInfos taken by showTables, and the pool that addTable searches.
     */
    private TableInfo[] tableList;
    /**
     * Tables actually shown, in display order; rebuilt from empty on every showTables.
     */
    private TableInfo[] mList;
    /**
     * True while a lobby or limits request is outstanding, and selectedTable ignores taps while it
     * is set. It is cleared by showTables, showLimitSelector, an empty limits reply, showing the
     * asset downloader and onStop.
     */
    private Boolean isProcessing;
    /**
     * Zero means no redirect. A nonzero value opens that table in onStart, and the limits reply
     * can move it to another table in the same group.
     */
    private int redirectedTableId = 0;
    private ReportDialog mReportDialog;
    BaseActivity activity;
    private LobbyLimitSelector limitSelector;
    /**
     * Index into MultiProductLobbyFragment.MiniStatus values, set by the operatorflag message and
     * used by exitToLobby.
     */
    private int miniStatus;
    /**
     * Table and limit held back while assets download; assetsDownloadStatus replays it once the
     * download succeeds.
     */
    private EventLimitSelected pendingEnterTableLimit;
    private AssetsDownloader assetDownloader;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Fields are injected here, before the coverflow view that the lifecycle methods below
        // rely on is built.
        activity = (BaseActivity)getActivity();
        activity.inject(this);

        isProcessing = false;
        mLobby = new LobbyCoverflow(getActivity());
        return mLobby;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null && getArguments().containsKey(PARAMS_TABLE_ID))
        {
            redirectedTableId = getArguments().getInt(PARAMS_TABLE_ID);
            // A redirect to an inactive table is dropped by resetting the id to zero.
            if (!Configuration.isTableActive(redirectedTableId, mPlayer))
                redirectedTableId = 0;
        }
    }

    public static LobbyFragment newInstance() {
        return new LobbyFragment();
    }

    @Override
    public boolean displayNavBar() {
        return false;
    }

    @Override
    public String getNavBarTitle() {
        return null;
    }

    @Override
    public String getFragmentName() {
        return LobbyFragment.class.getName();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mLobby = null;
        redirectedTableId = 0;
        // Clears the remembered lobby tab so a new lobby view starts from the first one.
        mPlayer.selectedLobbyTab = 0;
    }


    @Override
    public void onPause() {
        super.onPause();
        // The limit selector dialog is closed on pause, so a stale picker is not left over the
        // table.
        removeFragmentByTag("lobby_limit_selector", true);
        if (assetDownloader != null && assetDownloader.isVisible()) {
            assetDownloader.dismiss();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Attaching again here and refreshing the balance, tables and host data on every resume
        // keeps the view current after any time away.
        client.attach(this);
        requestLobby();
        if (client.isConnected()) {
            bus.post(new CloseReconnectPopupEvent());
        }
        else {
            // When disconnected, both events are posted; socketClosed below answers
            // EventDisconnect by posting ShowReconnectPopupEvent again.
            bus.post(new ShowReconnectPopupEvent());
            bus.post(new EventDisconnect());
        }
    }

    public List<IDrawerItem> getMenus() {
        // Two unselectable drawer items with ids 11 and 12; each carries as its tag the bus event
        // to post, labelled with the item's own text.
        List<IDrawerItem> menuList = Arrays.asList(
                new PrimaryDrawerItem().withIdentifier(11).withName(R.string.side_menu_report).withIcon(R.drawable.ic_reports_blue).withTag(new EventShowReports().addLabel(Configuration.appContext.getString(R.string.side_menu_report))).withSelectable(false),
                new PrimaryDrawerItem().withIdentifier(12).withName(R.string.side_menu_rules).withIcon(R.drawable.ic_rules_blue).withTag(new EventShowRules().addLabel(Configuration.appContext.getString(R.string.side_menu_rules))).withSelectable(false)
        );
        return  menuList;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Releases the orientation lock, since enterTable fixes the orientation for the table
        // being opened.
        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
        client.attach(this);
        LiveHostUtils.clearTargetTableNormal();
        LiveHostUtils.needToUpdateLiveHost = false;
        // Cached tables are drawn at once, ahead of the fresh showlobby reply that requestLobby
        // asked for.
        if (mPlayer.tableInfos != null) {
            showTables();
        }

        if("W88".equals(Configuration.OPERATOR)){
            setupLobbyBackButton();
        }
        mPlayer.lastEnterTableID = 0;
        if(redirectedTableId != 0)
            redirectToTable(redirectedTableId);

        // An empty custom nickname opens profile editing before the player goes further.
        if (TextUtils.isEmpty(mPlayer.customNickname)) {
            bus.post(new EventEditProfile());
        }
    }

    private void setupLobbyBackButton() {
        // Acts only on ACTION_UP but returns true for every event, so the button consumes all
        // touches.
        mLobby.back.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    exitToLobby();
                }
                return true;
            }
        });
        mLobby.back.setVisibility(View.VISIBLE);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Detaching stops server replies from reaching this fragment while it is not visible.
        client.detach(this);
        isProcessing = false;
        mLobby.back.setOnTouchListener(null);
    }

    /**
     * When closeFragment is true, the fragment under the tag must be a DialogFragment or the cast
     * fails; a missing tag does nothing.
     */
    private void removeFragmentByTag(String tag, Boolean closeFragment){
        FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
        Fragment fragment = getActivity().getSupportFragmentManager().findFragmentByTag(tag);

        if(fragment != null){
            if(closeFragment)
                ((DialogFragment)fragment).dismiss();
            fragmentTransaction.remove(fragment);
            fragmentTransaction.commit();
        }
    }

    /**
     * Chooses which table in the group to open. A remembered, active table id is tried first.
     * Otherwise the group is scanned from the last id back to the first, and the first active
     * table with a stored limit wins. For group [a, b, c] with nothing remembered, where b and c
     * are active and both have limits, c is chosen. With no group the given table is used. If no
     * limit is found, the limits are requested from the server instead.
     */
    private void redirectToTable(int table){
        int currentTable = table;
        Integer tableId = mPlayer.findSelectedTableId(currentTable);
        ArrayList<Integer> listTable = Configuration.getPlayerTableIds(currentTable);
        Limit limit = null;

        if (listTable.size() > 0) {
            if (tableId != null && Configuration.isTableActive(tableId, mPlayer)) {
                limit = mPlayer.findSelectedLimit(tableId);
                currentTable = tableId;
            }

            for (int i = listTable.size() - 1; i >= 0; i--) {
                if (limit == null && Configuration.isTableActive(listTable.get(i), mPlayer)) {
                    limit = mPlayer.findSelectedLimit(listTable.get(i));
                    if (limit != null)
                        currentTable = listTable.get(i);
                }
            }
        }
        else {
            limit = mPlayer.findSelectedLimit(currentTable);
        }

        if (limit == null) {
            retrieveLimits(currentTable);
        }
        else {
            notifySelectedLimit(limit.id, currentTable);
        }
    }

    private void notifySelectedLimit(long limitId, int table) {
        enterTable(limitId, table);
    }

    private void enterTable(long limitId, int table) {
        // Without the virtual assets for this table, the request is parked and the downloader is
        // shown instead of routing.
        if (Configuration.isVirtualAssetsAvailable(getContext(), table)) {
            pendingEnterTableLimit = null;
            if (mLobby != null)
                GoodRoadReminderHistory.copyHistory(mLobby.getHistory());

            if (getActivity() != null)
                getActivity().setRequestedOrientation(Configuration.getTableOrientation(table, LiveHostUtils.isShowTableLiveHost(table, mPlayer, mPlayer.hostTables, mPlayer.hostSchedule)));

            // Builds the route from the ids; table 5 with limit 20 gives "/livecasino/table/5/20".
            router.route("/livecasino/table/" + table + "/" + limitId);
        }
        else {
            pendingEnterTableLimit = new EventLimitSelected(limitId, table, false);
            showDownloader(table);
            // Clears the busy flag so a new tap is accepted while the download runs.
            isProcessing = false;
            if (mLobby != null)
                mLobby.showProgressBar(isProcessing);
        }
    }

    private void exitToLobby(){
            // For the operator named here, back goes to the root route. For all others it goes to
            // the multi-product lobby, with miniStatus used as an index into MiniStatus.values().
            if("W88".equals(Configuration.OPERATOR)){
                router.route("/");
            }else
            {
                router.route("/lobbyex", MultiProductLobbyFragment.makeArgs(MultiProductLobbyFragment.MiniStatus.values()[miniStatus]));
            }
    }

    @Received
    public void operatorflag(Message message){
        if("W88".equals(Configuration.OPERATOR)){
            return;
        }
        // The value is also saved to shared preferences. A positive value shows the back button,
        // and zero or less hides it.
        miniStatus = message.content.get("miniStatus").asInt();
        SharedPrefs.save(getContext(), "PREF_KEY_MINISTATUS", miniStatus);
        if (miniStatus > 0) {
            setupLobbyBackButton();
        }
        else {
            mLobby.back.setVisibility(View.GONE);
        }
    }

    @Received
    public void dealerchanged(Message message) {
        mPlayer.updateDealerInfo(message.tableId(), message.content.get("name").asText());
    }

    @Received
    public void minibetstats(ReportMessage message) {
        bus.post(new EventMinibetStats(message));
    }

    @Received
    public void livebetstats(ReportMessage message) {
        bus.post(new EventLiveBetStats(message));
    }

    @Received
    public void livehostjoin(Message message) {
        mPlayer.liveHostJoin(message.tableId(), message.content.get("name").asText());
        // Redraws the host markers, and blinks the live host icon only when the schedule says the
        // host is active on that table.
        mLobby.hostTables(mPlayer.hostTables);

        if (LiveHostUtils.isLiveHostActive(message.tableId(), mPlayer, mPlayer.hostTables, mPlayer.hostSchedule))
            mLobby.blinkLiveHostIcon();
    }

    @Received
    public void livehostleave(int tableId) {
        mPlayer.liveHostLeave(tableId);
        mLobby.hostTables(mPlayer.hostTables);
    }

    /**
     * Taps are ignored while a request is in progress or after the view is destroyed. The progress
     * bar stays on until a limits reply, the selector, the asset downloader, or a route clears it.
     */
    @Subscribe
    public void selectedTable(EventTableSelected evt) {
        if (!isProcessing && mLobby != null) {
            isProcessing = true;
            mLobby.showProgressBar(isProcessing);

            int table = evt.getTableId();

            // A table with no stored limit needs a server round trip; the progress bar stays on
            // until the limits reply.
            Limit limit = mPlayer.findSelectedLimit(table);

            if (limit == null) {
                retrieveLimits(table);
            }
            else {
                // For baccarat the other active tables in the same group are checked for a stored
                // limit. The result stays null only when at least one sibling was checked and none
                // had a limit; with no active sibling, the tapped table's limit is kept and the
                // picker opens.
                if (Configuration.gameName(table).equals("baccarat")) {
                    ArrayList<Integer> listTable = Configuration.getPlayerTableIds(Configuration.getPlayerTableId(table));
                    for (int i = 0; i < listTable.size(); i++) {
                        if (listTable.get(i) != table && Configuration.isTableActive(listTable.get(i), mPlayer)) {
                            limit = mPlayer.findSelectedLimit(listTable.get(i));
                            if (limit != null)
                                break;
                        }
                    }
                    // retrieve limit
                    if (limit == null) {
                        retrieveLimits(table);
                        return;
                    }
                    showLimitSelector(table);
                } else {
                    // Other games with a stored limit go straight into the table.
                    notifySelectedLimit(limit.id, table);
                }
            }
        }
    }

    @Subscribe
    public void onTableLiveHostOfflineClick(EventTableLiveHostOfflineSelected e) {
        if ( activity != null ) {
            activity.showToast(getString(R.string.live_host_offline));
        }
    }

    @Received
    public void history(Message message) {
        if (mLobby != null)
            mLobby.history(message);
    }

    @Subscribe
    public void socketClosed(EventDisconnect evt) {
        bus.post(new ShowReconnectPopupEvent());
    }

    @Received
    public void livehostschedulesucceed(HostSchedule[] hostSchedules) {
        mPlayer.setHostSchedule(hostSchedules);
        mLobby.setHostSchedules(mPlayer.hostSchedule);
    }

    @Received
    public void hosttablessucceed(HostTable[] hostTables) {
        mPlayer.setHostTable(hostTables);
        mLobby.hostTables(mPlayer.hostTables);
    }

    @Received
    public void bundleresult(BundleResult[]  bundleResults) {
        bus.post(new EventListBundleResult(bundleResults));
    }

    @Received
    public void bethistory(History[] history) {
        bus.post(new EventListBetHistories(history));
    }

    @Subscribe
    public void retrieveReport(EventRetrieveReport evt) {
        // Asks the server for the player's bet statistics between the event's start and end times.
        Message message = Message.create("userbetstats");
        message.content.put("starttime", evt.getStartTime());
        message.content.put("endtime", evt.getEndTime());
        client.send(message);
    }

    @Subscribe
    public void changeLimit(EventChangeLimit evt) {
        // The limit is stored for the event's table, while the update sent to the server names
        // mPlayer.currentGame's table.
        mPlayer.storeSelectedLimitId(evt.getTableID(), evt.getLimit().id);
        Message message = Message.create("updatelimit");
        message.content.put("table", mPlayer.currentGame.tableId);
        message.content.put("limit", evt.getLimit().id);
        client.send(message);
    }

    @Subscribe
    public void assetsDownloadStatus(EventAssetDownload evt) {
        // A status of zero or less only shows a toast and leaves the parked entry in place; a
        // positive status replays it through enterTable.
        if (evt.getStatus() <= 0) {
            activity.showToast(getString(R.string.download_failed));
        }
        else {
            if (pendingEnterTableLimit != null)
                enterTable(pendingEnterTableLimit.getLimitID(), pendingEnterTableLimit.getTableID());
        }
    }

    @Subscribe
    public void limitSelected(EventLimitSelected evt) {
        enterTable(evt.getLimitID(), evt.getTableID());
    }

    /**
     * Every reply entry is sorted and stored. The first non-null limit with a positive id across
     * all entries is kept, and a pending redirect moves to that entry's table. Example: with a
     * redirect to 7 and a reply of table 8 with limits [0, 30] followed by table 7, limit 30 is
     * kept and table 8 is entered. The inner break leaves only that entry's loop, and later
     * entries are still stored.
     */
    @Received
    public void limits(TableLimit[] limits) {
        Limit lastLimit = null;
        for (TableLimit l : limits) {
            CommonUtils.sortLimit(l);
            mPlayer.storeTableLimits(l);
            // Auto go to the lowest limit
            for (Limit i: l.limits) {
                if (lastLimit == null && i != null && i.id > 0) {
                    // Redirect to the right table and limit
                    if (redirectedTableId > 0 && redirectedTableId != l.table) {
                        redirectedTableId = l.table;
                    }
                    lastLimit = i;
                    break;
                }
            }
        }

        // A redirect with a limit enters the table, any other non-empty reply opens the picker for
        // the first entry's table, and an empty reply just clears the busy state.
        if (redirectedTableId > 0 && lastLimit != null)
            notifySelectedLimit(lastLimit.id, redirectedTableId);
        else if (limits.length > 0)
            showLimitSelector(limits[0].table);
        else {
            isProcessing = false;
            mLobby.showProgressBar(isProcessing);
        }
    }

    @Received
    public void commitsucceed(Message message) {
        if (mLobby != null) {
            mLobby.commitsucceed(message);
        }
    }

    @Received
    public void rollbacksucceed(Message message) {
        if (mLobby != null) {
            mLobby.rollbacksucceed(message);
        }
    }

    @Received
    public void countdown(Message message) {
        if (mLobby != null) {
            mLobby.countdown(message);
        }
    }

    @Received
    public void newshoesucceed(int table) {
        if (mLobby != null) {
            mLobby.newshoesucceed(table);
        }
    }

    @Received
    public void loginduplicated(){
        Toast.makeText(getActivity(), R.string.multiple_login_detected, Toast.LENGTH_SHORT).show();
        bus.post(new EventLogout());
    }

    @Received
    public void balance(Message message) {
        // The balance is read as a decimal, then the currency setup is run again from the updated
        // user.
        mPlayer.balance = message.content.get("value").getDecimalValue();
        Configuration.initCurrency(mPlayer);
    }

    @Received
    public void showlobby(TableInfo[] tableList) {
        // Kept on the user so onStart can redraw the tables without another request.
        mPlayer.tableInfos = tableList;
        showTables();
    }

    @Received
    public void authplayerfail() {
        bus.post(new EventLogout());
    }

    @Received
    public void authtimeout() {
        bus.post(new EventLogout());
    }

    @Received
    public void authplayersucceed(Message message) {
        // After re-authentication the risk id is refreshed and the whole lobby is requested again.
        bus.post(new CloseReconnectPopupEvent());
        mPlayer.updateRiskId(message.content.get("riskId").asText());
        requestLobby();
    }

    @Received
    public void createuserinfofailed(Message message) {
        bus.post(new EventEditProfileError(message.content.get("error").asInt()));
    }

    @Received
    public void createuserinfosucceed(String nickname) {
        bus.post(new EventEditProfileSuccess(nickname));
    }

    @Received
    public void updateAvatarSucceed(int avatarId) {
        bus.post(new EventEditAvatarSuccess(avatarId));
    }

    public void requestLobby() {
        // Four requests go out; the busy flag set here is cleared when the showlobby reply reaches
        // showTables.
        getBalance();
        client.send(Message.create("showlobby"));
        client.send(Message.create("hosttables"));
        client.send(Message.create("livehostschedule"));
        isProcessing = true;
        mLobby.showProgressBar(isProcessing);
    }

    private void getBalance() {
        client.send(Message.create("getbalance"));
    }

    private void retrieveLimits(int table) { // Retrieve all limits of the game the mobile user selected
        Message message = Message.create("limits");
        ArrayNode arrayNode = message.content.putArray("tables");

        // Sends only the active tables of the tapped table's group; for group [a, b, c] with b
        // inactive, the list is [a, c].
        ArrayList<Integer> tables = Configuration.getPlayerTableIds(Configuration.getPlayerTableId(table));

        for (int t: tables) {
            if (Configuration.isTableActive(t, mPlayer)) {
                arrayNode.add(t);
            }
        }

        message.content.put("tables", arrayNode);
        client.send(message);
    }

    private void showDownloader(int table) {
        FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();

        // Any earlier downloader is dismissed first so only one is shown.
        if (assetDownloader != null) {
            assetDownloader.dismiss();
            assetDownloader = null;
        }

        String downloadRoot = Configuration.STATIC_DOWNLOAD_ROOT;
        String destinationPath = Configuration.assetFolder(getContext()).getPath() + Configuration.VIRTUAL_FOLDER;

        String fileName = Configuration.VIRTUAL_ZIP + Configuration.VIRTUAL_ZIP_EXTENSION;

        // The game name picks the zip and target folder for this game; any other game gets the
        // generic virtual assets.
        if (Configuration.gameName(table).equals("lucky_baccarat")) {
            destinationPath = Configuration.assetFolder(getContext()).getPath() + Configuration.VIRTUAL_LUCKY_BACCARAT_FOLDER;
            fileName = Configuration.VIRTUAL_LUCKY_BACCARAT_ZIP + Configuration.VIRTUAL_ZIP_EXTENSION;
            assetDownloader = AssetsDownloader.newInstance(Configuration.VIRTUAL_LUCKY_BACCARAT_ZIP, downloadRoot + fileName, destinationPath, bus);
        }
        else if (Configuration.gameName(table).equals("dragontiger")) {
            destinationPath = Configuration.assetFolder(getContext()).getPath() + Configuration.VIRTUAL_DRAGON_TIGER_FOLDER;
            fileName = Configuration.VIRTUAL_DRAGON_TIGER_ZIP + Configuration.VIRTUAL_ZIP_EXTENSION;
            assetDownloader = AssetsDownloader.newInstance(Configuration.VIRTUAL_DRAGON_TIGER_ZIP, downloadRoot + fileName, destinationPath, bus);
        }
        else if (Configuration.gameName(table).equals("sicbo")) {
            destinationPath = Configuration.assetFolder(getContext()).getPath() + Configuration.VIRTUAL_SICBO_FOLDER;
            fileName = Configuration.VIRTUAL_SICBO_ZIP + Configuration.VIRTUAL_ZIP_EXTENSION;
            assetDownloader = AssetsDownloader.newInstance(Configuration.VIRTUAL_SICBO_ZIP, downloadRoot + fileName, destinationPath, bus);
        }
        else {
            assetDownloader = AssetsDownloader.newInstance(Configuration.VIRTUAL_ZIP, downloadRoot + fileName, destinationPath, bus);
        }

        // The tag lets onPause find the dialog and dismiss it if visible.
        assetDownloader.show(fragmentTransaction, "assets_downloader");
    }

    private void showLimitSelector(int table) {
        FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();

        if (limitSelector != null) {
            limitSelector.dismiss();
            limitSelector = null;
        }

        // The picker is built from mPlayer.currentGame and the table; its tag matches the one that
        // onPause removes.
        limitSelector = LobbyLimitSelector.newInstance(mPlayer.currentGame, table);
        limitSelector.show(fragmentTransaction, "lobby_limit_selector");

        isProcessing = false;
        mLobby.showProgressBar(isProcessing);
    }

    private void showTables() {
        tableList = mPlayer.tableInfos;
        mList = new TableInfo[]{};

        isProcessing = false;
        mLobby.showProgressBar(isProcessing);

        ArrayList<Integer> listActiveTable = new ArrayList<Integer>();

        for (TableInfo table : tableList) {
            // A game title greater than zero is read as a string resource and replaces the table's
            // game name.
            int title = Configuration.gameTitle(table.id);
            if (title > 0)
                table.gameName = getString(title);
            Configuration.updateTableStatus(table.id, table.displayStatus);
            listActiveTable.add(table.id);
        }

        // All received ids are passed on, so the configuration can update every table that is not
        // among them.
        Configuration.updateStatusOther(listActiveTable);

        // The order of these calls sets the display order, and a table not listed here is never
        // shown.
        addTable(61);
        addTable(613);
        addTable(51);
        addTable(52);
        addTable(53);
        addTable(54);
        addTable(59);
        addTable(223);
        addTable(1);
        addTable(2);
        addTable(3);
        addTable(4);
        addTable(14);
        addTable(5);
        addTable(6);
        addTable(17);
        addTable(13);
        addTable(18);
        addTable(318);
        addTable(1001);
        addTable(1061);
        addTable(1018);
        addTable(1004);
        addTable(301);
        addTable(302);
        addTable(304);
        addTable(305);
        addTable(306);
        addTable(308);
        addTable(68);
        addTable(312);
        addTable(72);
        addTable(316);
        addTable(317);
        addTable(323);
        addTable(311);
        addTable(313);
        addTable(310);
        addTable(10);
        addTable(25);
        addTable(16);
        addTable(1002);
        addTable(1062);
        addTable(1028);
        addTable(1014);
        addTable(1005);

        // An empty result leaves the coverflow showing whatever list it had before.
        if (mList.length >= 1) {
            mLobby.list(mList);
        }
    }

    private void addTable(int tableId) {
        if (tableList == null) return;
        // The id is expanded into its group. For each group member, the first matching active
        // table in tableList is added, and the array grows by one copy per added table.
        for (Integer t: Configuration.getPlayerTableIds(tableId)) {
            for (TableInfo i: tableList) {
                if (i.id == t && Configuration.isTableActive(t, mPlayer)) {
                    int size = mList.length;
                    TableInfo[] list = new TableInfo[size + 1];
                    System.arraycopy(mList, 0, list, 0, size);
                    mList = list;
                    mList[size] = i;
                    break;
                }
            }
        }
    }

    @Subscribe
    public void requestSelectDate(final EventSelectDate evt) {
        // The picker starts on the date field's current date and writes the chosen date back into
        // it.
        DatePickerDialog pickerDialog = new DatePickerDialog(getActivity(), new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                evt.getDateField().setDate(year, monthOfYear, dayOfMonth);
            }
        }, evt.getDateField().time.year, evt.getDateField().time.month, evt.getDateField().time.monthDay);

        // Minimum and maximum dates are optional; without them the picker is left unbounded.
        if (evt.getMinDate() != null) {
            pickerDialog.getDatePicker().setMinDate(evt.getMinDate());
        }

        if (evt.getMaxDate() != null) {
            pickerDialog.getDatePicker().setMaxDate(evt.getMaxDate());
        }

        pickerDialog.show();
    }

    @Subscribe
    public void showReportsHandler(EventShowReports report){
        if (getActivity() == null) return;

        // The dialog is kept so the bet-stats events below can fill it.
        mReportDialog = new ReportDialog();
        mReportDialog.show(getActivity().getSupportFragmentManager(), "Report");
    }

    @Subscribe
    public void showLiveBetStats(EventLiveBetStats evt) {
        // Stats that arrive before any report dialog has been opened are dropped.
        if (mReportDialog != null)
            mReportDialog.showLivebets(evt.getReportMessage());
    }

    @Subscribe
    public void showMinibetStats(EventMinibetStats evt) {
        if (mReportDialog != null)
            mReportDialog.showMinibets(evt.getReportMessage());
    }

    @Override
    public void onConfigurationChanged(android.content.res.Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        // Rebuilds the table grid for the new screen configuration.
        if (mLobby != null)
            mLobby.setupTableGrid();
    }
}
