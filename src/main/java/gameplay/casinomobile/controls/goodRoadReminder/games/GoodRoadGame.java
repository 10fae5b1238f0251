/*
 * Drives one compact table view for the good road reminder. It inflates a layout chosen by a
 * subclass, binds its views, and connects the bet spots, the chip picker and the
 * confirm/undo/cancel panel to an ActionsManager that holds pending and committed chips, while
 * summary mirrors those totals on screen. Calls from outside (startBet, tick, stopBet, betSucceed,
 * betFailed, commitSucceed, exit) change gameInfo.status and turn the controls on or off.
 * Confirming sends a "vbet" message through Client, stamped with a time string that the later
 * reply uses to settle the same batch. Other requests go out as events on the Otto Bus, and
 * subclasses supply the layout, game info, bet areas and result parsing.
 */
package gameplay.casinomobile.controls.goodRoadReminder.games;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.squareup.otto.Bus;

import gameplay.casinomobile.R;
import gameplay.casinomobile.controls.LeftPanelEx;
import gameplay.casinomobile.controls.RightPanelEx;
import gameplay.casinomobile.controls.basic.Countdown;
import gameplay.casinomobile.controls.betarea.ActionsManager;
import gameplay.casinomobile.controls.betarea.BetArea;
import gameplay.casinomobile.controls.betarea.BetAreaOptimize;
import gameplay.casinomobile.controls.betarea.Chip;
import gameplay.casinomobile.controls.betarea.ChipsPileSimple;
import gameplay.casinomobile.controls.goodRoadReminder.common.GoodRoadCenterPanel;
import gameplay.casinomobile.controls.goodRoadReminder.common.GoodRoadLimitAdapter;
import gameplay.casinomobile.controls.goodRoadReminder.common.GoodRoadRightPanel;
import gameplay.casinomobile.controls.goodRoadReminder.common.GoodRoadSummary;
import gameplay.casinomobile.controls.media.SoundManager;
import gameplay.casinomobile.controls.trends.Panel;
import gameplay.casinomobile.controls.trends.TrendsPanel;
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
import gameplay.casinomobile.domains.messages.Message;
import gameplay.casinomobile.domains.messages.TableLimit;
import gameplay.casinomobile.events.EventCloseGoodRoadGame;
import gameplay.casinomobile.events.EventGoFullGoodRoadGame;
import gameplay.casinomobile.events.EventRefreshBalance;
import gameplay.casinomobile.events.EventResetLongTimeNotBet;
import gameplay.casinomobile.events.EventSelectedChip;
import gameplay.casinomobile.net.Client;
import gameplay.casinomobile.utils.CommonUtils;
import gameplay.casinomobile.utils.Configuration;
import gameplay.casinomobile.utils.LiveHostUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Map;

import javax.inject.Inject;

import org.codehaus.jackson.JsonNode;
import org.codehaus.jackson.node.ArrayNode;
import org.codehaus.jackson.node.ObjectNode;

// control chính của game GoodRoadReminder.
public abstract class GoodRoadGame extends RelativeLayout {

    /**
     * Shows the pending and placed totals; betOn and rebetOn read its pending total to check a new
     * chip against the player's balance.
     */
    public GoodRoadSummary summary;
    public Panel trendsPanel;
    @BindView(R.id.betArea)
    public BetArea betArea;
    public GoodRoadCenterPanel centerPanel;
    public GoodRoadRightPanel rightPanel;
    @BindView(R.id.countdown)
    public Countdown countdown;
    public GameInfo gameInfo;
    /**
     * Bet-spot layout whose bet types are wired up in setupBetArea; a subclass must assign it
     * before that runs.
     */
    protected BetAreaOptimize ba;
    /**
     * Maps each bet type key to its chip pile; setupBetArea rebuilds it from scratch.
     */
    private HashMap<String, ChipsPileSimple> chipsList;
    @Inject
    User mPlayer;
    @Inject
    Bus mBus;
    @Inject
    Client mClient;
    /**
     * Holds pending, committing and confirmed chips per bet type; every bet, undo, cancel and
     * settle step goes through it.
     */
    ActionsManager mActionsManager;
    /**
     * Set by exit and read by the delayed toast in stopBet, so that toast is skipped once the view
     * has been torn down.
     */
    protected boolean isGameExit = false;
    private Unbinder unbinder;


