/*
 * Drives a six-card, two-sided table view: dealt cards are placed into a full-size card holder and
 * an optional small mirror holder, and point counters pick the banker or player side by position
 * parity (even is banker, odd is player). Positions 5 and 6 are dealt face down, and during the
 * countdown one of them is shown in a curl view for squeezing, chosen by which side carries more
 * stake. When the countdown reaches zero or a commit succeeds, every card is revealed, with the
 * squeezed side's cards opened before the other side's. Callbacks come from the base game and from
 * the injected event bus, which is registered on construction and unregistered in exit.
 */
package gameplay.casinomobile.controls;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.lzyzsd.circleprogress.DonutProgress;
import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;

import gameplay.casinomobile.R;
import gameplay.casinomobile.controls.basic.PointCounter;
import gameplay.casinomobile.controls.betarea.SuperThreepicturesBetArea;
import gameplay.casinomobile.controls.cards.CardCurlView;
import gameplay.casinomobile.controls.cards.FullCardsHolder;
import gameplay.casinomobile.controls.cards.SmallFullCardsHolder;
import gameplay.casinomobile.core.BaseActivity;
import gameplay.casinomobile.domains.Card;
import gameplay.casinomobile.domains.GameInfo;
import gameplay.casinomobile.domains.GameResult;
import gameplay.casinomobile.domains.RoundResults;
import gameplay.casinomobile.domains.SuperThreepicturesResult;
import gameplay.casinomobile.domains.messages.ClearCardMessage;
import gameplay.casinomobile.domains.messages.DealMessage;
import gameplay.casinomobile.domains.messages.Message;
import gameplay.casinomobile.events.EventOpenCard;
import gameplay.casinomobile.events.EventShowHint;
import gameplay.casinomobile.events.EventShowPayout;
import gameplay.casinomobile.games.SuperThreepicturesTypes;
import gameplay.casinomobile.utils.Configuration;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

import org.codehaus.jackson.JsonNode;
import org.codehaus.jackson.node.ArrayNode;
import org.codehaus.jackson.node.ObjectNode;

public class SuperThreepicturesGame extends Game {

    public SuperThreepicturesGame(Context context, int tableId) {
        // Dependencies must be injected before mBus is used, so inject has to precede register;
        // otherwise mBus is still null here.
        super(context, tableId);

        ((BaseActivity) context).inject(this);
        mBus.register(this);

        btnSqueeze.setOnTouchListener(clickToggleSqueezeListener);
        updateSqueezeIcon(mPlayer.manualSqueeze);
    }

    @Override
    protected void afterInitialize() {
        // Both counters share a single calculator instance.
        this.bankerCounter.calculator = this.playerCounter.calculator = new PointCounter.SuperThreepicturesPointCalculator();

        cardsPanelSmall = (RelativeLayout) findViewById(R.id.cards_panel_small);
        cardsHolderSmall = (SmallFullCardsHolder) findViewById(R.id.cards_holder_small);

        // Each holder receives its own copy of this order list, so changes one holder makes to its
        // list do not reach the other.
        List<Integer> positionDef = Arrays.asList(5, 2, 3, 4, 1, 6);
        cardsHolder.setupPositionList(new ArrayList<Integer>(positionDef));
        cardsHolder.setupRotate(false);

        if (cardsHolderSmall != null) {
            cardsHolderSmall.setupPositionList(new ArrayList<Integer>(positionDef));
            cardsHolderSmall.setupRotate(false);
        }
    }

    @OnClick(R.id.logo)
    public void onLogoClick(View sender) {
        mBus.post(new EventShowPayout(sender));
    }

    @Override
    public int getOrientation() {
        return ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT;
    }

    @Override
    public void commitSucceed(GameResult result) {
        // Opens all six positions (openCard skips empty ones) and hides the squeeze card at once,
        // without the flip animation.
        super.commitSucceed(result);
        for (int i = 1; i <= 6; i++)
            openCard(i);
        hideSqueezeCard(0, false);
    }

    @Override
    protected GameInfo createGameInfo(int tableId) {
        return new GameInfo(new SuperThreepicturesTypes(), tableId, 11);
    }

