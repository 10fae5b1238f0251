/*
 * Dragon-tiger table view built on Game. Deal and clear-card messages are routed by position to
 * one of two PointCounter score counters and to the full-size card holder, plus a small holder
 * that exists only when the layout contains it. Bet types "4" to "7" are refused after round 40,
 * both on click and on rebet. enter chooses a landscape video zoom or a portrait layout that
 * splits the free height between video and bet area, and toggleVideo swaps the large and small
 * card panels. updatePool fills two bet-pool meters when the layout has them.
 */
package gameplay.casinomobile.controls;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import butterknife.BindView;

import com.github.lzyzsd.circleprogress.DonutProgress;

import gameplay.casinomobile.R;
import gameplay.casinomobile.controls.basic.PointCounter;
import gameplay.casinomobile.controls.betarea.ActionsManager;
import gameplay.casinomobile.controls.betarea.ChipsPileSimple;
import gameplay.casinomobile.controls.betarea.DragonTigerBetArea;
import gameplay.casinomobile.controls.cards.FullCardsHolder;
import gameplay.casinomobile.controls.cards.SmallFullCardsHolder;
import gameplay.casinomobile.domains.Card;
import gameplay.casinomobile.domains.DragonTigerResult;
import gameplay.casinomobile.domains.GameInfo;
import gameplay.casinomobile.domains.GameResult;
import gameplay.casinomobile.domains.messages.ClearCardMessage;
import gameplay.casinomobile.domains.messages.DealMessage;
import gameplay.casinomobile.games.DragonTigerTypes;
import gameplay.casinomobile.utils.Configuration;

import java.math.BigDecimal;

import org.codehaus.jackson.node.ObjectNode;

public class DragonTigerGame extends Game {

    /**
     * Filled by DragonTigerGame_ViewBinding.
     */
    @BindView(R.id.dragon_counter)
    public PointCounter dragonCounter;

    @BindView(R.id.tiger_counter)
    public PointCounter tigerCounter;

    @BindView(R.id.cards_panel)
    public RelativeLayout cardsPanel;

    @BindView(R.id.cards_holder)
    public FullCardsHolder cardsHolder;

    /**
     * These four pool views are bound as optional and may be null; updatePool checks for that.
     */
    @BindView(R.id.pool_meter_player)
    public DonutProgress playerPoolMeter;
    @BindView(R.id.pool_meter_banker)
    public DonutProgress bankerPoolMeter;
    @BindView(R.id.pool_amount_player)
    public TextView playerPoolAmount;
    @BindView(R.id.pool_amount_banker)
    public TextView bankerPoolAmount;

    /**
     * Looked up in afterInitialize and null when the layout lacks them, so every use checks first.
     */
    public RelativeLayout cardsPanelSmall;
    public SmallFullCardsHolder cardsHolderSmall;

    public DragonTigerGame(Context context, int gameId) {
        super(context, gameId);
    }

    /**
     * After round 40, a rebet on types "4" to "7" is rejected with a toast only if its amount is
     * above zero. Example: round 41, type "5", amount 10 returns false, while the same bet with
     * amount 0 passes.
     */
    @Override
    protected boolean additionRebetActionValidation(ActionsManager.SingleAction action)
    {
        String betType = action.type;
        if (gameInfo.roundIndex > 40 && (betType.equals("4") || betType.equals("5") || betType.equals("6") || betType.equals("7"))) {
            if (action.amount.compareTo(BigDecimal.ZERO) > 0) {
                showToast(getContext().getString(R.string.odd_even_not_available));
                return false;
            }
        }

        return true;
    }

    @Override
    protected void afterInitialize() {
        // Both counters share a single calculator instance.
        tigerCounter.calculator = dragonCounter.calculator = new PointCounter.DragonTigerCalculator();
        cardsPanelSmall = (RelativeLayout) findViewById(R.id.cards_panel_small);
        cardsHolderSmall = (SmallFullCardsHolder)findViewById(R.id.cards_holder_small);
    }

    /**
     * msg.value is the position: 1 goes to the dragon counter and anything else to the tiger
     * counter.
     */
    @Override
    public void clearCard(ClearCardMessage msg){
        getPointCounter(msg.value).remove(msg.value);

        cardsHolder.remove(msg.value);
        if (cardsHolderSmall != null)
            cardsHolderSmall.remove(msg.value);
    }

    @Override
    protected GameInfo createGameInfo(int tableId) {
        return new GameInfo(new DragonTigerTypes(), tableId, 2);
    }

    @Override
    public GameResult createResult(ObjectNode def){
        DragonTigerResult result = new DragonTigerResult(def.get("result").asText());
        result.table = gameInfo.tableId;
        result.roundId = def.get("roundid").asInt();
        result.shoe = def.get("shoe").asInt();
        result.round = def.get("round").asInt();
        result.cards = def.get("cards").asText();

        return result;
    }


    /**
     * The counter gets the card's value, parsed through Card, while the holders get the raw card
     * at the same position.
     */
    @Override
    public void deal(DealMessage msg){
        getPointCounter(msg.pos).place(msg.pos, new Card(msg.card).getValue(), true);
        cardsHolder.place(msg.pos, msg.card, true);
        if (cardsHolderSmall != null)
            cardsHolderSmall.place(msg.pos, msg.card, true);
    }

    @Override
    public void enter(){
        super.enter();

        if (Configuration.landscapeOrientation(getContext()))
            zoomVideo();
        else
            setupPortraitLayout();

        setupVideoBackground();
    }