    @BindView(R.id.txt_game_title) TextView txtGameTitle;
    @BindView(R.id.img_background) ImageView imgBackground;
    @BindView(R.id.txt_limit) TextView txtLimit;
    @BindView(R.id.rv_limit)
    RecyclerView rvLimit;
    @BindView(R.id.icon_delete) ImageButton iconClose;

    public GoodRoadGame(Context context, int tableID) {
        super(context);
        // By this point the field initializers (including singleTapDectector) have already run
        // after super(context), so initialize can use them.
        initialize(context, tableID);
    }

    private void initialize(Context context, int tableID) {
        // Inflation must come before ButterKnife.bind, because the @BindView fields are looked up
        // in the inflated children.
        RelativeLayout.inflate(context, getLayout(), this);

        unbinder = ButterKnife.bind(this);

        mActionsManager = new ActionsManager(true);
        // Order matters: setGameInfo writes into summary and the title view, so the summary has to
        // be found first; setUpButtonClose and the bet areas also read gameInfo, so they come
        // after it.
        setupSummary();
        setupTrendsPanel();
        setGameInfo(createGameInfo(tableID));
        setupBetAreas();
        initCenterPanel();
        initRightPanel();
        setUpButtonClose();

        countdown.setVisibility(GONE);

        // Hook for subclasses, called after all base wiring is done; the base version does
        // nothing.
        afterInitialize();
    }
    // setup icon xoa phong
    private void setUpButtonClose(){
        // Picks the close icon from the table's studio code 1, 2 or 3; any other code keeps the
        // icon from the layout.
        if(Configuration.tableStudio(gameInfo.tableId)==1){
            iconClose.setImageResource(R.drawable.btn_good_road_delete_blue);
        } else if(Configuration.tableStudio(gameInfo.tableId)==2) {
            iconClose.setImageResource(R.drawable.btn_good_road_delete_green);
        } else if(Configuration.tableStudio(gameInfo.tableId)==3) {
            iconClose.setImageResource(R.drawable.btn_good_road_delete_blue_light);
        }
    }

    public void setGameInfo(GameInfo gameInfo) {
        this.gameInfo = gameInfo;
        // Title is the display id, the localized game title and the numeric table id in
        // parentheses; the game code line shows shoe index and round index joined by " - ".
        txtGameTitle.setText(String.format("%s %s (%d)", Configuration.gameDisplayID(this.gameInfo.tableId),
                getResources().getString(Configuration.gameTitle(this.gameInfo.tableId)),
                this.gameInfo.tableId));
        summary.setGameCode(String.format("%s - %s", this.gameInfo.shoeIndex, this.gameInfo.roundIndex));
    }

    // khởi tạo các layout của màn live-game.
    protected void initCenterPanel() {
        setupCenterPanel();
        // Only undo, rebet, confirm and cancel are handled; the other panel buttons are left with
        // empty bodies.
        centerPanel.setListener(new RightPanelEx.RightPanelListener() {
            @Override
            public void onChangeTableClick(View v) {

            }
            @Override
            public void onUndoClick(View v) {
                undo(v);
            }
            @Override
            public void onSwitchClick(View v) {

            }
            @Override
            public void onRebetClick(View v) {
                rebet(v);
            }
            @Override
            public void onLimitClick(View v) {
                // nothing
            }

            @Override
            public void onHistoryClick(View v) {

            }

            @Override
            public void onConfirmClick(View v) {
                confirm(v);
            }
            @Override
            public void onCancelClick(View v) {
                cancel(v);
            }
        });
    }
    // khởi tạo chips selected của live-game.
    protected void initRightPanel() {
        setupRightPanel();
        rightPanel.setListener(new LeftPanelEx.LeftPanelListener() {
            @Override
            public void onHistoryClick(View v) {

            }

            @Override
            public void onChipSelected(View v, Double chipValue) {
                // The chosen chip value is only posted on the bus; betOn later reads the chip from
                // rightPanel.selectedChip.
                mBus.post(new EventSelectedChip(chipValue));
            }

            @Override
            public void onLimitClick(View v) {

            }
        });
    }

    private void cancel(View v) {
        // cancel returns the amount removed from pending, which is then taken off the pending
        // total on screen so the two stay equal.
        BigDecimal timetopend = mActionsManager.cancel();
        summary.subtractPending(timetopend);
    }

