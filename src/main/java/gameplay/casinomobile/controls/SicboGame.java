/*
 * Specializes the dice game screen for a three-dice game and adds a portrait arrangement. In
 * portrait, most inherited layout steps are skipped. setupPortraitLayout, run from enter, then
 * sizes the video and the desk overlay and scales the bet area into the leftover height. Each
 * committed result drives the desk holder and three large dice images. In portrait, desk
 * visibility follows the betting phase and the video toggle. The class also trims trend history
 * for its panels and draws the small/big pool percentages.
 */
package gameplay.casinomobile.controls;

import android.content.Context;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.github.lzyzsd.circleprogress.DonutProgress;

import gameplay.casinomobile.R;
import gameplay.casinomobile.controls.basic.SicboDices;
import gameplay.casinomobile.controls.betarea.SicboBetArea;
import gameplay.casinomobile.controls.trends.DiceTrendsPanel;
import gameplay.casinomobile.controls.trends.ResultsPanel;
import gameplay.casinomobile.controls.trends.RowResultsPanel;
import gameplay.casinomobile.domains.GameInfo;
import gameplay.casinomobile.domains.GameResult;
import gameplay.casinomobile.domains.RoundResults;
import gameplay.casinomobile.domains.SicboResult;
import gameplay.casinomobile.games.SicboTypes;
import gameplay.casinomobile.utils.Configuration;

import java.util.ArrayList;

import org.codehaus.jackson.node.ObjectNode;

public class SicboGame extends GameWithDice {
    @BindView(R.id.pool_meter_small)
    public DonutProgress smallPoolMeter;
    @BindView(R.id.pool_meter_big)
    public DonutProgress bigPoolMeter;
    public RelativeLayout cardsPanel;
    @BindView(R.id.pool_amount_small)
    public TextView smallPoolAmount;
    @BindView(R.id.pool_amount_big)
    public TextView bigPoolAmount;
    /**
     * Target size for the bet area in portrait, computed in setupPortraitLayout.
     */
    protected int betarea_width = 0;
    protected int betarea_height = 0;
    /**
     * Height-to-width ratio of the video in portrait: video_height is video_width times this
     * value.
     */
    protected float videoScale = 0.56f;
    /**
     * Assigned only in landscape, so it stays null in portrait and every use checks for null.
     */
    private ResultsPanel resultsPanel;
    private SicboDices holder;

