/*
 * Baccarat table view built on Game, using the baccarat layout with counters, card holders,
 * summary and optional pool meters bound by ButterKnife. Deal and clear messages send each card
 * position to the banker or player counter by parity, and also to the main card holder and, when
 * present, the small one. Bet types "4", "5", "8"–"11" and "12" are refused after round 60, both
 * on a direct click and on a rebet. When the game is entered, landscape zooms the video, while
 * portrait splits the measured height between video and bet area. exit drops the view references,
 * so per-round methods must not run afterwards.
 */
package gameplay.casinomobile.controls;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Optional;

import com.github.lzyzsd.circleprogress.DonutProgress;

import gameplay.casinomobile.R;
import gameplay.casinomobile.controls.basic.PointCounter;
import gameplay.casinomobile.controls.betarea.ActionsManager;
import gameplay.casinomobile.controls.betarea.BaccaratBetArea;
import gameplay.casinomobile.controls.betarea.ChipsPileSimple;
import gameplay.casinomobile.controls.cards.FullCardsHolder;
import gameplay.casinomobile.controls.cards.SmallFullCardsHolder;
import gameplay.casinomobile.domains.BaccaratResult;
import gameplay.casinomobile.domains.Card;
import gameplay.casinomobile.domains.GameInfo;
import gameplay.casinomobile.domains.GameResult;
import gameplay.casinomobile.domains.messages.ClearCardMessage;
import gameplay.casinomobile.domains.messages.DealMessage;
import gameplay.casinomobile.events.EventShowHint;
import gameplay.casinomobile.events.EventShowPayout;
import gameplay.casinomobile.games.BaccaratTypes;
import gameplay.casinomobile.utils.Configuration;

import java.math.BigDecimal;

import org.codehaus.jackson.node.ObjectNode;

public class BaccaratGame extends Game {
    @BindView(R.id.banker_counter) public PointCounter bankerCounter;
    @BindView(R.id.cards_holder) public FullCardsHolder cardsHolder;
    @BindView(R.id.cards_panel) public RelativeLayout cardsPanel;
    @BindView(R.id.player_counter) public PointCounter playerCounter;
    @BindView(R.id.pool_meter_player) public DonutProgress playerPoolMeter;
    @BindView(R.id.pool_meter_banker) public DonutProgress bankerPoolMeter;
    @BindView(R.id.pool_amount_player) public TextView playerPoolAmount;
    @BindView(R.id.pool_amount_banker) public TextView bankerPoolAmount;
    @BindView(R.id.summary) public Summary summary;
    /**
     * Looked up in afterInitialize rather than bound, so both stay null when the layout lacks
     * them, hence the null checks wherever they are used.
     */
    public RelativeLayout cardsPanelSmall;
    public SmallFullCardsHolder cardsHolderSmall;
    /**
     * Scale applied to the portrait video viewport: 1.2 draws the video 20% larger than the player
     * view.
     */
    protected float videoScale = 1.2f;

    public BaccaratGame(Context context, int tableId) {
        super(context, tableId);
    }

    @Override
    protected boolean additionRebetActionValidation(ActionsManager.SingleAction sa) {
        String betType = sa.type;

        //	Pair, natural and super6 bets are not rebet after round 60
        if(gameInfo.roundIndex > 60 && (betType.equals("4") || betType.equals("5")))
        {
            if(sa.amount.compareTo(BigDecimal.ZERO) > 0)
            {
                showToast(getContext().getString(R.string.baccarat_pairs_not_available));
                return false;
            }
        }
        else if(gameInfo.roundIndex > 60 && (betType.equals("8") || betType.equals("9")
                || betType.equals("10") || betType.equals("11")))
        {
            if(sa.amount.compareTo(BigDecimal.ZERO) > 0)
            {
                showToast(getContext().getString(R.string.baccarat_natural_not_available));
                return false;
            }
        }
        else if (gameInfo.roundIndex > 60 && betType.equals("12")) {
            if (sa.amount.compareTo(BigDecimal.ZERO) > 0) {
                showToast(getContext().getString(R.string.baccarat_super6_not_available));
                return false;
            }
        }

        return true;
    }