    protected void cancel() {
        BigDecimal timetopend = mActionsManager.cancel();
        summary.subtractPending(timetopend);
    }

    private void undo(View v) {
        // Undo removes the last pending action and subtracts exactly what it returned, keeping
        // summary in step with the manager.
        BigDecimal timetopend = mActionsManager.undo();
        summary.subtractPending(timetopend);
    }

    // kiểm tra mức cược tối thiểu của các loại bet đang chờ xác nhận
    private boolean checkBetMin() {
        // Stops at the first pending bet type below its minimum, e.g. 5 pending where min is 10
        // shows the minimum toast and returns false, so confirm sends nothing; types with no limit
        // entry are skipped.
        for (Map.Entry<String, BigDecimal> pendingBet : mActionsManager.getAllCurrentHasPendingBets().entrySet()) {
            BetTypeLimit betTypeLimit = gameInfo.getLimits(pendingBet.getKey());
            if (betTypeLimit != null) {
                BigDecimal minBet = new BigDecimal(betTypeLimit.min);
                if (pendingBet.getValue().compareTo(minBet) < 0) {
                    String betTypeName = CommonUtils.getBetName(getContext(), gameInfo, betTypeLimit, pendingBet.getKey());
                    showToast(String.format(getContext().getString(R.string.minimum_bets), betTypeName, Configuration.currencyFormatter.format(minBet)));
                    return false;
                }
            }
        }
        return true;
    }

    // xác nhận place bet
    private void confirm(View v) {
        if (gameInfo == null) return;

        // Nothing is sent unless there are pending chips and every pending type meets its minimum.
        if (mActionsManager.hasPendingChips() && checkBetMin()) {
            // The current time in milliseconds is both the key under which ActionsManager parks
            // this batch and the "time" field of the message, so betSucceed and betFailed can find
            // the batch again.
            String time = Long.toString(System.currentTimeMillis());
            Hashtable<String, BigDecimal> pendingChips = mActionsManager.committing(time);
            Message commitBet = new Message("vbet");
            // cat and amount are parallel arrays: entry i of amount belongs to bet type i of cat.
            ArrayNode cat = commitBet.content.putArray("cat");
            ArrayNode amount = commitBet.content.putArray("amount");
            for (Map.Entry<String, BigDecimal> chips : pendingChips.entrySet()) {
                // Zero amounts are left out of the message; each sent amount leaves the pending
                // total because it is now committing.
                if (chips.getValue().compareTo(BigDecimal.ZERO) > 0) {
                    cat.add(chips.getKey());
                    amount.add(chips.getValue());
                    summary.subtractPending(chips.getValue());
                }
            }
            commitBet.content.put("table", gameInfo.tableId);
            commitBet.content.put("from", "grr_android");
            commitBet.content.put("time", time);
            commitBet.content.put("round", gameInfo.roundId);
            mClient.send(commitBet);

            // Tells listeners a bet was just sent so their idle-betting timer can restart.
            mBus.post(new EventResetLongTimeNotBet());

        }
    }

    // rebet
    private void rebet(View v) {
        // Rebet only works while betting is open; it replays the action stored for this table by
        // storePreviousAction.
        if (gameInfo.status != GameInfo.START_BET) return;
        ActionsManager.BetAction previousAction = mPlayer
                .findPreviousAction(gameInfo.tableId);
        if (previousAction != null) {
            rebetOn(previousAction);
        }

    }

    // hiển thị các thông tin của player.
    protected void setupSummary() {
        summary = (GoodRoadSummary)findViewById(R.id.summary);
    }

