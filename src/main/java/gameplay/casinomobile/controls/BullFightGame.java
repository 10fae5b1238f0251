/*
 * Drives the Bull Fight table screen on top of the shared Game flow. Deal and rank messages go
 * straight to the card panel, trend results are filtered down to the current shoe, and incoming
 * JSON results become BullFightResult objects. The player and banker betting pools are drawn as
 * two percentage meters with formatted amounts. In portrait orientation the video height is
 * computed from the space the other panels leave free. Taps on the hint icons and the logo are
 * posted to the event bus as hint and payout events.
 */
package gameplay.casinomobile.controls;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.lzyzsd.circleprogress.DonutProgress;

import gameplay.casinomobile.R;
import gameplay.casinomobile.controls.basic.BullFightPanel;
import gameplay.casinomobile.controls.betarea.BullFightBetArea;
import gameplay.casinomobile.domains.BullFightResult;
import gameplay.casinomobile.domains.GameInfo;
import gameplay.casinomobile.domains.GameResult;
import gameplay.casinomobile.domains.RoundResults;
import gameplay.casinomobile.domains.messages.ClearCardMessage;
import gameplay.casinomobile.domains.messages.DealMessage;
import gameplay.casinomobile.domains.messages.Message;
import gameplay.casinomobile.events.EventShowHint;
import gameplay.casinomobile.events.EventShowPayout;
import gameplay.casinomobile.games.BullFightTypes;
import gameplay.casinomobile.utils.Configuration;

import java.util.ArrayList;

import org.codehaus.jackson.node.ObjectNode;

public class BullFightGame extends Game {
    @BindView(R.id.cards_panel)
    public BullFightPanel cardsPanel;

    @BindView(R.id.summary)
    public Summary summary;

    /**
     * The pool meters and pool amounts are bound as optional, so any of them may be null.
     * updatePool checks for this before using them.
     */
    @BindView(R.id.pool_meter_player)
    public DonutProgress playerPoolMeter;

    @BindView(R.id.pool_meter_banker)
    public DonutProgress bankerPoolMeter;

    @BindView(R.id.pool_amount_player)
    public TextView playerPoolAmount;

    @BindView(R.id.pool_amount_banker)
    public TextView bankerPoolAmount;

    public BullFightGame(Context context, int tableId) {
        super(context, tableId);
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_bull_fight;
    }

    @Override
    protected void setupBetAreas() {
        // The cast throws ClassCastException if the layout's bet area is of another type, and it
        // runs before setupBetArea.
        ba = (BullFightBetArea) betArea;
        setupBetArea();
    }

    @Override
    public void enter() {
        super.enter();
        // Only portrait orientation resizes the video; landscape keeps the sizes set by the
        // layout.
        if (!Configuration.landscapeOrientation()) {
            setupPortraitLayout();
        }
        setupVideoBackground();
    }

    protected void setupVideoBackground() {
        videoPlayer.updateLoadingBackground(getResources().getDrawable(R.drawable.table_background_bull_fight_video_theme3));
    }

    /**
     * Gives the video about two fifths of the height left after the time field, summary and trends
     * panel. For example, with a height of 1600, a time field of 100, a summary of 200 and trends
     * of 300, dy goes 600, then 1000, then 400, then 500. The measured heights are 0 until layout
     * has run.
     */
    protected void setupPortraitLayout() {

        View view = findViewById(R.id.time_field);
        int dy = view.getHeight();
        dy += summary.getHeight();
        dy += trendsPanel.getHeight();

        if (Configuration.isLongHeightScreen(getContext())) {
            // On long screens the good-road placeholder height is also reserved before the split.
            dy += getContext().getResources().getDimensionPixelOffset(R.dimen.good_road_placeholder_height);
        }

        dy = getHeight() - dy;
        dy = (int) (dy / 2.5);
        dy += view.getHeight();

        RelativeLayout.LayoutParams params;
        // The same params object is applied to the placeholder and the player, so the two always
        // share the computed height.
        params = (RelativeLayout.LayoutParams) videoPlayer.getLayoutParams();
        params.height = dy;
        view = findViewById(R.id.video_placeholder_port);
        if (view != null) {
            view.setLayoutParams(params);
        }
        videoPlayer.setLayoutParams(params);
    }

    @Override
    protected String getBankerBetType() {
        return "A";
    }

    @Override
    protected String getPlayerBetType() {
        return "B";
    }

