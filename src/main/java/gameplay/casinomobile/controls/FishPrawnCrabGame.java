/*
 * A dice-table screen that splits into two layouts by orientation. In landscape, most layout hooks
 * defer to GameWithDice. In portrait, they are skipped, and enter instead builds a layout with a
 * centred video at 70% of the width, the desk laid exactly over it, and the bet area scaled to fit
 * the remaining body. In portrait, the desk is hidden while betting and after results, and shown
 * at stop-bet only when the video is off. Results are shown both through the desk and as three
 * dice images. Trends show the current shoe in landscape and the 15 latest results in portrait.
 * The pool meters show each side's share of the total.
 */
package gameplay.casinomobile.controls;

import android.content.Context;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.github.lzyzsd.circleprogress.DonutProgress;

import gameplay.casinomobile.R;
import gameplay.casinomobile.controls.basic.FishPrawnCrabDices;
import gameplay.casinomobile.controls.betarea.FishPrawnCrabBetArea;
import gameplay.casinomobile.controls.trends.DiceTrendsPanel;
import gameplay.casinomobile.controls.trends.ResultsPanel;
import gameplay.casinomobile.controls.trends.RowResultsPanel;
import gameplay.casinomobile.domains.FishPrawnCrabResult;
import gameplay.casinomobile.domains.GameInfo;
import gameplay.casinomobile.domains.GameResult;
import gameplay.casinomobile.domains.RoundResults;
import gameplay.casinomobile.games.FishPrawnCrabTypes;
import gameplay.casinomobile.utils.Configuration;

import java.util.ArrayList;

import org.codehaus.jackson.node.ObjectNode;

public class FishPrawnCrabGame extends GameWithDice {

    /**
     * Target size for the bet area, computed only in setupPortraitLayout.
     */
    private int betarea_width = 0;
    private int betarea_height = 0;
    private FishPrawnCrabDices holder;
    private ResultsPanel resultsPanel;

    /**
     * The binding class looks these four views up as optional, so they may be null; updatePool
     * checks all four before using them.
     */
    @BindView(R.id.pool_amount_big)
    public TextView bigPoolAmount;
    @BindView(R.id.pool_meter_big)
    public DonutProgress bigPoolMeter;
    public RelativeLayout cardsPanel;
    @BindView(R.id.pool_amount_small)
    public TextView smallPoolAmount;
    @BindView(R.id.pool_meter_small)
    public DonutProgress smallPoolMeter;

    public FishPrawnCrabGame(Context context, int tableId) {
        super(context, tableId);

        ba = (FishPrawnCrabBetArea) betArea;
        holder = (FishPrawnCrabDices) desk;

        // In portrait, the bet area stays hidden until setupPortraitLayout scales, positions and
        // shows it.
        if (!Configuration.landscapeOrientation(getContext())) {
            ba.setVisibility(View.INVISIBLE);
        }
    }

    private void hideDices() {
        // Views dice_place_1 to dice_place_3 are found by name at run time; any place absent from
        // the layout gives null and is skipped.
        for (int pla = 1; pla <= 3; pla++) {
            ImageView place = findViewById(getResources().getIdentifier("dice_place_" + pla, "id", getContext().getPackageName()));
            if (place != null) {
                place.setVisibility(View.GONE);
            }
        }
    }

    private void setupPortraitLayout() {
        // Sums the heights of the views above the bet area. These are measured sizes, so the
        // method only gives useful numbers once layout has taken place, which is why it runs from
        // enter.
        int headerHeight = 0;
        headerHeight += findViewById(R.id.time_field).getHeight();
        headerHeight += summary.getHeight();
        headerHeight += trendsPanel.getHeight();

        screen_width = getWidth();
        screen_height = getHeight();

        // On long screens, the good-road placeholder is counted in the header and also taken off
        // screen_height, so the bet area ends up bottom-aligned above it.
        if (Configuration.isLongHeightScreen(getContext())) {
            int goodroadHeight = getContext().getResources().getDimensionPixelOffset(R.dimen.good_road_placeholder_height);
            headerHeight += goodroadHeight;
            screen_height -= goodroadHeight;
        }

        // Uses getHeight rather than screen_height, so the placeholder is subtracted only once,
        // through headerHeight.
        int screen_body_height = getHeight() - headerHeight;

        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) videoPlayer.getLayoutParams();