    @Override
    protected void afterInitialize() {
        cardsPanelSmall = (RelativeLayout)findViewById(R.id.cards_panel_small);
        cardsHolderSmall = (SmallFullCardsHolder)findViewById(R.id.cards_holder_small);

        // On commission tables the payout flag is hidden and the banker payout text shown. The
        // flag lives in the game view in landscape and in the bet area in portrait.
        if(Configuration.isCommissionBaccarat(gameInfo.tableId)) {
            View v;

            if (Configuration.landscapeOrientation())
                v = findViewById(R.id.payout_flag);
            else
                v = ba.findViewById(R.id.payout_flag);

            if(v != null)
                v.setVisibility(View.GONE);

            v = ba.findViewById(R.id.bet_banker_payout_text);
            if(v != null)
                v.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void clearCard(ClearCardMessage ccm) {
        // The same value chooses the counter by parity and names the position to remove.
        getPointCounter(ccm.value).remove(ccm.value);
        cardsHolder.remove(ccm.value);

        if(cardsHolderSmall != null)
            cardsHolderSmall.remove(ccm.value);
    }

    @Override
    protected GameInfo createGameInfo(int tableId) {
        BaccaratTypes types = new BaccaratTypes();
        return new GameInfo(types, tableId, Configuration.isCommissionBaccarat(tableId) ? 1 : 301);
    }

    @Override
    public GameResult createResult(ObjectNode rootNode) {
        // Reads "roundid", "shoe", "round" and "cards" from the root node; with Jackson, a missing
        // key returns null from get and the asInt/asText call throws.
        BaccaratResult result = new BaccaratResult(rootNode.get("result").asText());
        result.table = gameInfo.tableId;
        result.roundId = rootNode.get("roundid").asInt();
        result.shoe = rootNode.get("shoe").asInt();
        result.round = rootNode.get("round").asInt();
        result.cards = rootNode.get("cards").asText();
        return result;
    }

    @Override
    public void deal(DealMessage dm) {
        // The counter gets the point value capped at 10, while the card holders receive the raw
        // card.
        getPointCounter(dm.pos).place(dm.pos, getCardValue(new Card(dm.card)), true);
        cardsHolder.place(dm.pos, dm.card, true);

        if(cardsHolderSmall != null)
            cardsHolderSmall.place(dm.pos, dm.card, true);
    }

    @Override
    public void enter() {
        super.enter();

        if (Configuration.landscapeOrientation(getContext())) {
            zoomVideo();
        } else
            setupPortraitLayout();

        setupTableBg();
        setupVideoBackground();
    }

    @Override
    public void exit() {
        super.exit();

        // After exit these are null, so resetCounter, deal and clearCard would throw; toggleVideo
        // returns early instead.
        bankerCounter = null;
        playerCounter = null;
        summary = null;
        cardsPanel = null;
        cardsHolder = null;
        cardsPanelSmall = null;
        cardsHolderSmall = null;
    }

    /**
     * Values above 10 count as 10: a card of value 12 scores 10, and a 7 stays 7.
     */
    protected int getCardValue(Card card) {
        int v = card.getValue();
        if(v > 10)
            v = 10;
        return v;
    }

    protected PointCounter getPointCounter(int pos) {
        // Even positions go to the banker and odd ones to the player, for example pos 0 → banker
        // and pos 3 → player.
        return pos%2 == 0 ? bankerCounter : playerCounter;
    }

    @Override
    public void init() {
        super.init();
        // The counters are cleared after the base init, so each new init starts with empty hands.
        resetCounter();
    }

    @Override
    protected void onBetTypeClick(String betType, ChipsPileSimple chips) {

        // Applies the same round-60 rule as the rebet check, but without the amount test: a
        // restricted type shows a toast and no bet is placed.
        if(gameInfo.roundIndex > 60 && (betType.equals("4") || betType.equals("5")))  {
            showToast(getContext().getString(R.string.baccarat_pairs_not_available));
        }
        else if(gameInfo.roundIndex > 60 && (betType.equals("8") || betType.equals("9")
              || betType.equals("10") || betType.equals("11")))
        {
            showToast(getContext().getString(R.string.baccarat_natural_not_available));
        }
        else if (gameInfo.roundIndex > 60 && betType.equals("12")) {
            showToast(getContext().getString(R.string.baccarat_super6_not_available));
        }
        else {
            betOn(betType, chips);
        }
        // Runs after every click, whether the bet was placed or refused.
        ba.highlight_ball("");
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    @Override
    protected void onLayout(boolean change, int l, int t, int r, int b) {
        super.onLayout(change, l, t, r, b);

        // Re-runs the bet area layout on every layout pass.
        ba.initLayout(0,0,false);
    }

    @OnClick(R.id.super6_hint)
    @Optional
    public void onSuper6HintClicked(View view) {
        mBus.post(new EventShowHint(view, getContext().getString(R.string.super98_super6_plus_hint)));
    }

    @OnClick(R.id.super6_payout)
    @Optional
    public void onSuper6PayoutClicked(View view) {
        mBus.post(new EventShowPayout(view));
    }

    @Override
    public void resetCounter() {
        // The counters and main holder must still be bound; only the small holder may be absent.
        bankerCounter.reset();
        playerCounter.reset();
        cardsHolder.reset();

        if(cardsHolderSmall != null)
            cardsHolderSmall.reset();
    }

    @Override
    protected void setupBetAreas() {
        // Throws ClassCastException if the bet area is not a BaccaratBetArea; subclasses override
        // this to cast to their own bet area.
        ba = (BaccaratBetArea) betArea;
        setupBetArea();

    }

    /**
     * Relies on measured heights, so it only gives sizes after layout (getHeight is 0 before). The
     * reserved height is time field + summary + trends, plus the good-road placeholder on long
     * screens. The remainder is split 1/2.5 to video and the rest to the bet area, for example
     * 1000 available → video 400, bet area 600.
     */
    protected void setupPortraitLayout() {
        View timeField = findViewById(R.id.time_field);

        int preferredHeight = 0
                + timeField.getHeight()
                + summary.getHeight() // Summary
                + trendsPanel.getHeight()
                ;
        if(Configuration.isLongHeightScreen(getContext()))
            preferredHeight += getContext().getResources().getDimensionPixelOffset(R.dimen.good_road_placeholder_height);
        int availableHeight = getHeight() - preferredHeight;

        int videoHeight = (int) (availableHeight / 2.5d);
        int baHeight = availableHeight - videoHeight;

        ViewGroup.LayoutParams lp = videoPlayer.getLayoutParams();

        ((RelativeLayout.LayoutParams)lp).height = videoHeight + timeField.getHeight();

        // The placeholder and the video player are given the same LayoutParams instance, so they
        // share one height.
        Space s = (Space) findViewById(R.id.video_placeholder_port);

        if(s != null)
            s.setLayoutParams(lp);

        // With videoScale 1.2, a 500×400 video area gives a 600×480 viewport at offset 0,0.
        int vpw = (int) (videoPlayer.getWidth() * videoScale);
        int vph = (int) (videoHeight * videoScale);

        int dx = 0;
        int dy = 0;

        if(gameInfo.tableId != 303 && gameInfo.tableId != 353)
            videoPlayer.setViewport(dx, dy, vpw, vph);

        videoPlayer.setLayoutParams(lp);

        // The cards panel takes the video share without the time field height, and the card holder
        // is set up with that same height.
        lp = cardsPanel.getLayoutParams();
        ((RelativeLayout.LayoutParams)lp).height = videoHeight;
        cardsPanel.setLayoutParams(lp);

        lp = betArea.getLayoutParams();
        ((RelativeLayout.LayoutParams)lp).height = baHeight;
        betArea.setLayoutParams(lp);

        cardsHolder.setup(videoHeight);

        updatePortraitBackground();
    }

    protected void setupVideoBackground() {
        videoPlayer.updateLoadingBackground(getResources().getDrawable(R.drawable.table_background_baccarat_video_theme3));
    }

    @Override
    public void startBet() {
        super.startBet();
    }

    @Override
    protected void toggleVideo(boolean showVideo) {
        super.toggleVideo(showVideo);

        if(cardsPanel == null)
            return;

        // The two panels toggle in opposite ways: showing video hides the full cards panel and
        // shows the small one.
        cardsPanel.setVisibility(showVideo ? View.INVISIBLE : View.VISIBLE);

        if(cardsPanelSmall != null)
            cardsPanelSmall.setVisibility(showVideo ? View.VISIBLE : View.INVISIBLE);

        setupTableBg();
    }

    @Override
    protected void updatePool(float playerPool, float bankerPool) {
        // The pool views are optional bindings, so nothing is updated unless all four exist.
        if(playerPoolMeter == null || bankerPoolMeter == null || playerPoolAmount == null || bankerPoolAmount == null)
            return;

        // Percentages are each side's share of the total: player 300 and banker 100 give 75% and
        // 25%. If both are 0, the division gives NaN and Math.round returns 0 for each.
        float totalPool = playerPool + bankerPool;
        int playerPercent = Math.round(playerPool / totalPool * 100);
        int bankerPercent = Math.round(bankerPool / totalPool * 100);

        playerPoolMeter.setProgress(playerPercent);
        playerPoolMeter.setText(playerPercent + "%");
        bankerPoolMeter.setProgress(bankerPercent * -1);
        bankerPoolMeter.setText(bankerPercent + "%");

        playerPoolAmount.setText(currencyFormatK(playerPool));
        bankerPoolAmount.setText(currencyFormatK(bankerPool));
    }

    /**
     * Empty hooks for subclasses, called from enter, toggleVideo and setupPortraitLayout.
     */
    protected void setupTableBg() {}

    protected void updatePortraitBackground() {}

    @Override
    protected int getLayout() {
        return R.layout.fragment_baccarat;
    }
}
