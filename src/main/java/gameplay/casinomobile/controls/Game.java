/*
 * Base view for one live table: it inflates the subclass layout, wires chip, bet-spot, panel,
 * swipe and table-jump controls, and turns taps into pending chip actions in ActionsManager while
 * Summary keeps pending, placed and balance totals. Round events are pushed in through public
 * callbacks such as startBet, tick, stopBet and betSucceed; requests leave through Client, and
 * screen-level requests are posted on the Bus. A round runs startBet, betOn, then confirm, whose
 * "vbet" message carries a timestamp that betSucceed or betFailed use to settle those chips, then
 * stopBet, which saves confirmed bets for rebet. exit() releases the views and sets isGameExit so
 * delayed tasks stop.
 */
package gameplay.casinomobile.controls;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

import com.mikepenz.iconics.utils.Utils;
import com.squareup.otto.Bus;

import gameplay.casinomobile.R;
import gameplay.casinomobile.controls.basic.Countdown;
import gameplay.casinomobile.controls.betarea.ActionsManager;
import gameplay.casinomobile.controls.betarea.BetArea;
import gameplay.casinomobile.controls.betarea.BetAreaOptimize;
import gameplay.casinomobile.controls.betarea.ChipsPileSimple;
import gameplay.casinomobile.controls.emoticon.EmoticonView;
import gameplay.casinomobile.controls.goodRoadReminder.GoodRoadReminderAdapter;
import gameplay.casinomobile.controls.goodRoadReminder.GoodRoadReminderHistory;
import gameplay.casinomobile.controls.goodRoadReminder.common.GoodRoadRecommendationSaveUtils;
import gameplay.casinomobile.controls.livehost.IconLiveHost;
import gameplay.casinomobile.controls.media.SoundManager;
import gameplay.casinomobile.controls.media.VideoPlayer;
import gameplay.casinomobile.controls.quickbet.OnSwipeTouchListener;
import gameplay.casinomobile.controls.stats.Stat;
import gameplay.casinomobile.controls.trends.Panel;
import gameplay.casinomobile.controls.trends.TrendsPanel;
import gameplay.casinomobile.data.local.SharedPrefs;
import gameplay.casinomobile.domains.GameInfo;
import gameplay.casinomobile.domains.GameResult;
import gameplay.casinomobile.domains.Limit;
import gameplay.casinomobile.domains.RoundResults;
import gameplay.casinomobile.domains.User;
import gameplay.casinomobile.domains.messages.Bet;
import gameplay.casinomobile.domains.messages.BetTypeLimit;
import gameplay.casinomobile.domains.messages.ClearCardMessage;
import gameplay.casinomobile.domains.messages.CurrentBets;
import gameplay.casinomobile.domains.messages.DealMessage;
import gameplay.casinomobile.domains.messages.HostSchedule;
import gameplay.casinomobile.domains.messages.Message;
import gameplay.casinomobile.events.EventCloseSwipeTutorial;
import gameplay.casinomobile.events.EventExitTable;
import gameplay.casinomobile.events.EventLimitSelected;
import gameplay.casinomobile.events.EventResetLongTimeNotBet;
import gameplay.casinomobile.events.EventSaveAccounts;
import gameplay.casinomobile.events.EventSelectedChip;
import gameplay.casinomobile.events.EventShowGoodRoadRecommendation;
import gameplay.casinomobile.events.EventShowHistory;
import gameplay.casinomobile.events.EventShowLimitSelector;
import gameplay.casinomobile.events.EventShowSwipeTutorial;
import gameplay.casinomobile.events.EventTracking;
import gameplay.casinomobile.net.Client;
import gameplay.casinomobile.utils.CommonUtils;
import gameplay.casinomobile.utils.Configuration;
import gameplay.casinomobile.utils.LiveHostUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import org.codehaus.jackson.JsonNode;
import org.codehaus.jackson.node.ArrayNode;
import org.codehaus.jackson.node.ObjectNode;

abstract public class Game extends RelativeLayout {
    /**
     * Filled by Game$$InjectAdapter.injectMembers through direct field access, not through the
     * constructor.
     */
    @Inject User mPlayer;
    @Inject Client mClient;
    @Inject Bus mBus;

    /**
     * Null until setGameInfo runs in initialize, and null again after exit; several handlers check
     * for null before using it.
     */
    GameInfo gameInfo;
    private GoodRoadReminderAdapter goodRoadReminderAdapter;
    /**
     * Holds every chip action for the current round (pending, committing and confirmed); Summary
     * totals are kept in step with it by hand in each method below.
     */
    ActionsManager mActionsManager;
    /**
     * Kept as a field so exit can remove the delayed tutorial-close callback.
     */
    private Runnable runnableCloseSwipeTutorial;

    @BindView(R.id.emoticon_view) EmoticonView emoticonView;

    @BindView(R.id.good_road_reminder) public RecyclerView goodRoadReminderView;
    @BindView(R.id.game_stats) Stat gameStats;
    @BindView(R.id.good_road_placeholder) View goodRoadPlaceHolder;
    @BindView(R.id.icon_live_host) IconLiveHost iconLiveHost;
    @BindView(R.id.ll_enable_good_road) LinearLayout llEnableGoodRoad;
    @BindView(R.id.layout_good_road_guide) View layoutGoodRoadGuide;
    @BindView(R.id.layout_main_content) View layoutMainContent;

    @Nullable @BindView(R.id.turbo) public ImageView turboIcon;

    @Nullable @BindView(R.id.round_field) public TextView roundField;

    @BindView(R.id.betArea) public BetArea betArea;
    public LeftPanelEx leftPanel;
    public RightPanelEx rightPanel;
    public Summary summary;
    public Panel trendsPanel;
    @BindView(R.id.video_player) public VideoPlayer videoPlayer;

    @Nullable @BindView(R.id.countdown) public Countdown countdown;
    @BindView(R.id.btn_refresh) @Nullable public ImageView refreshButton;
    @BindView(R.id.btn_video) @Nullable public ImageView videoToggleButton;
    @BindView(R.id.btn_menu) @Nullable public ImageView menuButton;
    @BindView(R.id.table_jump) @Nullable  public TableJump tableJump;
    @BindView(R.id.table_quick_jump) public TableQuickJump tableQuickJump;

    protected BetAreaOptimize ba;

    /**
     * Set first thing in exit and read by the delayed runnables, which do nothing once the table
     * is left.
     */
    protected boolean isGameExit = false;

    public static String PREF_SHOW_STAT_COUNTER = "PREF_SHOW_STAT_COUNTER";

    public Game(Context context, int tableId)  {
        super(context);
        initialize(context, tableId);
    }