    public void finish() {
        gameInfo.status = GameInfo.FINISH;
    }
    // xử lý hành động khi người chơi đặt bet.
    protected void betOn(String cat, ChipsPileSimple chipsPile) {
        // Ignored unless betting is open and a chip is selected. Two checks follow: balance, then
        // the per-type maximum.
        if (gameInfo.status == GameInfo.START_BET) {
            Chip chip = rightPanel.selectedChip;
            if (chip != null) {
                BigDecimal chipValue = chip.value;
                // Find betTypeLimit
                BetTypeLimit betTypeLimit = gameInfo.getLimits(cat);
                if (betTypeLimit == null) {
                    showToast(getContext().getString(
                            R.string.unknown_bet_type));
                    return;
                }
                BigDecimal maxBet = new BigDecimal(betTypeLimit.max);
                // Update to current bet
                BigDecimal amount = chipsPile.getTotal();
                // Balance check counts everything pending plus the new chip, e.g. 50 pending plus
                // a 10 chip is 60, which is refused when the balance is 55.
                BigDecimal pending = summary.getTotalPending().add(chipValue);
                if (pending.compareTo(mPlayer.balance) > 0) {
                    showToast(getContext().getString(
                            R.string.insufficient_balance));
                    return;
                }
                // Maximum check adds the chip to what the pile already shows, e.g. pile 90 plus
                // chip 10 is 100 and is accepted when max is 100, while a 20 chip makes 110 and is
                // refused.
                BigDecimal bet = amount.add(chipValue);
                if (bet.compareTo(maxBet) <= 0) {
                    mActionsManager.betOn(cat, chipValue);
                    summary.addPending(chipValue);
                } else {
                    String betTypeName = CommonUtils.getBetName(getContext(),gameInfo, betTypeLimit, cat);
                    showToast(String.format(getContext().getString(R.string.maximum_bets), betTypeName, Configuration.currencyFormatter.format(maxBet)));
                }
            }
        }
    }

