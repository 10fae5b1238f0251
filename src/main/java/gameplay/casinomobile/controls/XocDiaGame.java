/*
 * Game view for a dice table with odd and even bets, built on Game with its own layout, bet codes,
 * result parsing and dice display. createResult turns server JSON into XocDiaResult objects. After
 * a commit succeeds, showDices fills four dice slots, red first, and resetCounter hides them
 * again. enter sizes the video for the current orientation, showTrends keeps only results from the
 * current shoe, and updatePool drives two donut meters with the odd and even shares of the pool.
 * The four payout buttons post hint events on the bus that carry a mapping from text markers to
 * dice icons.
 */
package gameplay.casinomobile.controls;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.lzyzsd.circleprogress.DonutProgress;

import gameplay.casinomobile.R;
import gameplay.casinomobile.controls.betarea.XocDiaBetArea;
import gameplay.casinomobile.controls.payout.HintPopup;
import gameplay.casinomobile.domains.GameInfo;
import gameplay.casinomobile.domains.GameResult;
import gameplay.casinomobile.domains.RoundResults;
import gameplay.casinomobile.domains.XocDiaResult;
import gameplay.casinomobile.domains.messages.ClearCardMessage;
import gameplay.casinomobile.domains.messages.DealMessage;
import gameplay.casinomobile.events.EventShowHint;
import gameplay.casinomobile.games.XocDiaTypes;
import gameplay.casinomobile.utils.Configuration;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.codehaus.jackson.node.ObjectNode;

public class XocDiaGame extends Game {
    /**
     * In portrait, the video viewport width and height are set to 1.2 times the player width and
     * the computed video height.
     */
    protected float videoScale = 1.2f;

    @BindView(R.id.pool_meter_odd) public DonutProgress oddPoolMeter;
    @BindView(R.id.pool_meter_even) public DonutProgress evenPoolMeter;
    @BindView(R.id.pool_amount_odd) public TextView oddPoolAmount;
    @BindView(R.id.pool_amount_even) public TextView evenPoolAmount;

    @BindView(R.id.cards_panel) public RelativeLayout cardsPanel;
    @BindView(R.id.cards_panel_small) public RelativeLayout cardsPanelSmall;

    private List<HintPopup.IconHintMapping> mapping = Arrays.asList(
            new HintPopup.IconHintMapping("@R", R.drawable.xocdia_dice_red),
            new HintPopup.IconHintMapping("@W", R.drawable.xocdia_dice_white)
    );

    public XocDiaGame(Context context, int gameIndex) {
        super(context, gameIndex);
    }

    @Override
    protected int getLayout() { return R.layout.fragment_xoc_dia; }

    @Override
    protected String getPlayerBetType() { return "O"; }

    @Override
    protected String getBankerBetType() { return "E"; }

    @Override
    protected GameInfo createGameInfo(int tableId) {
        return new GameInfo(new XocDiaTypes(), tableId, 17);
    }

    @Override
    protected void setupBetAreas() {
        // onLayout calls ba.initLayout, so ba must be assigned here before the first layout pass.
        // A bet area of another type throws ClassCastException.
        this.ba = (XocDiaBetArea)betArea;
        setupBetArea();
    }

    @Override
    public void resetCounter() {
        // The only per-round reset here is hiding the dice slots.
        hideDices();
    }

    @Override
    public void enter() {
        super.enter();
        // Landscape only zooms the video. Portrait recomputes sizes from the heights the views
        // have at this moment, which are 0 before layout.
        if(Configuration.landscapeOrientation(getContext()))
            zoomVideo();
        else
            setupPortraitLayout();
        setupVideoBackground();
    }

    @Override
    public void exit() {
        super.exit();
        // After exit, summary and cardsPanel are null, so setupPortraitLayout and toggleVideo both
        // need a fresh binding before they run again.
        summary = null;
        cardsPanel = null;
        cardsPanelSmall = null;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        ba.initLayout(0, 0, false);
    }

    @Override
    public void init() {
        super.init();
        // With both pools at 0 the total is 0, 0f/0f is NaN, and Math.round(NaN) is 0, so both
        // meters start at 0%.
        updatePool(0, 0);
        resetCounter();
    }