    /**
     * Each side's share is rounded on its own; for example, 300 and 100 give a total of 400, so
     * 75% and 25%. Because of this rounding the two can total 101: 1 and 7 give 12.5 and 87.5,
     * which round to 13 and 88.
     */
    @Override
    protected void updatePool(float amountPlayer, float amountBanker) {
        // Returns without drawing if the layout lacks any of the four pool views.
        if (playerPoolMeter == null || bankerPoolMeter == null || playerPoolAmount == null || bankerPoolAmount == null) {
            return;
        }
        float total = amountPlayer + amountBanker;
        int valuePlayer = Math.round(amountPlayer/total*100);
        int valueBanker = Math.round(amountBanker/total*100);
        playerPoolMeter.setProgress(valuePlayer);
        playerPoolMeter.setText(valuePlayer + "%");
        // The banker meter receives the negated percentage, while its label shows the positive
        // value.
        bankerPoolMeter.setProgress(-1 * valueBanker);
        bankerPoolMeter.setText(valueBanker + "%");

        playerPoolAmount.setText(currencyFormatK(amountPlayer));
        bankerPoolAmount.setText(currencyFormatK(amountBanker));
    }

    @Override
    protected void toggleVideo(boolean showVideo) {
        super.toggleVideo(showVideo);
        // The card panel's visibility follows the video toggle.
        cardsPanel.setVisible(showVideo);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // The bet area is laid out again with fixed arguments on every layout pass, after the
        // superclass has positioned the children.
        ba.initLayout(0, 0, false);
    }

    @Override
    public void deal(DealMessage message) {
        cardsPanel.place(message.pos, message.card, true);
    }

    @Override
    public void clearCard(ClearCardMessage message) {
    }

    @Override
    public void bullFightRank(Message message) {
        // The rank is shown only when it belongs to the current round. A round value that can't be
        // read as a number becomes -1.
        if (message.content.get("round").asLong(-1) == gameInfo.roundId) {
            cardsPanel.showRank(message);
        }
    }

    @Override
    public void resetCounter() {
        cardsPanel.reset();
    }

    @Override
    protected GameInfo createGameInfo(int tableId) {
        return new GameInfo(new BullFightTypes(), tableId, 15);
    }

    @Override
    public void showTrends(RoundResults<GameResult> trends) {
        RoundResults<GameResult> filterResults = new RoundResults<>();
        filterResults.table = trends.table;
        filterResults.value = new ArrayList<>();
        for (int i = 0; i < trends.value.size(); i++) {
            // The cast assumes every trend entry is a BullFightResult, as createResult produces.
            if (((BullFightResult) trends.value.get(i)).shoe == gameInfo.shoeIndex) {
                filterResults.head(trends.value.get(i));
            }
        }
        trendsPanel.show(filterResults);
    }

    @Override
    public void newShoeFromInfo() {
        // In portrait, a new shoe blanks the trends panel by showing an empty result list for the
        // table.
        if (!Configuration.landscapeOrientation()) {
            RoundResults<GameResult> filterResults = new RoundResults<>();
            filterResults.table = gameInfo.tableId;
            filterResults.value = new ArrayList<>();
            trendsPanel.show(filterResults);
        }
    }

    @Override
    public GameResult createResult(ObjectNode result) {
        // Each of the keys read here must be present in the result node; their values are copied
        // onto a new BullFightResult tagged with this table's id.
        BullFightResult gameResult = new BullFightResult(result.get("result").asText());
        gameResult.table = gameInfo.tableId;
        gameResult.roundId = result.get("roundid").asInt();
        gameResult.shoe = result.get("shoe").asInt();
        gameResult.round = result.get("round").asInt();
        gameResult.cards = result.get("cards").asText();
        return gameResult;
    }

    @OnClick(R.id.hint_bull)
    public void bullHintClick(View view) {
        // Each hint handler posts the tapped view along with a localized text; showing the hint is
        // left to whatever listens on the bus.
        mBus.post(new EventShowHint(view, getContext().getString(R.string.bull_fight_bull_hint)));
    }

    @OnClick(R.id.hint_double_bull)
    public void doubleBullHintClick(View view) {
        mBus.post(new EventShowHint(view, getContext().getString(R.string.bull_fight_double_bull_hint)));
    }

    @OnClick(R.id.hint_super_bull)
    public void superbullHintClick(View view) {
        mBus.post(new EventShowHint(view, getContext().getString(R.string.bull_fight_super_bull_hint)));
    }

    @OnClick(R.id.logo_container)
    public void onLogoClicked(View view) {
        // Tapping the logo posts a payout event that carries the tapped view.
        mBus.post(new EventShowPayout(view));
    }
}