        //скирю видео для портретного layout
        video_width = (int) (getWidth() * 0.7);
        // For example, a width of 1000 gives a 700 by 392 video.
        video_height = (int) (video_width * 0.56);

        params.width = video_width;
        params.height = video_height;

        videoPlayer.setLayoutParams(params);
        videoPlayer.setOnTouchListener(new MyTouchListener());
        // The video is centred horizontally: with width 1000 and video 700, it shifts by 150.
        videoPlayer.setTranslationX((screen_width - video_width) / 2);
        videoPlayer.setTranslationY(Configuration.toPixels(getResources().getInteger(R.integer.sicbo_video_y_port)));
        mScaleGestureDetector = new ScaleGestureDetector(getContext(), new ScaleListener());

        // The desk gets the same size and offset as the video, so it covers the video exactly when
        // shown.
        RelativeLayout.LayoutParams params2 = (RelativeLayout.LayoutParams) desk.getLayoutParams();
        params2.width = video_width;
        params2.height = video_height;

        desk.setLayoutParams(params2);
        desk.setTranslationX((screen_width - video_width) / 2);
        desk.setTranslationY(Configuration.toPixels(getResources().getInteger(R.integer.sicbo_video_y_port)));

        //растягиваю бет зону до ширины экрана
        betarea_width = screen_width - Configuration.toPixels(getResources().getInteger(R.integer.sicbo_betarea_padding_width_port));
        betarea_height = screen_body_height - Configuration.toPixels(getResources().getInteger(R.integer.sicbo_betarea_padding_height_port));

        // One scale factor, the smaller of the two ratios, keeps the aspect ratio and fits both
        // limits. For example, a target of 900 by 600 for a 600 by 500 area gives kx 1.5 and ky
        // 1.2, so k is 1.2.
        float kx = (float) betarea_width / betArea.getWidth();
        float ky = (float) betarea_height / betArea.getHeight();
        float k = Math.min(kx, ky);

        float betareaWidthScaled = betArea.getWidth() * k;

        // The pivot is set at the top-left, so the translations below place the scaled area's
        // top-left corner.
        betArea.setPivotX(0);
        betArea.setPivotY(0);
        betArea.setScaleX(k);
        betArea.setScaleY(k);

        // Centres the scaled width in the screen width minus the left offset. For example, (1000 -
        // 40 - 720) / 2 gives 120.
        float translationX = screen_width - Configuration.toPixels(getResources().getInteger(R.integer.sicbo_betarea_offset_left_port));
        translationX -= betareaWidthScaled;
        translationX = translationX / 2;