    @Override
    public GameResult createResult(ObjectNode resultNode) {
        // Builds a result from the node's result, roundid, shoe, round and cards fields; the table
        // comes from this game rather than the JSON.
        SuperThreepicturesResult result = new SuperThreepicturesResult(resultNode.get("result").asText());

        result.table = this.gameInfo.tableId;
        result.roundId = resultNode.get("roundid").asInt();
        result.shoe = resultNode.get("shoe").asInt();
        result.round = resultNode.get("round").asInt();
        result.cards = resultNode.get("cards").asText();

        return result;
    }

    @Override
    public RoundResults<GameResult> createResults(Message message) {
        ObjectNode content = message.content;

        RoundResults<GameResult> roundResults = new RoundResults<GameResult>();
        roundResults.table = message.tableId();
        roundResults.value = new ArrayList<GameResult>();
        // Each element of the value array becomes one result, passed through createResult in array
        // order to head.
        ArrayNode resultsArr = (ArrayNode) content.get("value");
        for (JsonNode node : resultsArr) {
            roundResults.head(this.createResult((ObjectNode) node));
        }

        return roundResults;
    }

    @Override
    public void deal(DealMessage message) {
        // Positions 1 to 5 are placed after 1800 ms, while position 6 keeps a delay of 0.
        long delay = 0;

        if (message.pos <= 5) {
            delay = 1800;
        }

        // In the finished state, cards are placed immediately and face up, and their points are
        // counted right away, since nothing is left to squeeze.
        if (this.gameInfo.status == GameInfo.FINISH) {

            this.cardsHolder.placeWithDelay(message.pos, message.card, 0);
            this.updateCardPoint(message.pos);

            if (cardsHolderSmall != null) {
                cardsHolderSmall.placeWithDelay(message.pos, message.card, 0);
            }

        } else {

            this.cardsHolder.placeWithDelay(message.pos, message.card, delay);

            // Positions 5 and 6 stay covered and are not counted here; their points are added
            // later by revealCard when they are opened.
            if (message.pos >= 5) {
                this.cardsHolder.coverup(message.pos);
            } else {
                this.updateCardPoint(message.pos);
            }

            if (cardsHolderSmall != null) {
                cardsHolderSmall.placeWithDelay(message.pos, message.card, delay);
                if (message.pos >= 5)
                    cardsHolderSmall.coverup(message.pos);
            }
        }
    }

    @Override
    public void enter() {
        super.enter();
        // Runs after super.enter so that the heights read from the views feed the portrait size
        // calculation.
        setupPortraitLayout();
        blinkView(btnSqueeze);
        setupVideoBackground();
    }

    @Override
    public void exit() {
        super.exit();
        // Views are cleared to null here, so any delayed runnables that fire afterwards must check
        // isGameExit before touching them.
        if (squeezeCard != null)
            squeezeCard.exit();
        squeezeCard = null;
        this.bankerCounter = null;
        this.playerCounter = null;
        this.summary = null;
        this.cardsPanel = null;
        this.cardsHolder = null;
        cardsPanelSmall = null;
        cardsHolderSmall = null;
        mBus.unregister(this);
    }

    protected PointCounter getPointCounter(int pos) {
        // Example: position 4 goes to the banker counter and position 5 to the player counter.
        if (pos % 2 == 0) {
            return this.bankerCounter;
        } else {
            return this.playerCounter;
        }
    }