    protected void setupPortraitLayout() {
        View timeFiled = findViewById(R.id.time_field);

        // Sums the heights below the video: time field, summary and trends panel, plus a
        // placeholder dimension on long screens.
        int bottomHeight = timeFiled.getHeight() + 0 + summary.getHeight() + trendsPanel.getHeight();
        if(Configuration.isLongHeightScreen(getContext()))
            bottomHeight += getContext().getResources().getDimensionPixelOffset(R.dimen.good_road_placeholder_height);
        int vHeight = getHeight() - bottomHeight;
        // Splits the remaining height 2:3. For example, a view height of 1600 with a bottom of 400
        // leaves 1200, which gives a video height of 480 and a bet area of 720.
        double v = 2.5;
        int videoHeight = (int)(vHeight / v);
        int betAreaHeight = vHeight - videoHeight;

        RelativeLayout.LayoutParams videoParams = (RelativeLayout.LayoutParams)videoPlayer.getLayoutParams();
        // The time field height is added back on top of the video share.
        videoParams.height = videoHeight + timeFiled.getHeight();

        Space placeholder = (Space)findViewById(R.id.video_placeholder_port);
        // The placeholder receives the same LayoutParams instance as the video player, so both
        // views end up with identical sizing.
        if(placeholder != null) placeholder.setLayoutParams(videoParams);

        videoPlayer.setViewport(0, 0, (int) (videoPlayer.getWidth()*videoScale), (int) (videoHeight*videoScale));
        videoPlayer.setLayoutParams(videoParams);

        RelativeLayout.LayoutParams betAreaParams = (RelativeLayout.LayoutParams)betArea.getLayoutParams();
        betAreaParams.height = betAreaHeight;
        betArea.setLayoutParams(betAreaParams);

        updatePortraitBackground();
    }

    /**
     * Empty in this class. It runs after portrait sizing, so a subclass can override it.
     */
    protected void updatePortraitBackground() {

    }

    /**
     * Ignored. Results show up as dice through commitSucceed.
     */
    @Override
    public void clearCard(ClearCardMessage msg) {
        //noop
    }

    @Override
    public void showTrends(RoundResults<GameResult> results) {
        // Walks the results in list order and keeps only those from the current shoe. The loop
        // stops after the first entry with round 1, and that entry is still kept when its shoe
        // matches. For example, shoe 5 rounds 3, 2, 1 followed by shoe 4 keeps the three shoe-5
        // entries and stops.
        RoundResults<GameResult> subResults = new RoundResults<>();
        subResults.table = results.table;
        subResults.value = new ArrayList<>();
        for(int i=0; i<results.value.size(); i++) {
            XocDiaResult r = (XocDiaResult) results.value.get(i);
            if(r.shoe == gameInfo.shoeIndex)
                subResults.head(results.value.get(i));
            if(r.round == 1)
                break;
        }
        trendsPanel.show(subResults);
    }

    protected void setupVideoBackground() {
        videoPlayer.updateLoadingBackground(getResources().getDrawable(R.drawable.table_background_roulette_theme3));
    }

    @Override
    public void commitSucceed(GameResult result) {
        super.commitSucceed(result);
        // The dice are drawn after the base class has handled the committed result.
        showDices(result);
    }

    @Override
    public GameResult createResult(ObjectNode json) {
        // Reads the fields result, roundid, shoe and round. If one is missing, get returns null
        // and the chained call throws NullPointerException.
        XocDiaResult result = new XocDiaResult(json.get("result").asText());
        result.table = gameInfo.tableId;
        result.roundId = json.get("roundid").asInt();
        result.shoe = json.get("shoe").asInt();
        result.round = json.get("round").asInt();
        return result;
    }

    @Override
    public void deal(DealMessage msg) {
        //noop
    }

    private void showDices(GameResult result) {
        XocDiaResult diceResult = (XocDiaResult) result;

        // Slots 1 to numberRed get red dice and the rest up to slot 4 get white. For example,
        // numberRed 3 makes slots 1 to 3 red and slot 4 white, and numberRed 0 makes all four
        // white. Values above 4 skip the white loop.
        for(int i=1; i<=diceResult.numberRed; i++)
            showDice(i, "xocdia_dice_red_large");
        for(int i=diceResult.numberRed+1; i<=4; i++)
            showDice(i, "xocdia_dice_white_large");

    }