    public SicboGame(Context context, int tableId) {
        super(context, tableId);
        // In portrait the bet area starts invisible; setupPortraitLayout shows it once it has been
        // scaled and placed.
        ba = (SicboBetArea) betArea;
        holder = (SicboDices) desk;

        if (!Configuration.landscapeOrientation()) {
            ba.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    protected GameInfo createGameInfo(int tableId) {
        GameInfo ginfo = new GameInfo(new SicboTypes(), tableId, 3);
        return ginfo;
    }

    @Override
    public GameResult createResult(ObjectNode jsonData) {
        SicboResult tmpts = new SicboResult(jsonData.get("result").asText());
        tmpts.table = this.gameInfo.tableId;
        tmpts.roundId = jsonData.get("roundid").asInt();
        tmpts.shoe = jsonData.get("shoe").asInt();
        tmpts.round = jsonData.get("round").asInt();
        tmpts.cards = jsonData.get("cards").asText();
        return tmpts;
    }

    private void hideDices() {
        // Dice views are looked up by name, dice_place_1 to dice_place_3, and any name missing
        // from the layout is skipped.
        for (int i = 1; i <= 3; i++) {
            ImageView dice = (ImageView) this.findViewById(this.getResources()
                    .getIdentifier("dice_place_" + i, "id", this.getContext().getPackageName()));
            if (dice != null) {
                dice.setVisibility(View.GONE);
            }
        }
    }

    private void showDices(GameResult res) {
        SicboResult tmpts = (SicboResult) res;
        for (int i = 1; i <= 3; i++) {
            ImageView dice = (ImageView) this.findViewById(this.getResources()
                    .getIdentifier("dice_place_" + i, "id", this.getContext().getPackageName()));
            if (dice != null) {
                // The drawable name is built from the zero-based die value, so view dice_place_1
                // shows getDice(0), and a value of 4 would load sicbo_dice4_large.
                dice.setImageResource(this.getResources()
                        .getIdentifier("sicbo_dice" + tmpts.getDice(i - 1) + "_large", "drawable",
                                this.getContext().getPackageName()));
                dice.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void commitSucceed(GameResult res) {
        super.commitSucceed(res);

        // The parent commit runs first, then the desk holder and the large dice show the same
        // result. In portrait the desk is hidden afterwards.
        holder.show(res);
        showDices(res);

        if (!Configuration.landscapeOrientation()) {
            desk.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void enter() {
        super.enter();

        // The portrait layout reads measured heights, so it must run once views are laid out;
        // getHeight returns 0 before layout.
        if (!Configuration.landscapeOrientation()) {
            setupPortraitLayout();
        }
    }

    @Override
    public void finish() {
        super.finish();
        if (!Configuration.landscapeOrientation()) {
            desk.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void resetCounter() {
        // Does not call the parent; only the desk holder and the three dice images are reset.
        holder.clear();
        hideDices();
    }

    @Override
    protected void resizeVirtualDesk(Boolean expand) {
        // Here and in the overrides below, the inherited layout step runs only in landscape. In
        // portrait, setupPortraitLayout positions the views instead.
        if (Configuration.landscapeOrientation()) {
            super.resizeVirtualDesk(expand);
        }
    }

    @Override
    protected void setBetAreaLayout() {
        if (Configuration.landscapeOrientation()) {
            super.setBetAreaLayout();
        } else {
            // In portrait the bet area is initialised with zero size, because its real scale is
            // set later by setupPortraitLayout.
            ba.initLayout(0, 0, false);
        }
    }

    @Override
    public void setGameInfo(GameInfo gi) {
        super.setGameInfo(gi);
        if (this.resultsPanel != null) {
            this.resultsPanel.setGameInfo(gi);
        }
    }

    @Override
    protected void set_tick_position() {
        if (Configuration.landscapeOrientation()) {
            super.set_tick_position();
        }
    }

    @Override
    protected void setupLayout() {
        if (Configuration.landscapeOrientation()) {
            super.setupLayout();
        }
    }

    @Override
    protected void setupLeftPanel() {
        if (Configuration.landscapeOrientation()) {
            super.setupLeftPanel();
        } else {
            // In portrait the panel is only looked up, with none of the parent's setup.
            leftPanel = (LeftPanelFullPageEx) this.findViewById(R.id.leftPanel);
        }
    }

    protected void setupPortraitLayout() {
        // dy totals the height taken by the time field, summary and trends panel. leftSpace is
        // what remains for the bet area.
        int dy = 0;
        dy += this.findViewById(R.id.time_field).getHeight();
        dy += summary.getHeight();

        dy += this.trendsPanel.getHeight();

        screen_width = getWidth();
        screen_height = getHeight();

        // On long screens the placeholder height is reserved twice: once in dy, which shrinks
        // leftSpace, and once in screen_height, which moves the bet area's bottom edge up.
        if (Configuration.isLongHeightScreen(this.getContext())) {
            dy += this.getContext().getResources().getDimensionPixelOffset(R.dimen.good_road_placeholder_height);
            screen_height -= this.getContext().getResources().getDimensionPixelOffset(R.dimen.good_road_placeholder_height);
        }

        int leftSpace = getHeight() - dy;

        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) videoPlayer.getLayoutParams();
        // The video takes 70% of the width and is centred horizontally. For example, a width of
        // 1080 gives 756x423, since 756*0.56 = 423.36, and a left offset of (1080-756)/2 = 162.
        video_width = (int) (getWidth() * 0.7);
        video_height = (int) (video_width * videoScale);
        int vtran_left = (screen_width - video_width) / 2;
        // The vertical offset comes from an integer resource given in dp.
        int vtran_top = Configuration.toPixels(getResources().getInteger(R.integer.sicbo_video_y_port));

        lp.width = video_width;
        lp.height = video_height;
        videoPlayer.setLayoutParams(lp);
        videoPlayer.setOnTouchListener(new MyTouchListener());
        videoPlayer.setTranslationX(vtran_left);
        videoPlayer.setTranslationY(vtran_top);

        onVideoInit(lp, vtran_left, vtran_top);

        // A new scale detector is created on each call, so pinch gestures always use the current
        // layout.
        mScaleGestureDetector = new ScaleGestureDetector(getContext(), new ScaleListener());

        // The desk gets the same size and offsets as the video, so it overlays it exactly.
        lp = (RelativeLayout.LayoutParams) desk.getLayoutParams();
        lp.width = video_width;
        lp.height = video_height;
        desk.setLayoutParams(lp);
        desk.setTranslationX(vtran_left);
        desk.setTranslationY(vtran_top);

        betarea_width = screen_width - Configuration.toPixels(getResources().getInteger(R.integer.sicbo_betarea_padding_width_port));
        betarea_height = leftSpace - Configuration.toPixels(getResources().getInteger(R.integer.sicbo_betarea_padding_height_port));

        // scale the bet area to fit the remaining space, keeping its aspect ratio
        float rw = (float) betarea_width / (float) betArea.getWidth();
        float rh = (float) betarea_height / (float) betArea.getHeight();
        // Taking the smaller ratio keeps the whole area inside both limits. For example, a
        // 1000x600 target for an 800x400 area gives rw 1.25 and rh 1.5, so the scale is 1.25.
        float bscale = Math.min(rw, rh);

        float betw = betArea.getWidth() * bscale;

        // A pivot at 0,0 makes scaling grow from the top-left corner, so the translations below
        // place that corner.
        betArea.setPivotX(0);
        betArea.setPivotY(0);

        betArea.setScaleX(bscale);
        betArea.setScaleY(bscale);

        int lpad = Configuration.toPixels(getResources().getInteger(R.integer.sicbo_betarea_offset_left_port));
        // The scaled width is centred in the screen less the left offset. The bottom edge sits
        // offset_top above screen_height: for example, 1920 - (400*1.25 + 40) = 1380.
        betArea.setTranslationX((screen_width - lpad - betw) / 2);
        betArea.setTranslationY(screen_height - (betArea.getHeight() * bscale + Configuration.toPixels(getResources().getInteger(R.integer.sicbo_betarea_offset_top_port))));
        betArea.setVisibility(View.VISIBLE);
    }

    /**
     * Does nothing, so inherited video resizing never runs for this game in either orientation.
     */
    @Override
    protected void resizeVideo(Boolean cardTime) {
    }

    @Override
    protected void setupRightPanel() {
        if (Configuration.landscapeOrientation()) {
            super.setupRightPanel();
        } else {
            rightPanel = (RightPanelFullPageEx) this.findViewById(R.id.rightPanel);
        }
    }

    @Override
    protected void setupSummary() {
        // Only looks up the summary view, without calling the parent.
        this.summary = (Summary) this.findViewById(R.id.summary);
    }

    /**
     * Empty hook called from setupPortraitLayout with the video's params and offsets.
     */
    protected void onVideoInit(RelativeLayout.LayoutParams lp, int vtran_left, int vtran_top) {
    }

    @Override
    protected void setupTrendsPanel() {
        // In portrait only the row panel is found, and resultsPanel stays null.
        if (Configuration.landscapeOrientation(this.getContext())) {
            this.trendsPanel = (DiceTrendsPanel) this.findViewById(R.id.trends_panel);
            this.resultsPanel = (ResultsPanel) this.findViewById(R.id.result_panel);
        } else {
            this.trendsPanel = (RowResultsPanel) this.findViewById(R.id.trends_panel);
        }
    }

    @Override
    public void showTrends(RoundResults<GameResult> trends) {
        // Builds two lists from the same history. results holds the first entries, capped at 15:
        // with 20 entries it keeps indexes 0 to 14. new_trend holds entries from the current shoe,
        // scanned from index 0, and the scan stops after the first entry whose round is 1, which
        // is still added if its shoe matches.
        RoundResults<GameResult> new_trend = new RoundResults<GameResult>();
        new_trend.table = trends.table;
        new_trend.value = new ArrayList<>();

        RoundResults<GameResult> results = new RoundResults<GameResult>();
        results.table = trends.table;
        results.value = new ArrayList<>();

        int idex = (trends.value.size() > 15) ? 15 : trends.value.size();
        for (int i = 0; i < idex; i++) {
            results.add(trends.value.get(i));
        }

        for (int i = 0; i < trends.value.size(); i++) {
            SicboResult result = (SicboResult) trends.value.get(i);

            if (result.shoe == gameInfo.shoeIndex) {
                new_trend.head(trends.value.get(i));
            }

            if (result.round == 1) {
                break;
            }
        }
        // Landscape trends show the current shoe, portrait trends show the capped list, and the
        // results panel always gets the capped list.
        if (Configuration.landscapeOrientation()) {
            this.trendsPanel.show(new_trend);
        } else {
            this.trendsPanel.show(results);
        }

        if (this.resultsPanel != null) {
            this.resultsPanel.show(results);
        }
    }

    @Override
    public void startBet() {
        super.startBet();

        if (!Configuration.landscapeOrientation()) {
            desk.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void stopBet() {
        super.stopBet();

        // After the parent stops betting, the holder shows its waiting state. In portrait the desk
        // appears only while the video is off.
        this.holder.waiting();

        if (!Configuration.landscapeOrientation() && !mPlayer.showVideo) {
            desk.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected String getBankerBetType() {
        return "A1";
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_sicbo;
    }

    @Override
    protected String getPlayerBetType() {
        return "A2";
    }

    @Override
    protected void toggleVideo(boolean showVideo) {
        if (Configuration.landscapeOrientation()) {
            super.toggleVideo(showVideo);
        } else {
            // Portrait toggling restarts the stream or switches it off, and swaps the button
            // image.
            if (showVideo) {
                this.videoPlayer.stop();
                this.videoPlayer.play(gameInfo.videoUri());
                videoPlayer.setVisibility(View.VISIBLE);
                videoToggleButton.setImageResource(R.drawable.btn_video_floating_on);
            } else {
                videoPlayer.novideo();
                videoPlayer.setVisibility(View.INVISIBLE);
                videoToggleButton.setImageResource(R.drawable.btn_video_floating_off);
            }
            mPlayer.showVideo = showVideo;
            // The desk is hidden while video shows. When video is off, the next line overrides
            // this so the desk is visible only in STOP_BET status.
            desk.setVisibility(showVideo ? View.INVISIBLE : View.VISIBLE);
            if (!mPlayer.showVideo) {
                desk.setVisibility((gameInfo.status != GameInfo.STOP_BET) ? View.INVISIBLE : View.VISIBLE);
            }
        }
    }

    @Override
    protected void updatePool(float small_p, float big_p) {
        // All four views are optional, and the pool display is skipped if any one is missing.
        if (this.smallPoolMeter != null && this.bigPoolMeter != null && this.smallPoolAmount != null && this.bigPoolAmount != null) {
            float totalUsd = small_p + big_p;

            // Each side is a rounded percent of the total. For example, small 300 and big 100 give
            // 75% and 25%. The big meter receives the negative value -25, while its text shows
            // 25%.
            int valueS = Math.round((small_p / totalUsd) * 100.0F);
            int valueB = Math.round((big_p / totalUsd) * 100.0F);

            this.smallPoolMeter.setProgress(valueS);
            this.smallPoolMeter.setText(valueS + "%");
            this.bigPoolMeter.setProgress(-1 * valueB);
            this.bigPoolMeter.setText(valueB + "%");

            this.smallPoolAmount.setText(this.currencyFormatK(small_p));
            this.bigPoolAmount.setText(this.currencyFormatK(big_p));
        }
    }
}