    /**
     * True after stopBet when the player had placed bets; commitSucceed clears it 5 seconds later
     * through runnableExtraEmoticonTime, and init resets it.
     */
    public boolean extraEmoticonTime = false;

    private Runnable runnableExtraEmoticonTime = new Runnable() {
        @Override public void run() {
            extraEmoticonTime = false;
        }
    };

    private void initialize(Context context, int tableId) {
        // Inflate and bind must come first because every later step reads bound views.
        inflate(context, getLayout(), this);
        ButterKnife.bind(this);

        mActionsManager = new ActionsManager(true);

        // Summary and trends panel are looked up before setGameInfo, which calls
        // trendsPanel.setGameInfo and would fail on a null panel.
        setupSummary();

        setupTrendsPanel();

        setGameInfo(createGameInfo(tableId));

        setupBetAreas();

        setupStat();

        initLeftPanel();

        initRightPanel();

        // countdown and tableJump are marked @Nullable but are used unguarded here, so every
        // subclass layout must contain them.
        countdown.setVisibility(View.GONE);
        tableJump.setVisibility(View.GONE);
        tableJump.init(tableId);

        tableJump.btnClose.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleChangeTableJump();
            }
        });

        tableJump.btnExit.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleChangeTableJump();
                changeTable(-1);
            }
        });

        tableJump.tableGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            // The adapter's item id is taken as the table id. When a lobby tab is selected it is
            // remembered for the lobby, and on the live-host tab an offline table is refused and
            // the jump panel stays open.
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                int gameTableId = (int) tableJump.tableGrid.getAdapter().getItemId(i);

                if (tableJump.getSelectedTab() != null) {
                    Configuration.lobby_pending_tab_select = tableJump.getSelectedTab();
                    if (!(validateLiveHostTable(gameTableId))) {
                        return;
                    }
                }

                toggleChangeTableJump();
                changeTable(gameTableId);
            }
        });

        tableJump.parent.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                toggleChangeTableJump();
            }
        });

        if(turboIcon != null ) {
            // Shown for turbo or squeeze tables; INVISIBLE rather than GONE keeps its space in the
            // layout.
            turboIcon.setVisibility((Configuration.turboTable(tableId) || Configuration.squeezeTable (tableId)) ? VISIBLE: INVISIBLE);
        }

        // Subclass hook, run after all shared wiring is done.
        afterInitialize();
    }

    /**
     * Sets the global live-host priority flag as a side effect. It returns false only when the
     * live-host tab is selected, no live-host table is online for the chosen id, and the chosen
     * table differs from the current one.
     */
    private boolean validateLiveHostTable(int gameTableId) {
        if(tableJump.getSelectedTab() == R.id.btn_livehost) {
            if(LiveHostUtils.hasAtLeastOneTableOnline(gameTableId, mPlayer, mPlayer.hostTables, mPlayer.hostSchedule)) {
                LiveHostUtils.isLiveHostPriority = true;
            }
            else {
                LiveHostUtils.isLiveHostPriority = false;
                if(!Configuration.isSameTable(gameTableId, gameInfo.tableId)) {
                    showToast(this.getContext().getResources().getString(R.string.live_host_offline));
                    return false;
                }
            }
        }
        else {
            LiveHostUtils.isLiveHostPriority = false;
        }

        return true;
    }

    protected void afterInitialize() {

    }

    public void changeTable(int gameTableId) {
        changeTable(gameTableId, false);
    }

    /**
     * Ids below 1, a missing gameInfo, or the current table without force all end here; -1 also
     * means leave the table. A live-host switch, when it applies, replaces the normal flow.
     * Otherwise it picks a sibling subtable that already has a remembered limit and posts
     * EventLimitSelected, or asks the server for limits. Example: siblings [11,12,13], last choice
     * 12 inactive, 13 active with a saved limit gives EventLimitSelected(limit, 13).
     */
    public void changeTable(int gameTableId, boolean force) {
        if((gameTableId < 1) || gameInfo == null || (Configuration.isSameTable(gameTableId, gameInfo.tableId) && !force)) {
            if(gameTableId == -1) {
                this.mBus.post(new EventExitTable());
            }
            return;
        }

        if(isPriorityLiveHostTable(gameTableId)) {
            return;
        }

        Limit selectedLimit = null;
        Integer mainGameSelectedTableId = mPlayer.findSelectedTableId(gameTableId);
        // All subtables that share the same player-facing table id as the requested one.
        ArrayList<Integer> gameTableIdList = Configuration.getPlayerTableIds(Configuration.getPlayerTableId(gameTableId));

        if (gameTableIdList.size() > 0) {
            // If user last selected table is active then choose it
            if (mainGameSelectedTableId != null && Configuration.isTableActive(mainGameSelectedTableId, mPlayer)) {
                selectedLimit = mPlayer.findSelectedLimit(mainGameSelectedTableId);
                gameTableId = mainGameSelectedTableId;
            }

            // If user table is not active, look for other active subtables, starting from the biggest one
            for (int i = gameTableIdList.size() - 1; i >= 0; i--) {
                // The selectedLimit == null check stops the search at the first match; a table
                // that is active but has no remembered limit is passed over.
                if (selectedLimit == null && Configuration.isTableActive(gameTableIdList.get(i), mPlayer)) {
                    selectedLimit = mPlayer.findSelectedLimit(gameTableIdList.get(i));
                    if (selectedLimit != null) {
                        gameTableId = gameTableIdList.get(i);
                    }
                }
            }
        } else {
            // With no subtable list, only a limit already saved for this exact table can be used.
            selectedLimit = mPlayer.findSelectedLimit(gameTableId);
        }

        if(selectedLimit == null) {
            retrieveLimits(gameTableId);
        }
        else {
            notifySelectedLimit(selectedLimit.id, gameTableId);
        }
    }

    /**
     * Returns true when it has handled the switch itself. It runs only while live-host priority is
     * on and the table has an active live host. It follows the same search as changeTable but
     * tests isLiveHostOnline instead of isTableActive and does not check that the list is
     * non-empty.
     */
    private boolean isPriorityLiveHostTable(int gameTableId) {
        if(LiveHostUtils.isLiveHostPriority && LiveHostUtils.isLiveHostActive(gameTableId, mPlayer, mPlayer.hostTables, mPlayer.hostSchedule)) {
            Limit selectedLimit = null;
            Integer mainGameSelectedTableId = mPlayer.findSelectedTableId(gameTableId);
            if(mainGameSelectedTableId != null && LiveHostUtils.isLiveHostOnline(mainGameSelectedTableId, mPlayer, mPlayer.hostTables, mPlayer.hostSchedule))
            {
                selectedLimit = mPlayer.findSelectedLimit(mainGameSelectedTableId);
                gameTableId = mainGameSelectedTableId;
            }

            ArrayList<Integer> gameTableIdList = Configuration.getPlayerTableIds(Configuration.getPlayerTableId(gameTableId));

            for (int i = gameTableIdList.size() - 1; i >= 0; i--) {
                if (selectedLimit == null && LiveHostUtils.isLiveHostOnline(gameTableIdList.get(i), mPlayer, mPlayer.hostTables, mPlayer.hostSchedule)) {
                    selectedLimit = mPlayer.findSelectedLimit(gameTableIdList.get(i));
                    if (selectedLimit != null) {
                        gameTableId = gameTableIdList.get(i);
                    }
                }
            }

            if(selectedLimit != null) {
                notifySelectedLimit(selectedLimit.id, gameTableId);
            }
            else {
                retrieveLimits(gameTableId);
            }

            return true;
        }

        return false;
    }

    private void notifySelectedLimit(long limitId, int gameTableId) {
        mBus.post(new EventLimitSelected(limitId, gameTableId, false));
    }

    /**
     * Sends a "limits" request for every active subtable, in reverse list order; if none is active
     * the "tables" array is sent empty. The reply is handled outside this class.
     */
    private void retrieveLimits(int gameTableId) {
        Message limitsMsg = Message.create("limits");
        ArrayNode tables = limitsMsg.content.putArray("tables");
        ArrayList<Integer> subTableIds = Configuration.getPlayerTableIds(Configuration.getPlayerTableId(gameTableId));
        for (int i = subTableIds.size() - 1; i >= 0; i--) {
            if (Configuration.isTableActive(subTableIds.get(i), mPlayer)) {
                tables.add(subTableIds.get(i));
            }
        }
        mClient.send(limitsMsg);
    }

    private void initLeftPanel() {
        setupLeftPanel();

        // Both side panels forward chip, history and limit actions to the same handlers, so either
        // layout side behaves the same.
        leftPanel.setListener(new LeftPanelEx.LeftPanelListener() {
            @Override
            public void onChipSelected(View view, Double chipValue) {
                mBus.post(new EventSelectedChip(chipValue));
            }

            @Override
            public void onHistoryClick(View view) {
                showHistory(view);
            }

            @Override
            public void onLimitClick(View view) {
                showLimit(view);
            }
        });
    }

    private void initRightPanel() {
        setupRightPanel();

        rightPanel.setListener(new RightPanelEx.RightPanelListener() {
            @Override
            public void onUndoClick(View view) {
                undo(view);
            }

            @Override
            public void onCancelClick(View view) {
                cancel(view);
            }

            @Override
            public void onConfirmClick(View view) {
                confirm(view);
            }

            @Override
            public void onRebetClick(View view) {
                rebet(view);
            }

            @Override
            public void onSwitchClick(View view) {
                switchTo(view);
            }

            @Override
            public void onChangeTableClick(View view) {
                toggleChangeTableJump();
            }

            @Override
            public void onHistoryClick(View view) {
                showHistory(view);
            }

            @Override
            public void onLimitClick(View view) {
                showLimit(view);
            }
        });
    }

    private void cancel(View view) {
        // cancel and undo return the amount they removed, and that amount is taken off the pending
        // total so Summary matches the actions manager.
        BigDecimal cancelled = mActionsManager.cancel();
        summary.subtractPending(cancelled);
    }

    protected void cancel() {
        BigDecimal cancelled = mActionsManager.cancel();
        summary.subtractPending(cancelled);
    }

    private void undo(View view) {
        BigDecimal undone = mActionsManager.undo();
        summary.subtractPending(undone);
    }

    /**
     * Checks each bet type with pending chips against its table minimum. Types without limits are
     * skipped, and the first one below its minimum shows a toast and blocks confirm. Example:
     * minimum 10 with 5 pending fails.
     */
    private boolean checkBetMin() {
        Map<String, BigDecimal> actions = mActionsManager.getAllCurrentHasPendingBets();

        for (Map.Entry<String, BigDecimal> action : actions.entrySet()) {
            BetTypeLimit limits = gameInfo.getLimits(action.getKey());
            if (limits == null) {
                continue;
            }

            BigDecimal minAmount = new BigDecimal(limits.min);
            if (action.getValue().compareTo(minAmount) < 0) {
                String betName = CommonUtils.getBetName(getContext(), gameInfo, limits, action.getKey());
                showToast(String.format(getContext().getString(R.string.minimum_bets), betName, Configuration.currencyFormatter.format(minAmount)));
                return false;
            }
        }

        return true;
    }

    private void confirm(View view) {
        if (gameInfo == null) {
            return;
        }

        if (!mActionsManager.hasPendingChips()) {
            return;
        }

        if(!checkBetMin()){
            return;
        }

        // The millisecond timestamp is both the commit key inside ActionsManager and the "time"
        // field that betSucceed and betFailed read back to find these chips.
        String time =  Long.toString(System.currentTimeMillis());

        Hashtable<String, BigDecimal> actions = mActionsManager.committing(time);

        Message betMessage = new Message("vbet");
        ArrayNode cats = betMessage.content.putArray("cat");
        ArrayNode amounts = betMessage.content.putArray("amount");

        // no need to check balance, already checked each summary.addPending.
        for (Map.Entry<String, BigDecimal> action : actions.entrySet()) {
            // Zero amounts are left out. Each sent amount leaves the pending total here and only
            // enters the placed total in betSucceed.
            if (action.getValue().compareTo(BigDecimal.ZERO) > 0) {
                cats.add(action.getKey());
                amounts.add(action.getValue());
                summary.subtractPending(action.getValue());
            }
        }

        betMessage.content.put("table", gameInfo.tableId);
        betMessage.content.put("from", getBetFrom());
        betMessage.content.put("time", time);
        betMessage.content.put("round", gameInfo.roundId);

        mClient.send(betMessage);

        mBus.post(new EventResetLongTimeNotBet());
    }

    private void rebet(View view) {

        // Rebet works only while bets are open, and only from an action that storePreviousAction
        // saved for this table.
        if (gameInfo.status != GameInfo.START_BET) {
            return;
        }

        ActionsManager.BetAction previousAction = mPlayer.findPreviousAction(gameInfo.tableId);
        if (previousAction == null) {
            return;
        }

        rebetOn(previousAction);

    }

    protected void rebetOn(ActionsManager.BetAction betAction) {
        // The whole previous bet must fit within the balance together with what is already
        // pending. Example: balance 1000, pending 300, previous 800 gives 1100, which is refused.
        if (summary.getTotalPending().add(betAction.total()).compareTo(mPlayer.balance) > 0) {
            showToast(getContext().getString(R.string.insufficient_balance));
            return;
        }

        boolean valid = true;

        // The copy must be a MultiAction or the cast throws. Every part is checked before anything
        // is placed, so a rebet is all or nothing.
        ActionsManager.MultiAction singleActions = (ActionsManager.MultiAction) betAction.copy();
        for (ActionsManager.SingleAction action : singleActions.actions) {
            BigDecimal betOnAmount = action.total();
            BetTypeLimit limits = gameInfo.getLimits(action.type);

            if (limits == null) {
                showToast(getContext().getString(R.string.unknown_bet_type));
                valid = false;
                break;
            }

            if (!additionRebetActionValidation(action)) {
                valid = false;
                break;
            }

            BigDecimal maxAmount = new BigDecimal(limits.max);
            BigDecimal betOnTotal = mActionsManager.placedAmount(action.type);

            // Adds to what is already placed on that type. Example: max 1000, placed 800, rebet
            // part 300 gives 1100, which is refused.
            if (betOnTotal.add(betOnAmount).compareTo(maxAmount) > 0) {
                String betName = CommonUtils.getBetName(getContext(), gameInfo, limits, action.type);
                showToast(String.format(getContext().getString(R.string.maximum_bets), betName, Configuration.currencyFormatter.format(maxAmount)));
                valid = false;
                break;
            }
        }

        if (valid) {
            summary.addPending(betAction.total());
            mActionsManager.betOn(betAction);
        }
    }

    /**
     * Hook that subclasses can override to veto a rebet part; the base class accepts all.
     */
    protected boolean additionRebetActionValidation(ActionsManager.SingleAction action) {
        return true;
    }

    public void betSucceed(Message bet) {
        // Moves the chips stored under the echoed timestamp to confirmed, adds each amount to
        // placed bets, and takes it off the local balance; the balance view is refreshed once per
        // entry.
        Map<String, BigDecimal> committed = mActionsManager.confirm(bet.content.get("time").asText());

        for (Map.Entry<String, BigDecimal> action : committed.entrySet()) {
            summary.addBet(action.getValue());
            mPlayer.subtractBalance(action.getValue());
            refreshBalance();
        }
    }

    public void betFailed(Message bet) {
        // While betting is still open, the failed chips go back to pending so the player can
        // confirm again; once betting has closed they are dropped.
        Hashtable<String, BigDecimal> committed = mActionsManager.commitFailed(bet.content.get("time").asText());

        if (gameInfo.status == GameInfo.START_BET) {
            for (Map.Entry<String, BigDecimal> action : committed.entrySet()) {
                summary.addPending(action.getValue());
            }
        } else {
            mActionsManager.cancel();
        }
    }

    /**
     * Restores bets the server already holds, for example after rejoining, into both the actions
     * manager and placed totals without changing the balance.
     */
    public void currentBets(CurrentBets currentBets) {

        for (Bet bb : currentBets.value) {
            mActionsManager.placeOn(bb.type, bb.betAmount);
            summary.addBet(bb.betAmount);
        }
    }

    public void newShoe() {
        mActionsManager.clear();
        trendsPanel.clear();
        trendsPanel.clearTitle();
        betArea.disable();
    }

    public void reward() {
        refreshBalance();
    }

    public void showPowerup(int powerup) {

    }

    public void rollbacksucceed() {
        showToast(getResources().getString(R.string.game_result_updated));
    }

    /**
     * A voided round clears all chips and totals and disables betting; the balance is refreshed
     * from the player, which is expected to already reflect the void.
     */
    public void voidhandsucceed() {
        showToast(getResources().getString(R.string.game_voided));
        resetCounter();
        refreshBalance();
        betArea.disable();
        mActionsManager.clear();
        summary.reset();
    }

    public void newShoeFromInfo() {

    }

    /**
     * content must hold a "value" array of JSON objects, otherwise the casts throw. Each element
     * is turned into a result by the subclass's createResult.
     */
    public RoundResults<GameResult> createResults(Message results) {
        ObjectNode content = results.content;
        RoundResults<GameResult> rs = new RoundResults<>();
        rs.table = results.tableId();
        rs.value = new ArrayList<>();

        ArrayNode arrayValues = (ArrayNode) content.get("value");
        Iterator<JsonNode> nodes = arrayValues.iterator();

        while (nodes.hasNext()) {
            ObjectNode next = (ObjectNode) nodes.next();
            rs.add(createResult(next));
        }

        return rs;
    }

    public void showActiondown(Message payouts) {

    }

    public void commitSucceed(GameResult result) {
        betArea.highlight(result);

        // The result announcement is muted while the good-road screen is showing; playAudio and
        // showToast follow the same rule.
        if (!Configuration.isGoodRoadShowing()) {
            result.annouceResult();
        }

        if (gameStats != null) {
            gameStats.onCommitSucceed(result);
        }

        // Keeps emoticons open 5 more seconds after the result for players who bet this round.
        if (extraEmoticonTime) {
            postDelayed(runnableExtraEmoticonTime, 5000);
        }
    }

    public void showPayouts(Message payouts) {

    }

    public void playAudio(int res) {
        if (!Configuration.isGoodRoadShowing()) {
            SoundManager.append(res);
        }
    }

    public void soundSettingChange() {
        if (videoPlayer != null) {
            videoPlayer.updateVolume();
        }
    }

    public void bullFightRank(Message message) {

    }

    public abstract void clearCard(ClearCardMessage card);

    public void dealFromCards(DealMessage card) {
        deal(card);
    }

    protected String getPlayerBetType() {
        return "2";
    }

    protected String getBankerBetType() {
        return "1";
    }

    /**
     * "cat" and "amount" are parallel arrays matched by index; a side missing from "cat" counts as
     * 0. Example: cat ["1","2"], amount [500,300] gives player 300 and banker 500 with the default
     * type codes.
     */
    protected void evaluatePool(Message pools) {
        ObjectNode content = pools.content;

        List<String> cats = new ArrayList<>();
        List<Integer> amounts = new ArrayList<>();

        ArrayNode arrayValues = (ArrayNode) content.get("cat");
        for (JsonNode next : arrayValues) {
            cats.add(next.asText());
        }

        arrayValues = (ArrayNode) content.get("amount");
        for (JsonNode next : arrayValues) {
            amounts.add(next.asInt());
        }

        int playerIdx = cats.indexOf(getPlayerBetType());
        int bankerIdx = cats.indexOf(getBankerBetType());

        float playerAmount = playerIdx !=  -1 ? amounts.get(playerIdx) : 0;
        float bankerAmount = bankerIdx != -1 ? amounts.get(bankerIdx) : 0;

        updatePool(playerAmount, bankerAmount);
    }

    protected void updatePool(float playerAmount, float bankerAmount) {

    }

    /**
     * Divides by 1000 per recursion step, and rank picks the suffix K, M, B or T. Example: 1234 at
     * rank 0 gives "1.2K"; 250000 goes to formatK(250, 1), giving "250K"; 12000000 goes through
     * 12000 at rank 1 and 12 at rank 2, giving "12M".
     */
    protected String formatK(float amount, int rank) {

        char[] c = new char[]{'K', 'M', 'B', 'T'};

        if (amount < 1000) {

            if (rank <= 0) return String.valueOf((long) (amount));

            return String.format("%d%s", Math.round(amount), c[rank - 1]);
        }

        if (amount < 10000) {
            return String.format("%.1f%s", amount / 1000, c[rank]);
        }

        return formatK(Math.round(amount / 1000), rank + 1);
    }

    protected String currencyFormatK(float amount) {

        // Only amounts of 100000 or more are shortened, so formatK is always reached here with at
        // least one recursion step, e.g. 100000 becomes "100K".
        if (amount >= 100000) {
            return mPlayer.currency + " " + formatK(amount, 0);
        }

        return Configuration.currencyFormatter.format(amount);
    }

    public void refreshBalance() {

        summary.setBalance(mPlayer.balance);
    }

    public GameInfo getGameInfo() {
        return gameInfo;
    }

    protected abstract int getLayout();

    protected abstract void setupBetAreas();

    protected abstract GameInfo createGameInfo(int tableId);

    public void setGameInfo(GameInfo gameInfo) {
        this.gameInfo = gameInfo;
        trendsPanel.setGameInfo(gameInfo);

        // Shows shoe and round as "shoe-round", e.g. shoe 3 round 12 is "3-12".
        updateRoundField(String.format("%s-%s", this.gameInfo.shoeIndex, this.gameInfo.roundIndex));
    }

    protected String getBetFrom() {
        return "mobile";
    }

    public abstract GameResult createResult(ObjectNode content);

    public void showTrends(RoundResults<GameResult> roundResults) {
        trendsPanel.show(roundResults);
    }

    /**
     * isGameExit is set before anything else so pending delayed tasks stay idle. Bets are saved
     * only while betting is still open, because stopBet already saved them otherwise. After the
     * references below are nulled, methods that use these fields will throw if called.
     */
    public void exit() {
        isGameExit = true;

        videoPlayer.stop();
        trendsPanel.clear();
        summary.reset();

        if (gameInfo.status == GameInfo.START_BET) {
            storePreviousAction();
        }

        mActionsManager.clear();
        betArea.disable();

        countdown.setVisibility(View.GONE);
        countdown.reset();

        SoundManager.stopAll();

        betArea.exit();

        videoPlayer = null;
        trendsPanel = null;
        summary = null;
        mActionsManager = null;
        betArea = null;
        countdown = null;
        leftPanel = null;
        rightPanel = null;
        turboIcon = null;
        gameInfo = null;
        gameStats = null;
        goodRoadReminderView = null;

        if (goodRoadReminderAdapter != null) {
            goodRoadReminderAdapter.reset();
            goodRoadReminderAdapter = null;
        }

        if (iconLiveHost != null) {
            iconLiveHost.exit();
            iconLiveHost = null;
        }

        // The global reminder history holds the adapter set in setupGoodRoadReminder, so it is
        // cleared here as well.
        GoodRoadReminderHistory.setGoodRoadReminderAdapter(null);

        removeCallbacks(runnableExtraEmoticonTime);
        removeCallbacks(runnableCloseSwipeTutorial);
    }

    public void finish() {
        gameInfo.status = GameInfo.FINISH;
    }

    /**
     * Betting controls stay disabled until startBet. It also records this table in the player's
     * recent list for quick jump and rebuilds the good-road, emoticon and swipe wiring, which all
     * read gameInfo.
     */
    public void init() {
        leftPanel.chipsPicker.setEnabled(false);

        betArea.setEnabled(false);
        rightPanel.setEnabled(false);
        countdown.setVisibility(View.GONE);

        boolean currentOrientation = Configuration.landscapeOrientation();
        // In portrait, a saved left-side panel preference triggers togglePanel once; togglePanel
        // flips switchToLeft again after this reset.
        if (!currentOrientation && mPlayer.switchToLeft) {
            mPlayer.switchToLeft = false;
            togglePanel();
        }

        mPlayer.storePreviousTable(gameInfo.tableId);
        tableQuickJump.init(mPlayer.getPreviousTables(), gameInfo.tableId);

        extraEmoticonTime = false;

        setupGoodRoadReminder();
        setupEmoticon();
        setUpSwipe();
    }

    private void setupGoodRoadReminder() {
        if (goodRoadReminderView != null) {

            // Long screens get a horizontal reminder strip at the top with its placeholder
            // background; other screens get a vertical list at the bottom left.
            boolean showGoodRoad = Configuration.isLongHeightScreen(getContext());

            setupGoodRoadReminderPosition(showGoodRoad);
            goodRoadReminderAdapter = new GoodRoadReminderAdapter(
                    null,
                    mPlayer.tableInfos,
                    gameInfo.tableId,
                    getContext(),
                    mBus,
                    mPlayer,
                    showGoodRoad
            );

            goodRoadReminderView.setAdapter(goodRoadReminderAdapter);

            // Registered globally so other screens can reach this adapter; exit clears it.
            GoodRoadReminderHistory.setGoodRoadReminderAdapter(goodRoadReminderAdapter);

            if (showGoodRoad) {

                setUpGoodRoadGuide();
                if (goodRoadPlaceHolder != null) {
                    goodRoadPlaceHolder.setBackgroundResource(CommonUtils.getGoodRoadListBackground(gameInfo.tableId));
                    // Drawable alpha runs 0 to 255, so 100 draws the background at about 40%
                    // opacity.
                    goodRoadPlaceHolder.getBackground().setAlpha(100);
                }
            }
            trackingLongDevice(showGoodRoad);
        }
    }

    private void setupGoodRoadReminderPosition(boolean showGoodRoad) {
        RelativeLayout.LayoutParams reminderParams;
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());

        if (showGoodRoad) {
            if (goodRoadPlaceHolder != null) {
                goodRoadPlaceHolder.setVisibility(VISIBLE);
            }
            reminderParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

            // The top margin is 20dp converted to pixels for the current screen density.
            reminderParams.topMargin = Utils.convertDpToPx(getContext(), 20.0f);
            reminderParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);

            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        } else {
            if (goodRoadPlaceHolder != null) {
                goodRoadPlaceHolder.setVisibility(GONE);
            }
            reminderParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

            reminderParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
            reminderParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);

            reminderParams.bottomMargin = getContext().getResources().getDimensionPixelOffset(R.dimen.good_road_bottom_margin);

            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        }
        goodRoadReminderView.setLayoutParams(reminderParams);
        goodRoadReminderView.setLayoutManager(layoutManager);
    }

    protected void setupEmoticon() {
        if (emoticonView != null) {
            emoticonView.init(this, gameInfo, mBus, mPlayer.id);
        }
    }

    public void sendEmoticonSelected(int index) {


        if (gameInfo == null) {
            return;
        }

        // The emoticon is sent by its index, with the table id so the server knows which table it
        // is for.
        Message msg = new Message("emote");

        msg.content.put("table", gameInfo.tableId);
        msg.content.put("value", index);

        mClient.send(msg);
    }


    /**
     * Protected so subclasses can look up their own view types. The casts throw if the layout
     * holds a different type at these ids.
     */
    protected void setupSummary() {
        summary = (Summary) findViewById(R.id.summary);
    }

    protected void setupTrendsPanel() {
        trendsPanel = (TrendsPanel) findViewById(R.id.trends_panel);
    }

    protected void setupLeftPanel() {
        leftPanel = (LeftPanelEx)findViewById(R.id.leftPanel);
    }

    protected void setupRightPanel() {
        rightPanel = (RightPanelEx)findViewById(R.id.rightPanel);
    }

    public void startBet() {
        gameInfo.status = GameInfo.START_BET;
        leftPanel.chipsPicker.setEnabled(true);
        betArea.enable();
        // Each round starts with an empty action list; confirmed bets from the previous round are
        // already saved by stopBet.
        mActionsManager.clear();
        rightPanel.setEnabled(true);

        summary.reset();
        trendsPanel.refreshTitle();
        playAudio(R.raw.sfx_place_your_bets);

        updatePool(0, 0);

        // Delayed 1.5 seconds; the guard skips resetCounter if the table was left in the meantime.
        postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!isGameExit) {
                    resetCounter();
                }
            }
        }, 1500);

        // Uses the player's current game, not gameInfo, for the new round label.
        updateRoundField(String.format("%s-%s", mPlayer.currentGame.shoeIndex, mPlayer.currentGame.roundIndex));
    }

    public void stopBet() {
        gameInfo.status = GameInfo.STOP_BET;
        leftPanel.chipsPicker.setEnabled(false);

        betArea.disable();
        // Chips never confirmed are dropped when betting closes; the toast comes one second later,
        // and only if any were dropped.
        BigDecimal unConfirmed = mActionsManager.cancel();
        if (unConfirmed.compareTo(BigDecimal.ZERO) > 0) {
            postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (!isGameExit) {
                        showToast(getContext().getResources().getString(R.string.msg_bets_no_confirmed));
                    }
                }
            }, 1000);
        }

        // Only confirmed bets count, because pending chips were just cancelled.
        extraEmoticonTime = summary.getTotalBet().compareTo(BigDecimal.ZERO) > 0;

        summary.resetPending();

        rightPanel.setEnabled(false);
        countdown.setVisibility(View.GONE);
        countdown.reset();
        storePreviousAction();
        playAudio(R.raw.sfx_no_more_bets);
    }

    public void storePreviousAction() {
        ActionsManager.BetAction action = mActionsManager.combineConfirmedActions();

        // An empty round is not stored, so the last real bet stays available for rebet.
        if (action.total().compareTo(BigDecimal.ZERO) > 0) {
            mPlayer.storePreviousAction(gameInfo.tableId, action);
        }
    }

    public void tick(int i) {

        if (i >= 0) {
            countdown.setVisibility(View.VISIBLE);
            countdown.tick(i);

            // The timer sound starts at 3 seconds on turbo tables and 5 otherwise; e.g. tick(4) on
            // a turbo table updates the display silently. Negative values hide the countdown.
            if (i <= (Configuration.turboTable(gameInfo.tableId) ? 3 : 5)) {
                playAudio(R.raw.sfx_timer);
            }
        } else {
            countdown.setVisibility(View.GONE);
        }
    }

    public void toggleChangeTableJump() {

        if (tableJump.getVisibility() == View.VISIBLE) {
            tableJump.setVisibility(View.GONE);
        } else {
            // The table list is refreshed before each opening so status changes show up.
            tableJump.list();
            tableJump.setVisibility(View.VISIBLE);
        }
    }

    public abstract void deal(DealMessage message);

    private void showHistory(View view) {
        mBus.post(new EventShowHistory());
    }

    private void showLimit(View view) {
        mBus.post(new EventShowLimitSelector());
    }

    private void switchTo(View view) {
        togglePanel();
        mBus.post(new EventSaveAccounts());
    }

    private void togglePanel() {
        rightPanel.switchTo(!rightPanel.isRight);
        leftPanel.switchTo(!leftPanel.isLeft);

        mPlayer.switchToLeft = !mPlayer.switchToLeft;

        // Both alignment rules are removed first so only the new side applies to the jump panel.
        LayoutParams params = (LayoutParams) tableJump.getLayoutParams();
        params.removeRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        params.removeRule(RelativeLayout.ALIGN_PARENT_LEFT);

        if (mPlayer.switchToLeft) {
            params.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        } else {
            params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        }

        tableJump.setLayoutParams(params);
    }

    public void showToast(String msg) {
        if(!Configuration.isGoodRoadShowing()) {
            Toast toast = Toast.makeText( getContext(), msg, Toast.LENGTH_SHORT);

            if (!Configuration.landscapeOrientation() && videoPlayer != null) {
                // In portrait the toast sits just below the video, offset by the video's top plus
                // its height.
                toast.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, videoPlayer.getTop() + videoPlayer.getHeight());
            }

            toast.show();
        }
    }

    @OnClick(R.id.btn_video) @Optional public void toggleVideo(View view) {
        // Flips the saved preference; the boolean overload applies it and stores it back.
        mPlayer.showVideo =! mPlayer.showVideo;
        toggleVideo(mPlayer.showVideo);
    }

    protected void toggleVideo(boolean showVideo) {
        if (videoPlayer == null) {
            return;
        }

        if (showVideo) {
            // Stopping first makes a repeat call restart the stream, which the refresh button
            // relies on.
            videoPlayer.stop();
            videoPlayer.play(gameInfo.videoUri());
            videoPlayer.setVisibility(VISIBLE);
            videoToggleButton.setImageResource(R.drawable.btn_video_on);
        }
        else {
            videoPlayer.novideo();
            videoPlayer.setVisibility(INVISIBLE);
            videoToggleButton.setImageResource(R.drawable.btn_video_off);
        }
        mPlayer.showVideo = showVideo;
    }

    public void winning( String txt) {
        showToast(txt);
        playAudio(R.raw.sfx_congratulations_you_win);
    }

    public void losing() {

    }

    protected void blinkView(View view) {
        view.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.blink));
    }

    @OnClick(R.id.btn_refresh) @Optional public void refresh(View view) {
        toggleVideo(true);
    }

    public int getOrientation() {
        return ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;
    }

    protected void setupBetArea() {
        // Builds one chip pile per bet-type view and registers it with the actions manager; ba
        // must already be assigned because its bet-type map drives the loop.
        chipsList = new HashMap<>();

        for (Map.Entry<String, ImageView> entry : ba.getBetTypesList().entrySet()) {
            setupBetListener(entry.getKey(), entry.getValue());
        }
    }

    private HashMap<String, ChipsPileSimple> chipsList;

    /**
     * Returns true only on the up event of a tap, which separates a tap on a bet spot from a swipe
     * that starts there.
     */
    private GestureDetector singleTapDectector = new GestureDetector(getContext(), new GestureDetector.SimpleOnGestureListener() {
        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            return true;
        }
    });
    @SuppressLint("ClickableViewAccessibility")
    protected void setupBetListener(final String typeName, final ImageView view) {
        final ChipsPileSimple chipsPile = new ChipsPileSimple(view, ba);

        mActionsManager.registerSimple(typeName, chipsPile);
        chipsList.put(typeName, chipsPile);

        view.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Touch down highlights the bet type and touch up clears it, whether or not the
                // gesture is a tap.
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    ba.highlight_ball("");
                } else if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    ba.highlight_ball(typeName);
                }

                if (singleTapDectector.onTouchEvent(event)) {
                    onBetTypeClick(typeName, chipsPile);
                }
                else if(layoutMainContent != null) {
                    // Non-tap gestures go to the swipe listener so table swipes also work over bet
                    // spots. Returning true otherwise keeps the rest of the gesture coming to this
                    // view.
                    return swipeTouchListener.onTouch(v, event);
                }

                return true;
            }
        });

    }

    protected void onBetTypeClick(String type, ChipsPileSimple pile) {
        // Bet types "4" and "5" are refused with a toast once the round index passes 70.
        if (gameInfo.roundIndex > 70 && (type.equals("4") || type.equals("5"))) {
            showToast(getContext().getString(R.string.baccarat_pairs_not_available));
        }
        else {
            betOn(type, pile);
        }
    }

    /**
     * A chip is placed only while betting is open, a chip is selected, the type has limits, the
     * balance covers pending chips plus this chip, and the pile stays at or under its maximum.
     * Example: max 500, pile 400, chip 100 is accepted; chip 200 is refused. Minimums are checked
     * later, in confirm.
     */
    protected void betOn(String type, ChipsPileSimple pile) {

        if (gameInfo.status != GameInfo.START_BET) {
            return;
        }

        if (leftPanel.selectedChip == null) {
            return;
        }

        BigDecimal amount = leftPanel.selectedChip.value;
        BetTypeLimit limits = gameInfo.getLimits(type);

        if (limits == null) {
            showToast(getContext().getString(R.string.unknown_bet_type));
            return;
        }

        BigDecimal maxAmount = new BigDecimal(limits.max);

        BigDecimal totalAmount = pile.getTotal();

        if (summary.getTotalPending().add(amount).compareTo(mPlayer.balance) > 0) {
            showToast(getContext().getString(R.string.insufficient_balance));
            return;
        }

        if (totalAmount.add(amount).compareTo(maxAmount) <= 0) {
            mActionsManager.betOn(type, amount);
            summary.addPending(amount);
        } else {
            String betName = CommonUtils.getBetName(getContext(), gameInfo, limits, type);
            showToast(String.format(getContext().getString(R.string.maximum_bets), betName, Configuration.currencyFormatter.format(maxAmount)));
        }
    }

    public abstract void resetCounter();

    @OnClick(R.id.btn_menu) @Optional public  void showStatsPopup(View view) {
        if (gameStats != null) {
            gameStats.show(true);
        }
    }

    protected void setUpSwipe(){
        if(layoutMainContent != null) {
            layoutMainContent.setOnTouchListener(swipeTouchListener);
        }
    }

    // Swipe up/down moves to the next/previous table, swipe left leaves the table
    private OnSwipeTouchListener swipeTouchListener = new OnSwipeTouchListener(getContext()) {
        public void onSwipeTop() {
            if(gameInfo == null || mBus == null)
                return;

            int nextTableId = CommonUtils.getNextTable(gameInfo.tableId, mPlayer);
            if(nextTableId > 0) {
                mBus.post(new EventTracking("Nav_SwipeUp"));
                // Clearing live-host priority makes changeTable use normal subtable selection for
                // swipe navigation.
                LiveHostUtils.isLiveHostPriority = false;
                changeTable(nextTableId);
            }
        }

        public void onSwipeRight() {
        }

        public void onSwipeLeft() {
            if(gameInfo == null || mBus == null)
                return;

            mBus.post(new EventTracking("Nav_SwipeLeft"));
            // -1 makes changeTable post EventExitTable.
            changeTable(-1);
        }

        public void onSwipeBottom() {
            if(gameInfo == null || mBus == null)
                return;

            int previousTableId = CommonUtils.getPreviousTable(gameInfo.tableId, mPlayer);
            if(previousTableId > 0) {
                mBus.post(new EventTracking("Nav_SwipeDown"));
                LiveHostUtils.isLiveHostPriority = false;
                changeTable(previousTableId);
            }
        }
    };

    protected void updateRoundField(String roundDesc) {
        if (roundField != null) {
            roundField.setText(roundDesc);
        }
    }

    protected void livehost(String hostName) {
        if (iconLiveHost != null && gameInfo != null) {
            HostSchedule hostSchedule = null;
            if(mPlayer.hostSchedule != null) {
                // The schedule is optional; the icon is updated with a null schedule when the
                // player has none.
                hostSchedule = mPlayer.hostSchedule.get(gameInfo.tableId);
            }
            iconLiveHost.setLiveHostStatus(hostName, hostSchedule);
        }
    }

    /**
     * Updates the player's host state and the open jump panel, then changes the icon only if the
     * host left this table.
     */
    protected void liveHostLeave(int hostTableId) {

        mPlayer.liveHostLeave(hostTableId);
        updateLiveHost(false);

        if (iconLiveHost != null && gameInfo != null && gameInfo.tableId == hostTableId) {
            HostSchedule hostSchedule = null;
            if(mPlayer.hostSchedule != null) {
                hostSchedule = mPlayer.hostSchedule.get(gameInfo.tableId);
            }
            iconLiveHost.setLiveHostStatus(null, hostSchedule);
        }
    }

    protected void updateLiveHost(boolean isShowing) {
        if (tableJump != null && tableJump.getVisibility() == VISIBLE) {
            tableJump.onLiveHostChange();
            if (isShowing) {
                tableJump.blinkLiveHostIcon();
            }
        }
    }

    protected void liveHostJoin(int hostTableId, String hostName) {
        mPlayer.liveHostJoin(hostTableId, hostName);
        updateLiveHost(true);

        if (iconLiveHost != null && gameInfo != null && gameInfo.tableId == hostTableId) {
            HostSchedule hostSchedule = null;
            if(mPlayer.hostSchedule != null) {
                hostSchedule = mPlayer.hostSchedule.get(gameInfo.tableId);
            }
            iconLiveHost.setLiveHostStatus(hostName, hostSchedule);
        }

        // -1 means no good-road game is currently showing. Only hosts joining other tables are
        // passed to the reminder list.
        if (goodRoadReminderAdapter != null && Configuration.id_good_road_game_showing == -1 && gameInfo != null && hostTableId != gameInfo.tableId) {
            goodRoadReminderAdapter.liveHostJoin(hostTableId, hostName);
        }
    }

    @OnClick(R.id.icon_live_host) @Optional public void onLiveHostIconClick(){
        // When this table's host is online, priority is turned on and a forced change to the same
        // table lets isPriorityLiveHostTable pick the live-host subtable; force skips the
        // same-table check.
        if(gameInfo != null && LiveHostUtils.isLiveHostOnline(gameInfo.tableId, mPlayer, mPlayer.hostTables, mPlayer.hostSchedule)) {
            LiveHostUtils.clearTargetTableNormal();
            LiveHostUtils.isLiveHostPriority = true;
            changeTable(gameInfo.tableId, true);
        }
        else if(iconLiveHost != null) {
            iconLiveHost.checkIconLiveHostOfflineClick();
        }
    }

    public void showNotice(Message notice) {
        String msgDesc = notice.content.get("value").asText();
        // The notice value is looked up as a string resource name; getIdentifier returns 0 for
        // unknown names, so those notices are ignored.
        int msgId = getResources().getIdentifier(msgDesc, "string", getContext().getPackageName());
        if (msgId > 0) {
            showToast(getResources().getString(msgId));
        }
    }

    public void enter() {
        toggleVideo(mPlayer.showVideo);

        showSwipeTutorial();
    }

    private void showSwipeTutorial() {
        // The saved preference marks the tutorial as shown, so it appears at most once; it is
        // saved right after posting, and the close event follows 5 seconds later unless the table
        // was left.
        if(mBus == null || SharedPrefs.getPrefs(getContext()).contains(Configuration.PREF_SWIPE_TUTORIAL)) {
            return;
        }

        mBus.post(new EventShowSwipeTutorial());

        runnableCloseSwipeTutorial = new Runnable() {
            @Override
            public void run() {
                if (!isGameExit && mBus != null) {
                    mBus.post(new EventCloseSwipeTutorial());
                }
            }
        };
        postDelayed(runnableCloseSwipeTutorial, 5000);

        SharedPrefs.save(getContext(), Configuration.PREF_SWIPE_TUTORIAL, true);
    }

    protected void setupStat() {
        if (gameStats == null) {
            return;
        }

        // Tapping the stats backdrop hides the popup.
        gameStats.parent.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                gameStats.show(false);
            }
        });
    }

    public void showStats(RoundResults<GameResult> roundResults) {
        if (gameStats == null) {
            return;
        }

        gameStats.show(roundResults);
    }

    public void showSuperApay(JsonNode jsonNode) {

    }

    @OnClick(R.id.good_road_guide) @Optional public void showGoodRoadSetting (View v) {
        if(mBus != null) {
            mBus.post(new EventShowGoodRoadRecommendation());
        }
    }

    public void setUpGoodRoadGuide() {
        if (goodRoadPlaceHolder != null && goodRoadPlaceHolder.getVisibility() == VISIBLE
                && llEnableGoodRoad != null && layoutGoodRoadGuide != null) {
            boolean[] listStatus = GoodRoadRecommendationSaveUtils.loadSaveRecommendation(getContext());

            boolean isShowSettingGuide = false;
            // The guide is shown if any saved recommendation is on; an empty or all-false list
            // shows the enable prompt.
            for (boolean value : listStatus) {
                if (value) {
                    isShowSettingGuide = true;
                    break;
                }
            }

            if (isShowSettingGuide) {
                llEnableGoodRoad.setVisibility(GONE);
                layoutGoodRoadGuide.setVisibility(VISIBLE);
            } else {
                llEnableGoodRoad.setVisibility(VISIBLE);
                layoutGoodRoadGuide.setVisibility(GONE);
            }
        }
    }

    public void squeezeRollbackSucceed(Message betAction) {

    }

    protected void zoomVideo() {
        LinearLayout container = (LinearLayout) findViewById(R.id.container);
        Space videoPlaceHolder = (Space) findViewById(R.id.video_placeholder);

        if (container == null || videoPlaceHolder == null) {
            return;
        }

        // Enlarges the video by 10%, caps the width at twice the height, and centers it over the
        // placeholder with negative margins. Example: 1000x400 becomes 1100x440, capped to 880
        // wide, so the top shift is -20 and the left shift is container left + 60.
        int newWidth = (int) (videoPlaceHolder.getWidth() * 1.1f);
        int newHeight = (int) (videoPlaceHolder.getHeight() * 1.1f);

        if (newWidth > newHeight * 2) {
            newWidth = newHeight * 2;
        }

        int topShift = -(newHeight - videoPlaceHolder.getHeight())/2;
        int leftShift = container.getLeft()- ((newWidth - videoPlaceHolder.getWidth()) / 2);

        LayoutParams lp = new LayoutParams(newWidth,newHeight);

        lp.topMargin = topShift;
        lp.leftMargin = leftShift;

        videoPlayer.setLayoutParams(lp);

    }

    private void trackingLongDevice(boolean showGoodRoad) {
        // Sends the device-type tracking event once; the saved preference blocks later sends.
        if(mBus != null && !SharedPrefs.getPrefs(getContext()).contains(Configuration.PREF_LONG_DEVICE)) {
            if(showGoodRoad) {
                mBus.post(new EventTracking("longDevice-detected"));
            }
            else {
                mBus.post(new EventTracking("normalDevice-detected"));
            }

            SharedPrefs.save(getContext(), Configuration.PREF_LONG_DEVICE, true);
        }
    }
}