    private void hideDices() {
        for(int i=1; i<=4; i++) {
            // Looks up slot ids by name at runtime for both the large and small sets. An unknown
            // name resolves to id 0, findViewById then returns null, and that slot is skipped.
            ImageView place = (ImageView) findViewById(getResources().getIdentifier("dice_place_" + i, "id", getContext().getPackageName()));
            if (place != null) place.setVisibility(View.GONE);
            place = (ImageView) findViewById(getResources().getIdentifier("dice_small_place_" + i, "id", getContext().getPackageName()));
            if (place != null) place.setVisibility(View.GONE);
        }
    }

    private void showDice(int index, String dice) {
        // Updates the same index in the large and the small slot set, each only if the current
        // layout contains it.
        ImageView place = (ImageView)findViewById(getResources().getIdentifier("dice_place_"+index, "id", getContext().getPackageName()));
        if(place != null) {
            place.setImageResource(getResources().getIdentifier(dice, "drawable", getContext().getPackageName()));
            place.setVisibility(View.VISIBLE);
        }
        place = (ImageView)findViewById(getResources().getIdentifier("dice_small_place_"+index, "id", getContext().getPackageName()));
        if(place != null) {
            place.setImageResource(getResources().getIdentifier(dice, "drawable", getContext().getPackageName()));
            place.setVisibility(View.VISIBLE);
        }
    }

    @OnClick(R.id.odd_payout)
    public void onOddPayoutClick(View view) {
        // Each payout click posts the tapped view as the anchor, together with that bet's hint
        // string and the shared icon mapping.
        EventShowHint msg = new EventShowHint(view, getContext().getString(R.string.xocdia_odd_hint));
        msg.setMapping(mapping);
        mBus.post(msg);
    }

    @OnClick(R.id.even_payout)
    public void onEvenPayoutClick(View view) {
        EventShowHint msg = new EventShowHint(view, getContext().getString(R.string.xocdia_even_hint));
        msg.setMapping(mapping);
        mBus.post(msg);
    }

    @OnClick(R.id.big_payout)
    public void onBigPayoutClick(View view) {
        EventShowHint msg = new EventShowHint(view, getContext().getString(R.string.xocdia_big_hint));
        msg.setMapping(mapping);
        mBus.post(msg);
    }

    @OnClick(R.id.small_payout)
    public void onSmallPayoutClick(View view) {
        EventShowHint msg = new EventShowHint(view, getContext().getString(R.string.xocdia_small_hint));
        msg.setMapping(mapping);
        mBus.post(msg);
    }

    @Override
    protected void updatePool(float oddPool, float evenPool) {
        // These four views are optional bindings, so layouts without the pool meters skip the
        // whole update.
        if(oddPoolMeter == null || evenPoolMeter == null || oddPoolAmount == null || evenPoolAmount == null) return;

        float total = (oddPool + evenPool);
        // Each percentage is rounded separately. For example, pools of 300 and 100 give a total of
        // 400, so the meters show 75% and 25%.
        int oddPercent = Math.round(oddPool / total * 100);
        int evenPercent = Math.round(evenPool / total * 100);

        oddPoolMeter.setProgress(oddPercent);
        oddPoolMeter.setText(oddPercent + "%");
        // The even meter gets negated progress, while its text still shows the positive
        // percentage.
        evenPoolMeter.setProgress(-1 * evenPercent);
        evenPoolMeter.setText(evenPercent + "%");

        oddPoolAmount.setText(currencyFormatK(oddPool));
        evenPoolAmount.setText(currencyFormatK(evenPool));
    }

    @Override
    protected void toggleVideo(boolean fullscreen) {
        super.toggleVideo(fullscreen);
        // Fullscreen hides the main cards panel and shows the small one if the layout has it.
        // Leaving fullscreen reverses both.
        cardsPanel.setVisibility(fullscreen? View.INVISIBLE: View.VISIBLE);
        if(cardsPanelSmall != null)
            cardsPanelSmall.setVisibility(fullscreen? View.VISIBLE: View.INVISIBLE);
    }
}