    /**
     * Only 1 maps to dragon; every other value, including 0, maps to tiger.
     */
    protected PointCounter getPointCounter(int value) {
        if (value == 1)
            return dragonCounter;
        else
            return tigerCounter;
    }

    /**
     * Clears the counters and card holders after the superclass init.
     */
    @Override
    public void init(){
        super.init();
        resetCounter();
    }

    /**
     * Applies the same round-40 ban as rebet, whatever the amount, and clears the ball highlight
     * in both branches.
     */
    @Override
    protected void onBetTypeClick(String value, ChipsPileSimple pile)
    {
        if (gameInfo.roundIndex > 40 && (value.equals("4") || value.equals("5") || value.equals("6") || value.equals("7"))) {
            showToast(getContext().getString(R.string.odd_even_not_available));
        }
        else {
            betOn(value, pile);
        }

        ba.highlight_ball("");
    }

    /**
     * Re-runs the bet-area layout on every layout pass.
     */
    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom)
    {
        super.onLayout(changed, left, top, right, bottom);
        ba.initLayout(0, 0, false);
    }

    @Override
    public void resetCounter() {
        dragonCounter.reset();
        tigerCounter.reset();

        cardsHolder.reset();
        if (cardsHolderSmall != null)
            cardsHolderSmall.reset();
    }

    @Override
    protected void setupBetAreas() {
        ba = (DragonTigerBetArea) betArea;
        setupBetArea();
    }

    /**
     * Measured heights are reserved first; the remaining height goes 1/2.5, or 40%, to video and
     * the rest to the bet area. For example, 1000 px free gives 400 for video and 600 for the bet
     * area. The video height also includes the time field.
     */
    protected void setupPortraitLayout() {
        View timeField = findViewById(R.id.time_field);

        int height = timeField.getHeight() + 0;
        height += summary.getHeight();
        height += trendsPanel.getHeight();

        if (Configuration.isLongHeightScreen(getContext()))
        {
            height = height + getContext().getResources().getDimensionPixelOffset(R.dimen.good_road_placeholder_height);
        }

        int video_area_height = getHeight() - height;
        int video_area_height2 = (int)((double)video_area_height / 2.5);

        int betarea_height = video_area_height - video_area_height2;

        RelativeLayout.LayoutParams video_params = (RelativeLayout.LayoutParams) videoPlayer.getLayoutParams();
        video_params.height = video_area_height2 + timeField.getHeight();

        // The same params object is shared by the placeholder space and the video player.
        Space space = (Space) findViewById(R.id.video_placeholder_port);
        if (space != null)
            space.setLayoutParams(video_params);

        videoPlayer.setViewport(0, 0, (int)(videoPlayer.getWidth() * 1.2f), (int)(video_area_height2 * 1.2f));


        videoPlayer.setLayoutParams(video_params);

        RelativeLayout.LayoutParams cards_panel_params = (RelativeLayout.LayoutParams) cardsPanel.getLayoutParams();
        cards_panel_params.height = video_area_height2 + timeField.getHeight();
        cardsPanel.setLayoutParams(cards_panel_params);

        RelativeLayout.LayoutParams betarea_params = (RelativeLayout.LayoutParams) betArea.getLayoutParams();
        betarea_params.height = betarea_height;
        betArea.setLayoutParams(betarea_params);

        cardsHolder.setup(video_area_height2);
    }

    /**
     * Sets the image shown while the video loads.
     */
    protected void setupVideoBackground() {
        videoPlayer.updateLoadingBackground(getResources().getDrawable(R.drawable.table_background_dragontiger_video));
    }

    @Override
    public void startBet(){
        super.startBet();
    }

    /**
     * With video on, the small cards panel is shown and the large one hidden; with video off, the
     * reverse.
     */
    @Override
    protected void toggleVideo(boolean showVideo){
        super.toggleVideo(showVideo);

        cardsPanel.setVisibility(showVideo ? INVISIBLE : VISIBLE);
        if(cardsPanelSmall != null)
            cardsPanelSmall.setVisibility(showVideo ? VISIBLE : INVISIBLE);
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_dragontiger;
    }

    /**
     * Skips all updates when any of the four pool views is missing.
     */
    @Override
    protected void updatePool(float playerAmount, float bankerAmount)
    {
        if ((playerPoolMeter == null) ||
            (bankerPoolMeter == null) ||
            (playerPoolAmount == null) ||
            (bankerPoolAmount == null))
            return;

        // With both amounts at zero the division gives NaN, and Math.round turns it into 0, so both
        // meters show 0%. Example: 300 and 100 give 75% and 25%.
        float sum = playerAmount + bankerAmount;
        int prate = Math.round(playerAmount/sum * 100.0f);
        int brate = Math.round(bankerAmount/sum  * 100.0f);

        // The player meter gets the negated percentage and the banker meter the positive one.
        playerPoolMeter.setProgress(-1 * prate);
        playerPoolMeter.setText(prate + "%");
        bankerPoolMeter.setProgress(brate);
        bankerPoolMeter.setText(brate + "%");
        playerPoolAmount.setText(currencyFormatK(playerAmount));
        bankerPoolAmount.setText(currencyFormatK(bankerAmount));
    }

    /**
     * Bet type code whose pool is treated as the player side; "1" below is the banker side.
     */
    @Override
    protected String getPlayerBetType()
    {
        return "2";
    }

    @Override
    protected String getBankerBetType()
    {
        return "1";
    }
}