    // đăng ký chồng chip và xử lý chạm cho từng ô đặt bet
    @SuppressLint("ClickableViewAccessibility")
    protected void setupBetListener(final String typeName, ImageView ball) {
        // Each bet spot gets its own pile registered with ActionsManager under its type key, so
        // chips placed on that type are drawn on this pile.
        final ChipsPileSimple chipsPile = new ChipsPileSimple(ball, ba);
        mActionsManager.registerSimple(typeName, chipsPile);
        chipsList.put(typeName, chipsPile);

        ball.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Press highlights this spot and release clears the highlight, whether or not the
                // touch counts as a tap.
                if(event.getAction() == MotionEvent.ACTION_UP){
                    ba.highlight_ball("");
                }else if(event.getAction() == MotionEvent.ACTION_DOWN){
                    ba.highlight_ball(typeName);
                }
                // Only a touch the gesture detector reports as a single tap places a bet;
                // returning true keeps the whole touch sequence coming to this listener so the
                // detector sees it.
                if (singleTapDectector.onTouchEvent(event)) {
                    onBetTypeClick(typeName, chipsPile);
                }

                return true;
            }
        });
    }

    // xử lý xử lý người chơi click lên from đặt bet
    protected void onBetTypeClick(String cat, ChipsPileSimple chipsPile) {
        // Bet types "4" and "5" are refused with a toast once the round index passes 70; every
        // other type goes to betOn.
        if (gameInfo.roundIndex > 70
                && (cat.equals("4") ||cat.equals("5"))) {
            showToast(getContext().getString(R.string.baccarat_pairs_not_available));
        } else {

            betOn(cat, chipsPile);
        }
    }

    /**
     * Reports true only on a single tap up, which is what the bet-spot touch listener tests for.
     */
    private GestureDetector singleTapDectector = new GestureDetector(getContext(), new GestureDetector.SimpleOnGestureListener() {
        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            return true;
        }
    });

    // thông báo đặt bet thành công
    public void betSucceed(Message message) {
        // The reply's "time" value picks the batch committed under that timestamp in confirm; each
        // confirmed amount is added to the placed total and taken off the player's balance.
        Hashtable<String, BigDecimal> bets = mActionsManager.confirm(message.content.get("time").asText());
        for (Map.Entry<String, BigDecimal> bet : bets.entrySet()) {
            summary.addBet(bet.getValue());
            mPlayer.subtractBalance(bet.getValue());
            refreshBalance();
        }
    }
    // thông báo đặt bet thất bại
    public void betFailed(Message message) {
        String time = message.content.get("time").asText();
        // The failed batch goes back to pending when betting is still open, since confirm had
        // subtracted it from the pending total; once betting has closed it is cancelled instead.
        Hashtable<String, BigDecimal> bets = mActionsManager
                .commitFailed(time);
        if (gameInfo.status == GameInfo.START_BET) {
            for (Map.Entry<String, BigDecimal> bet : bets.entrySet()) {
                summary.addPending(bet.getValue());
            }

        } else {
            mActionsManager.cancel();
        }

    }
    // thông báo đã hết giờ đặt bet
    public void stopBet() {

        // Closing order: lock the chip picker and bet area, drop any unconfirmed chips, then save
        // the confirmed bets for a later rebet.
        gameInfo.status = GameInfo.STOP_BET;

        rightPanel.chipsPicker.setEnabled(false);
        rightPanel.hideChipsPicker();
        betArea.disable();
        BigDecimal canceledPending = mActionsManager.cancel();
        // The toast about unconfirmed bets appears only if something was actually cancelled, and
        // only after one second.
        if (canceledPending.compareTo(BigDecimal.ZERO) > 0) {
            postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (!isGameExit)
                        showToast(getContext().getResources().getString(R.string.msg_bets_no_confirmed));
                }
            }, 1000);

        }
        summary.resetPending();
        centerPanel.setEnabled(false);
        rightPanel.setEnabled(false);
        countdown.setVisibility(GONE);
        countdown.reset();

        // Must run before the next startBet, which clears the manager and so loses the confirmed
        // actions.
        storePreviousAction();

        SoundManager.append(R.raw.sfx_no_more_bets);
    }

    // thông báo mở thời gian đặt bet
    public void startBet() {
        gameInfo.status = GameInfo.START_BET;

        rightPanel.chipsPicker.setEnabled(true);
        betArea.enable();
        // A new betting window starts from an empty manager and a reset summary, so nothing from
        // the last round carries over.
        mActionsManager.clear();

        centerPanel.setEnabled(true);
        rightPanel.setEnabled(true);

        summary.reset();

        SoundManager.append(R.raw.sfx_place_your_bets);
        resetCounter();
    }

    // timer
    public void tick(int seconds) {
        // Negative seconds hide the countdown. The timer sound plays in the last 3 seconds on
        // turbo tables and the last 5 otherwise, e.g. 4 seconds left sounds only on a normal
        // table.
        if (seconds >= 0) {

            countdown.setVisibility(VISIBLE);
            countdown.tick(seconds);

            int startBet = Configuration.turboTable(gameInfo.tableId) ? 3 : 5;
            if (seconds <= startBet) {
                SoundManager.play(R.raw.sfx_timer);
            }

        } else {
            countdown.setVisibility(GONE);
        }

    }

    public void init() {
        // Loads limits first and leaves the bet area and both panels disabled until startBet opens
        // betting.
        setupLimit();
        betArea.setEnabled(false);
        centerPanel.setEnabled(false);
        rightPanel.setEnabled(false);
        countdown.setVisibility(GONE);
    }

    // show toast
    public void showToast(String message) {
        Toast toast = Toast.makeText(getContext(), message, Toast.LENGTH_SHORT);
        // In portrait the toast is centred; in landscape it keeps the default position.
        if (!Configuration.landscapeOrientation()) {
            toast.setGravity(Gravity.CENTER, 0, 0);
        }
        toast.show();
    }

    public void showTrends(RoundResults<GameResult> results) {
        trendsPanel.show(results);
    }

    public void newShoe() {
        // A new shoe drops all chips and trend rows and locks the bet area until the next
        // startBet.
        mActionsManager.clear();
        trendsPanel.clear();
        trendsPanel.clearTitle();
        betArea.disable();
    }

    public abstract void resetCounter();

    protected void setupBetArea() {
        // Rebuilds the pile map, then registers a listener and pile for every bet type that ba
        // lists.
        chipsList = new HashMap<>();
        for (Map.Entry<String, ImageView> betType : ba.getBetTypesList().entrySet()) {
            setupBetListener(betType.getKey(), betType.getValue());
        }
    }

    protected void setupCenterPanel() {
        centerPanel = (GoodRoadCenterPanel)findViewById(R.id.centerPanel);
    }

    protected void setupTrendsPanel() {
        // The field is typed as Panel, so the TrendsPanel cast is needed to hide the header.
        trendsPanel = (TrendsPanel)findViewById(R.id.trends_panel);
        ((TrendsPanel) trendsPanel).hideTrendHeader();
    }

    protected abstract void setupBetAreas();

    private void setupRightPanel() {
        // The chip panel is bound from the leftPanel id even though it is kept as the right panel.
        rightPanel = (GoodRoadRightPanel)findViewById(R.id.leftPanel);
    }


    public abstract void deal(DealMessage dm);
    public abstract GameResult createResult(ObjectNode node);
    protected abstract GameInfo createGameInfo(int tableID);

    /**
     * Empty defaults that only some game types override.
     */
    public void bullFightRank(Message m) {};
    public void showPayouts(Message m) {};
    public void showActiondown(Message m) {};
    public void showPowerup(int powerUp) {};
    public void squeezeRollbackSucceed(Message m) {}


    protected abstract int getLayout();
    public abstract void clearCard(ClearCardMessage message);

    /**
     * Empty hook run at the end of initialize.
     */
    protected void afterInitialize() {}
    protected String getBankerBetType() { return "1"; }
    protected String getPlayerBetType() { return "2"; }


    public void newShoeFromInfo() {

    }

    public void rollbacksucceed() {
        showToast(getResources().getString(R.string.game_result_updated));
    }

    /**
     * A voided hand resets everything for the round: counter, balance refresh, bet area, manager
     * and summary.
     */
    public void voidhandsucceed() {
        showToast(getResources().getString(R.string.game_voided));
        resetCounter();
        refreshBalance();
        betArea.disable();
        mActionsManager.clear();
        summary.reset();
    }

    public void commitSucceed(GameResult result) {
        // Lights the winning bet spots, then lets the result announce itself.
        betArea.highlight(result);
        result.annouceResult();
    }

    /**
     * Extra per-action check for rebets that subclasses may override; the base version accepts
     * every action.
     */
    protected boolean additionRebetActionValidation(ActionsManager.SingleAction singleAction) {
        return true;
    }

    protected void rebetOn(ActionsManager.BetAction betAction) {
        boolean valid = true;

        // All-or-nothing: the whole previous action is first checked against the balance together
        // with what is pending, then each part against its limit, and it is applied only if every
        // part passes.
        BigDecimal pending = summary.getTotalPending().add(betAction.total());
        if (pending.compareTo(mPlayer.balance) > 0) {
            valid = false;
            showToast(getContext().getString(R.string.insufficient_balance));
            return;
        } else {
            // Validate action and update if only all actions valid.
            Iterator<ActionsManager.SingleAction> actions = ((ActionsManager.MultiAction) betAction.copy()).actions.iterator();
            while (actions.hasNext()) {
                ActionsManager.SingleAction action = actions.next();
                BigDecimal amount = action.total();



                BetTypeLimit betTypeLimit = gameInfo.getLimits(action.type);
                if (betTypeLimit == null) {
                    valid = false;
                    showToast(getContext().getString(R.string.unknown_bet_type));
                    break;
                }

                if (!additionRebetActionValidation(action)) {
                    valid = false;
                    break;
                }

                // Validate maximum bet amount
                BigDecimal maxBet = new BigDecimal(betTypeLimit.max);
                // Limit is checked against what is already placed on that type plus this part,
                // e.g. 80 placed plus a 30 part is 110 and fails a max of 100.
                BigDecimal total = mActionsManager.placedAmount(action.type).add(amount);
                if (total.compareTo(maxBet) > 0) {

                    valid = false;
                    String betTypeName = CommonUtils.getBetName(getContext(),gameInfo, betTypeLimit, action.type);
                    showToast(String.format(getContext().getString(R.string.maximum_bets), betTypeName,Configuration.currencyFormatter.format(maxBet)));
                    break;
                }
            }
        }

        if (valid) {
            summary.addPending(betAction.total());
            mActionsManager.betOn(betAction);
        }

    }


    public void dealFromCards(DealMessage message) {
        deal(message);
    }

    public void losing() {
        // Nothing
    }

    public void reward() {
        refreshBalance();
    }

    private void refreshBalance() {
        mBus.post(new EventRefreshBalance());

    }

    public void showNotice(Message message) {
        // The message's "value" is looked up as a string resource name at run time; a name with no
        // match returns 0 and shows nothing.
        String key = message.content.get("value").asText();
        int id = getResources().getIdentifier(key, "string", getContext().getPackageName());
        if (id > 0) {
            showToast(getResources().getString(id));
        }
    }

    public RoundResults<GameResult> createResults(Message message) {
        ObjectNode content = message.content;
        RoundResults<GameResult> result = new RoundResults<GameResult>();
        result.table = message.tableId();
        result.value = new ArrayList<GameResult>();
        // Each object in the "value" array becomes one GameResult through the subclass's
        // createResult.
        ArrayNode value = (ArrayNode)content.get("value");
        Iterator<JsonNode> itr = value.iterator();
        while (itr.hasNext()) {
            ObjectNode obj = (ObjectNode)itr.next();
            result.add(createResult(obj));
        }
        return result;
    }

    public GameInfo getGameInfo() {
        return gameInfo;
    }

    protected abstract void setBackgroundParent(int tableID);


    public void currentBets(CurrentBets currentBets) {
        // Restores bets already placed on the server: they go in as placed amounts, not pending
        // ones, so confirm will not resend them.
        for (Bet bet : currentBets.value) {
            mActionsManager.placeOn(bet.type, bet.betAmount);
            summary.addBet(bet.betAmount);
        }
    }

    private GoodRoadLimitAdapter goodRoadLimitAdapter;

    public void setupLimit() {
        // The selected limit fills the min - max label; the table limit list feeds the picker.
        Limit limit = mPlayer.findSelectedLimit(gameInfo.tableId);
        TableLimit tableLimit = mPlayer.findTableLimit(gameInfo.tableId);

        txtLimit.setText(String.format("%s - %s", Configuration.formatDecimal(limit.min, false), Configuration.formatDecimal(limit.max, false)));

        // If the limit list is open when limits change, it is closed and the user is told the
        // limit changed.
        if (rvLimit.getVisibility() == VISIBLE) {
            rvLimit.setVisibility(View.GONE);
            showToast(getContext().getString(R.string.limit_changed));
        }

        // The layout manager, divider and adapter are created only once; later calls just push the
        // new data into the same adapter.
        if (goodRoadLimitAdapter == null) {
            LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
            rvLimit.setLayoutManager(layoutManager);
            goodRoadLimitAdapter = new GoodRoadLimitAdapter(tableLimit, limit.id, getContext(), mBus);
            rvLimit.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));
            rvLimit.setAdapter(goodRoadLimitAdapter);
        } else {
            goodRoadLimitAdapter.updateData(tableLimit, limit.id);
        }
    }

    @OnClick(R.id.txt_limit)
    public void onTxtLimitClick()
    {
        rvLimit.setVisibility(rvLimit.getVisibility() == VISIBLE ? View.GONE : VISIBLE);
    }

    @OnClick(R.id.tv_go_full)
    public void onTvGoFullClick()
    {

        // Clears the shared live-host priority flag before asking listeners to open this table in
        // full.
        LiveHostUtils.isLiveHostPriority = false;
        mBus.post(new EventGoFullGoodRoadGame(gameInfo.tableId));
    }

    @OnClick(R.id.icon_delete)
    public void onButtonCloseClick(){
        mBus.post(new EventCloseGoodRoadGame());
    }

    public void winning(String msg) {
        showToast(msg);
        SoundManager.append(R.raw.sfx_congratulations_you_win);
    }

    public void enter() {
        setBackgroundParent(gameInfo.tableId);

    }

    /**
     * Confirmed bets are saved only while betting is open, and before the manager is cleared.
     * After this the view fields and gameInfo are null and the views are unbound, so no other game
     * method may be called on this instance.
     */
    public void exit() {
        isGameExit = true;
        trendsPanel.clear();
        summary.reset();
        if (gameInfo.status == GameInfo.START_BET) {
            storePreviousAction();
        }
        mActionsManager.clear();
        betArea.disable();
        countdown.setVisibility(GONE);
        countdown.reset();
        SoundManager.stopAll();
        betArea.exit();
        trendsPanel = null;
        summary = null;
        mActionsManager = null;
        betArea = null;
        countdown = null;
        centerPanel = null;
        rightPanel = null;
        gameInfo = null;
        if (unbinder != null)
            unbinder.unbind();
    }

    // store lastest action
    public void storePreviousAction() {
        // Merges all confirmed actions of the round; only a total above zero replaces the stored
        // rebet action for this table.
        ActionsManager.BetAction action = mActionsManager.combineConfirmedActions();
        if (action.total().compareTo(BigDecimal.ZERO) > 0) {
            mPlayer.storePreviousAction(gameInfo.tableId, action);
        }
    }

    public int getOrientation() {
        return ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;
    }



}