    protected void hideSqueezeCard(long delay, final boolean animatedClose) {
        // An animated close speeds the curl up to 20 and flips the card; either way it is hidden
        // after the delay, unless the game has exited by then.
        if (animatedClose) {
            squeezeCard.SetCurlSpeed(20);
            squeezeCard.autoFlip();
        }
        postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!isGameExit)
                    squeezeCard.setVisibility(View.GONE);
            }
        }, delay);
    }

    @Override
    public void init() {
        super.init();
        resetCounter();
    }

    protected boolean isEnableSqueeze() {
        // Adds up the stakes on B1 to B3 and on P1 to P3. It always returns true; its useful
        // outputs are haveBet and squeezeCardType.
        BigDecimal bankerBetAmount = new BigDecimal(0);
        BigDecimal playerBetAmount = new BigDecimal(0);
        boolean haveBet = false;
        for (int i = 1; i <= 3; ++i) {
            bankerBetAmount = bankerBetAmount.add(this.mActionsManager.placedAmount("B" + i));
            playerBetAmount = playerBetAmount.add(this.mActionsManager.placedAmount("P" + i));
        }
        if (bankerBetAmount.compareTo(BigDecimal.ZERO) > 0 || playerBetAmount.compareTo(BigDecimal.ZERO) > 0)
            haveBet = true;
        this.haveBet = haveBet;
        // The banker side is squeezed only when its total is strictly larger; a tie, including no
        // bets at all, gives "p".
        squeezeCardType = bankerBetAmount.compareTo(playerBetAmount) > 0 ? "b" : "p";

        return true;
    }

    @Override
    public void newShoeFromInfo() {
        // Only in portrait does a new shoe clear the trends panel, which gets an empty result list
        // for this table.
        if (!Configuration.landscapeOrientation()) {
            RoundResults<GameResult> roundResults = new RoundResults<GameResult>();
            roundResults.table = gameInfo.tableId;
            roundResults.value = new ArrayList<GameResult>();
            trendsPanel.show(roundResults);
        }
    }

    protected void nextSqueezeCard() {
        int nextCardPos = 0;

        // The banker squeeze uses position 6 and the player squeeze uses position 5. If the chosen
        // card is missing, or the type is neither, position 0 is passed on instead.
        if (squeezeCardType == "b" && cardsHolder.exist(6)) {
            nextCardPos = 6;
        } else if (squeezeCardType == "p" && cardsHolder.exist(5)) {
            nextCardPos = 5;
        }
        showSqueezeCard(nextCardPos);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // The bet area is laid out again on every layout pass of this view.
        ba.initLayout(0, 0, false);
    }

    protected void openCard(final int pos) {
        if (cardsHolder.exist(pos)) {
            // Cards on the side not being squeezed are revealed later
            long delay = (pos == 2 || pos == 4 || pos == 6 ? squeezeCardType != "b" : squeezeCardType == "b") ? 1500 : 0;
            postDelayed(new Runnable() {
                @Override
                public void run() {
                    revealCard(pos);
                }
            }, delay);
        }
    }

    @Subscribe
    public void openCardEvent(EventOpenCard event) {
        // Fired when the squeezed card is opened: it is revealed and counted, and the curl view is
        // flipped and then hidden one second later.
        revealCard(event.getPos());
        hideSqueezeCard(1000, true);
    }

    @OnClick(R.id.player_pair_plus_hint)
    public void player3picHintClick(View sender) {
        mBus.post(new EventShowHint(sender, getContext().getString(R.string.super_threepictures_player_3pic_hint)));
    }

    @OnClick(R.id.banker_pair_plus_hint)
    public void banker3picHintClick(View sender) {
        mBus.post(new EventShowHint(sender, getContext().getString(R.string.super_threepictures_banker_3pic_hint)));
    }

    @OnClick(R.id.player_pp_hint)
    public void playerPairPlusHintClick(View sender) {
        mBus.post(new EventShowHint(sender, getContext().getString(R.string.super_threepictures_player_pair_plus_hint)));
    }

    @OnClick(R.id.banker_pp_hint)
    public void bankerPairPlusHintClick(View sender) {
        mBus.post(new EventShowHint(sender, getContext().getString(R.string.super_threepictures_banker_pair_plus_hint)));
    }

    @Override
    public void resetCounter() {
        this.bankerCounter.reset();
        this.playerCounter.reset();
        this.cardsHolder.reset();
        if (cardsHolderSmall != null)
            cardsHolderSmall.reset();
    }

    protected void revealCard(int pos) {
        // openCard reveals through postDelayed, so this can run after exit has set the holders to
        // null; the flag stops that.
        if (isGameExit == true)
            return;
        if (cardsHolder.exist(pos)) {
            this.cardsHolder.open(pos);
            this.updateCardPoint(pos);
            // The small holder is opened only if it holds the same position.
            if (cardsHolderSmall != null && cardsHolderSmall.exist(pos)) {
                cardsHolderSmall.open(pos);
            }
        }
    }

    @Override
    protected void setupBetAreas() {
        // The cast requires the bet area view to be a SuperThreepicturesBetArea, and ba is used
        // later by onLayout.
        this.ba = (SuperThreepicturesBetArea) this.betArea;
        this.setupBetArea();
    }

    protected void setupPortraitLayout() {
        int availableHeight = 0;
        View timeField = findViewById(R.id.time_field);
        // Adds up the heights of the fixed parts (time field, summary, trends, and the good-road
        // placeholder on long screens). These are view heights, so this needs a finished layout.
        availableHeight += timeField.getHeight() + summary.getHeight() + this.trendsPanel.getHeight();

        if (Configuration.isLongHeightScreen(getContext())) {
            int goodRoadHeight = getContext().getResources().getDimensionPixelOffset(R.dimen.good_road_placeholder_height);
            availableHeight += goodRoadHeight;
        }

        int remainHeight = this.getHeight() - availableHeight;
        // About 40% of the remaining height goes to the video and the rest to the bet area.
        // Example: 1000 px left gives a 400 px video and a 600 px bet area.
        int videoHeigh = (int) ((double) remainHeight / 2.5);
        int betAreaHeight = remainHeight - videoHeigh;

        RelativeLayout.LayoutParams videoLayoutParams = (RelativeLayout.LayoutParams) this.videoPlayer.getLayoutParams();
        // The video and the cards panel both also cover the time field height, so with a 400 px
        // video and a 60 px time field each gets 460 px.
        videoLayoutParams.height = videoHeigh + timeField.getHeight();

        Space videoPlaceholder = (Space) findViewById(R.id.video_placeholder);
        if (videoPlaceholder != null)
            videoPlaceholder.setLayoutParams(videoLayoutParams);

        // The viewport is scaled by videoScale (1.1), so it is drawn slightly larger than the
        // visible video area.
        videoPlayer.setViewport(0, 0, (int) (videoPlayer.getWidth() * videoScale), (int) (videoHeigh * videoScale));
        this.videoPlayer.setLayoutParams(videoLayoutParams);

        RelativeLayout.LayoutParams cardsPanelLayoutParams = (RelativeLayout.LayoutParams) this.cardsPanel.getLayoutParams();
        cardsPanelLayoutParams.height = videoHeigh + timeField.getHeight();
        this.cardsPanel.setLayoutParams(cardsPanelLayoutParams);

        RelativeLayout.LayoutParams betAreaLayoutParams = (RelativeLayout.LayoutParams) this.betArea.getLayoutParams();
        betAreaLayoutParams.height = betAreaHeight;
        this.betArea.setLayoutParams(betAreaLayoutParams);

        // The cards holder is sized from the video height only, without the time field.
        this.cardsHolder.setup(videoHeigh);
    }

    protected void setupVideoBackground() {
        Drawable loadingBg = getResources().getDrawable(R.drawable.table_background_super3pictures_video);
        videoPlayer.updateLoadingBackground(loadingBg);
    }

    @Override
    public void showActiondown(Message message) {
        int tick = message.content.get("tick").getIntValue();
        // A tick larger than the stored maximum marks the start of a new countdown, because
        // actionTimerMax is 0 after setup and after each countdown ends. Only then are the maximum
        // and squeeze state set up.
        if (tick > actionTimerMax) {
            actionTimerMax = tick;
            this.countdown.setmMaximum(actionTimerMax);
            this.countdown.reset();
            this.countdown.setVisibility(View.VISIBLE);

            enableSqueeze = isEnableSqueeze();
            // The squeeze card is shown only when at least 2 ticks remain at the start of the
            // countdown.
            if (enableSqueeze && tick >= 2)
                nextSqueezeCard();
        }
        this.countdown.tick(tick);

        // At zero or below, all cards are opened, the squeeze card flips and hides after one
        // second, and the timer state is reset for the next round.
        if (tick <= 0) {
            actionTimerMax = 0;
            enableSqueeze = false;
            for (int i = 1; i <= 6; i++) {
                openCard(i);
            }
            hideSqueezeCard(1000, true);
            this.countdown.setVisibility(View.GONE);
        }
    }

    @Override
    public void clearCard(ClearCardMessage message) {
    }

    protected void showSqueezeCard(int pos) {
        if (cardsHolder.exist(pos) && enableSqueeze) {
            // The card code is lowercased: its first character is the suit and its second the
            // figure, with "t" written as 10. Example: a code "HT" resolves the drawable
            // full_card_large_10h.
            String card = cardsHolder.getCardCode(pos).toLowerCase();
            String cardSuit = String.valueOf(card.charAt(0));
            String cardFigure = String.valueOf(card.charAt(1));

            String drawableName = String.format("full_card_large_%s%s", cardFigure.equals("t") ? "10" : cardFigure, cardSuit);
            int resId = getResources().getIdentifier(drawableName, "drawable", getContext().getPackageName());

            // Auto squeeze applies when the player has no stake or manual squeeze is off. Auto
            // squeeze curls slowly at speed 2, while manual squeeze uses speed 20.
            enableAutoSqueeze = !haveBet || !mPlayer.manualSqueeze;
            squeezeCard.setCoverView(enableAutoSqueeze);
            squeezeCard.setCurlView(resId, pos);
            squeezeCard.SetCurlSpeed(enableAutoSqueeze ? 2 : 20);
            squeezeCard.SetInitialEdgeOffset(0);
            squeezeCard.reset();
            squeezeCard.setVisibility(View.VISIBLE);
            if (enableAutoSqueeze) {
                squeezeCard.autoSqueeze();
            }
        }
    }

    @Override
    public void showTrends(RoundResults<GameResult> roundResults) {
        RoundResults<GameResult> currentResults = new RoundResults<GameResult>();
        currentResults.table = roundResults.table;
        currentResults.value = new ArrayList<GameResult>();

        // Walks the results from last to first, keeping only those from the current shoe, and
        // stops after the first one whose round is 1.
        for (int i = roundResults.value.size() - 1; i >= 0; i--) {
            SuperThreepicturesResult result = (SuperThreepicturesResult) roundResults.value.get(i);
            if (result.shoe == this.gameInfo.shoeIndex) {
                currentResults.head(roundResults.value.get(i));
            }
            if (result.round == 1)
                break;
        }

        this.trendsPanel.show(currentResults);
    }

    @Override
    public void squeezeRollbackSucceed(Message message) {
        showToast("Error in card dealing, resetting now...");
        // Everything after the rolled-back position is removed; a position of 0 or below clears
        // from 1. Example: pos 2 gives a start of 3, and the i == 3 case targets position 2, so
        // positions 2, 4, 5 and 6 are removed.
        int roleBackPos = message.content.get("pos").getIntValue();
        int pos = 1;
        if (roleBackPos > 0)
            pos = roleBackPos + 1;

        for (int i = pos; i <= 6; ++i) {
            int placePos = i;
            if (pos == 3 && i == 3)
                placePos = 2;
            // Each removal is applied to the parity-matched counter and to both holders, so the
            // points stay in step with the cards.
            getPointCounter(placePos).remove(placePos);
            cardsHolder.remove(placePos);
            if (cardsHolderSmall != null)
                cardsHolderSmall.remove(placePos);
        }
        hideSqueezeCard(0, false);
    }

    @Override
    public void startBet() {
        // At the start of each betting round, the countdown maximum is set from the current game
        // tick and all squeeze state is cleared. An empty type means no side is squeezed yet.
        super.startBet();
        this.countdown.setmMaximum(mPlayer.currentGame.tick);
        this.countdown.reset();

        squeezeCardType = "";
        hideSqueezeCard(0, false);
        enableSqueeze = false;
        enableAutoSqueeze = false;
        haveBet = false;
    }

    @Override
    protected void toggleVideo(boolean showVideo) {
        super.toggleVideo(showVideo);
        // The full cards panel and the small panel are shown in opposite cases: the small one is
        // visible with the video, the full one without it.
        cardsPanel.setVisibility(showVideo ? View.INVISIBLE : View.VISIBLE);
        if (cardsPanelSmall != null)
            cardsPanelSmall.setVisibility(showVideo ? View.VISIBLE : View.INVISIBLE);
    }

    protected void updateCardPoint(int pos) {
        String card = cardsHolder.getCardCode(pos);
        // An empty code means there is no card at that position, so nothing is counted.
        if (card.equals(""))
            return;
        this.getPointCounter(pos).place(pos, new Card(card).getValue(), false);
    }

    @Override
    protected void updatePool(float player, float banker) {
        if (this.playerPoolMeter == null
                || this.bankerPoolMeter == null
                || this.playerPoolAmount == null
                || this.bankerPoolAmount == null)
            return;

        float total = player + banker;
        // Each side is given as a rounded share of the combined pool. Example: 300 for player and
        // 100 for banker gives 75% and 25%.
        int playerPercentage = Math.round(player / total * 100);
        int bankerPercentage = Math.round(banker / total * 100);

        this.playerPoolMeter.setProgress(playerPercentage);
        this.playerPoolMeter.setText(playerPercentage + "%");

        // The banker meter receives its progress as a negative value.
        this.bankerPoolMeter.setProgress(bankerPercentage * -1);
        this.bankerPoolMeter.setText(bankerPercentage + "%");

        this.playerPoolAmount.setText(currencyFormatK(player));
        this.bankerPoolAmount.setText(currencyFormatK(banker));
    }

    protected void updateSqueezeIcon(boolean manualSqueeze) {
        // The icon is chosen from the manual squeeze flag: on selects the "off" drawable, off
        // selects the "on" drawable.
        this.btnSqueeze.setImageResource(manualSqueeze ? R.drawable.btn_manual_squeeze_off : R.drawable.btn_manual_squeeze_on);
    }

    @BindView(R.id.summary)
    public Summary summary;
    @BindView(R.id.cards_panel)
    public RelativeLayout cardsPanel;
    @BindView(R.id.cards_holder)
    public FullCardsHolder cardsHolder;
    /**
     * These two are looked up in afterInitialize instead of being bound, and they may be null when
     * the layout lacks the small panel; every use checks for that.
     */
    public RelativeLayout cardsPanelSmall;
    public SmallFullCardsHolder cardsHolderSmall;
    @BindView(R.id.player_counter)
    public PointCounter playerCounter;
    @BindView(R.id.banker_counter)
    public PointCounter bankerCounter;
    @BindView(R.id.squeeze_card)
    public CardCurlView squeezeCard;
    @BindView(R.id.pool_meter_player)
    public DonutProgress playerPoolMeter;
    @BindView(R.id.pool_meter_banker)
    public DonutProgress bankerPoolMeter;
    @BindView(R.id.pool_amount_player)
    public TextView playerPoolAmount;
    @BindView(R.id.pool_amount_banker)
    public TextView bankerPoolAmount;
    @BindView(R.id.btn_manual_squeeze)
    public ImageButton btnSqueeze;

    @Inject
    Bus mBus;

    protected float videoScale = 1.1f;
    /**
     * Largest tick seen in the current countdown; it is 0 between countdowns.
     */
    private int actionTimerMax = 0;
    private boolean enableSqueeze = false;
    protected boolean enableAutoSqueeze = false;
    protected boolean haveBet = false;

    /**
     * Holds "b", "p" or "" and is compared by reference, so it only matches the literals assigned
     * in this class.
     */
    protected String squeezeCardType;

    @Override
    protected int getLayout() {
        return R.layout.fragment_super_threepictures;
    }

    /**
     * Flips manual squeeze on finger release and always returns true, which consumes the touch
     * gesture.
     */
    private View.OnTouchListener clickToggleSqueezeListener = new View.OnTouchListener() {

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                mPlayer.manualSqueeze ^= true;
                updateSqueezeIcon(mPlayer.manualSqueeze);
            }
            return true;
        }
    };

    @Override
    protected String getPlayerBetType() {
        return "P1";
    }

    @Override
    protected String getBankerBetType() {
        return "B1";
    }
}