        betArea.setTranslationX(translationX);
        // The top is placed so that the scaled bottom edge, plus the top offset, lands on
        // screen_height.
        betArea.setTranslationY(screen_height - (betArea.getHeight() * k + Configuration.toPixels(getResources().getInteger(R.integer.sicbo_betarea_offset_top_port))));
        betArea.setVisibility(View.VISIBLE);
    }

    private void showDices(GameResult result) {
        FishPrawnCrabResult r = (FishPrawnCrabResult) result;
        for (int pla = 1; pla <= 3; pla++) {
            ImageView place = findViewById(getResources().getIdentifier("dice_place_" + pla, "id", getContext().getPackageName()));
            if (place != null) {
                // The drawable name is built from each die value; getDice is zero-based, hence pla
                // - 1.
                place.setImageResource(getResources().getIdentifier("fpc_result_dice" + r.getDice(pla - 1) + "_large", "drawable", getContext().getPackageName()));
                place.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void commitSucceed(GameResult result) {
        super.commitSucceed(result);
        holder.show(result);
        showDices(result);

        // In portrait, the desk is hidden once the result has been passed to it and to the dice
        // images.
        if (!Configuration.landscapeOrientation(getContext())) {
            desk.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    protected GameInfo createGameInfo(int tableNum) {
        return new GameInfo(new FishPrawnCrabTypes(), tableNum, 16);
    }

    @Override
    public GameResult createResult(ObjectNode rNode) {
        FishPrawnCrabResult result = new FishPrawnCrabResult(rNode.get("result").asText());
        result.table = gameInfo.tableId;
        result.roundId = rNode.get("roundid").asInt();
        result.shoe = rNode.get("shoe").asInt();
        result.round = rNode.get("round").asInt();
        result.cards = rNode.get("cards").asText();
        return result;
    }

    @Override
    protected String getBankerBetType() {
        return "B";
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_fish_prawn_crab;
    }

    @Override
    protected String getPlayerBetType() {
        return "S";
    }

    @Override
    public void enter() {
        // The portrait layout is computed after the parent's enter, and only in portrait
        // orientation.
        super.enter();
        if (!Configuration.landscapeOrientation(getContext())) {
            setupPortraitLayout();
        }
    }

    @Override
    public void finish() {
        super.finish();
        if (!Configuration.landscapeOrientation(getContext())) {
            desk.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void resetCounter() {
        // Unlike the parent, this clears the desk and hides the three dice images without calling
        // super.
        holder.clear();

        hideDices();
    }

    @Override
    protected void resizeVideo(Boolean cardTime) {}

    @Override
    protected void resizeVirtualDesk(Boolean expand) {
        // In portrait, the parent's desk resize is skipped, so the sizes set in
        // setupPortraitLayout stay.
        if (Configuration.landscapeOrientation(getContext())) {
            super.resizeVirtualDesk(expand);
        }
    }

    @Override
    protected void setBetAreaLayout() {
        if (Configuration.landscapeOrientation(getContext())) {
            super.setBetAreaLayout();
        } else {
            // In portrait, the bet area is only initialised here; its size and position come later
            // from setupPortraitLayout.
            ba.initLayout(0, 0, false);
        }
    }


    @Override
    public void setGameInfo(GameInfo gameInfo) {
        super.setGameInfo(gameInfo);
        if (resultsPanel != null) {
            resultsPanel.setGameInfo(gameInfo);
        }
    }

    @Override
    protected void set_tick_position() {
        if (Configuration.landscapeOrientation(getContext())) {
            super.set_tick_position();
        }
    }

    @Override
    protected void setupLayout() {
        if (Configuration.landscapeOrientation(getContext())) {
            super.setupLayout();
        }
    }

    @Override
    protected void setupLeftPanel() {
        if (Configuration.landscapeOrientation(getContext())) {
            super.setupLeftPanel();
        } else {
            // In portrait, the panels are only looked up, without the parent's setup, and cast
            // straight to the FullPageEx types.
            leftPanel = (LeftPanelFullPageEx) findViewById(R.id.leftPanel);
        }
    }

    @Override
    protected void setupRightPanel() {
        if (Configuration.landscapeOrientation(getContext())) {
            super.setupRightPanel();
        } else {
            rightPanel = (RightPanelFullPageEx) findViewById(R.id.rightPanel);
        }
    }

    @Override
    protected void setupSummary() {
        summary = findViewById(R.id.summary);
    }

    @Override
    protected void setupTrendsPanel() {
        // resultsPanel is found only in landscape and stays null in portrait, which is why
        // setGameInfo and showTrends check for null.
        if (Configuration.landscapeOrientation()) {
            trendsPanel = (DiceTrendsPanel) findViewById(R.id.trends_panel);
            resultsPanel = findViewById(R.id.result_panel);
        } else {
            trendsPanel = (RowResultsPanel) findViewById(R.id.trends_panel);
        }
    }

    @Override
    public void showTrends(RoundResults<GameResult> results) {
        RoundResults<GameResult> shoe_trends = new RoundResults<>();
        shoe_trends.table = results.table;
        shoe_trends.value = new ArrayList<>();

        RoundResults<GameResult> short_trends = new RoundResults<>();
        short_trends.table = results.table;
        short_trends.value = new ArrayList<>();

        // at most the 15 latest results
        int num = results.value.size() > 15 ? 15 : results.value.size();
        for (int k = 0; k < num; k++) {
            short_trends.add(results.value.get(k));
        }

        // Walks from index 0, keeping results from the current shoe. The round check comes after
        // the add, so a round-1 result is still included before the loop stops.
        for (int k = 0; k < results.value.size(); k++) {
            FishPrawnCrabResult r = (FishPrawnCrabResult) results.value.get(k);
            if (r.shoe == gameInfo.shoeIndex) {
                shoe_trends.head((GameResult) results.value.get(k));
            }
            if (r.round == 1) break;
        }
        // Landscape shows the current shoe's results, portrait the short list; resultsPanel, when
        // present, always gets the short list.
        if (Configuration.landscapeOrientation()) {
            trendsPanel.show(shoe_trends);
        } else {
            trendsPanel.show(short_trends);
        }
        if (resultsPanel != null) {
            resultsPanel.show(short_trends);
        }
    }

    @Override
    public void startBet() {
        super.startBet();

        if (!Configuration.landscapeOrientation(getContext())) {
            desk.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void stopBet() {
        super.stopBet();
        holder.waiting();
        if (!Configuration.landscapeOrientation(getContext())) {
            // In portrait, the desk stands in for the video at stop-bet, so it is shown only when
            // the video is off.
            if (!mPlayer.showVideo) {
                desk.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    protected void toggleVideo(boolean showVideo) {
        if (Configuration.landscapeOrientation(getContext())) {
            super.toggleVideo(showVideo);
        } else {
            // Playback is stopped before play, so showing the video always restarts the stream for
            // this table.
            if (showVideo) {
                videoPlayer.stop();
                videoPlayer.play(gameInfo.videoUri());
                videoPlayer.setVisibility(View.VISIBLE);
                videoToggleButton.setImageResource(R.drawable.btn_video_floating_on);
            } else {
                videoPlayer.novideo();
                videoPlayer.setVisibility(View.INVISIBLE);
                videoToggleButton.setImageResource(R.drawable.btn_video_floating_off);
            }
            mPlayer.showVideo = showVideo;
            desk.setVisibility(showVideo ? View.INVISIBLE : View.VISIBLE);

            if (!mPlayer.showVideo) {
                // This overrides the line above when the video is off: the desk is visible only
                // while the status is STOP_BET. For example, with the video off during betting, it
                // stays hidden.
                desk.setVisibility(gameInfo.status != GameInfo.STOP_BET ? View.INVISIBLE : View.VISIBLE);
            }
        }
    }

    @Override
    protected void updatePool(float poolSmall, float poolBig) {
        // All four optional views must be bound; otherwise the pools are not shown at all.
        if (smallPoolMeter != null && bigPoolMeter != null && smallPoolAmount != null && bigPoolAmount != null) {
            // If both pools are 0, total is 0 and both divisions give NaN, which Math.round turns
            // into 0, so both meters read 0%.
            float total = poolSmall + poolBig;

            // For example, pools of 300 and 100 give 75 and 25.
            int p1 = Math.round(poolSmall / total * 100);
            int p2 = Math.round(poolBig / total * 100);

            smallPoolMeter.setProgress(p1);
            smallPoolMeter.setText(p1 + "%");

            // The big meter's progress is passed as a negative value, unlike the small meter's.
            bigPoolMeter.setProgress(-1 * p2);
            bigPoolMeter.setText(p2 + "%");

            smallPoolAmount.setText(currencyFormatK(poolSmall));
            bigPoolAmount.setText(currencyFormatK(poolBig));
        }
    }
}
