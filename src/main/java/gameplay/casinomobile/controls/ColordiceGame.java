/*
 * Drives a colour-dice table view on top of GameWithDice, and most of its layout hooks branch on
 * Configuration.landscapeOrientation(): in landscape they defer to the superclass, while in
 * portrait setupPortraitLayout (run from enter) sizes the video, desk and bet area itself. Round
 * results are parsed from JSON by createResult. commitSucceed then shows each result both on the
 * ColordiceDices desk and in up to three dice image views looked up by resource name. In portrait
 * the desk is hidden by startBet, finish and commitSucceed, and stopBet and toggleVideo show it
 * only while video is off. showTrends splits the incoming history into a capped recent list and a
 * current-shoe list for the panels.
 */
package gameplay.casinomobile.controls;

import android.content.Context;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import gameplay.casinomobile.R;
import gameplay.casinomobile.controls.basic.ColordiceDices;
import gameplay.casinomobile.controls.betarea.ColordiceBetArea;
import gameplay.casinomobile.controls.trends.DiceTrendsPanel;
import gameplay.casinomobile.controls.trends.ResultsPanel;
import gameplay.casinomobile.controls.trends.RowResultsPanel;
import gameplay.casinomobile.domains.ColordiceResult;
import gameplay.casinomobile.domains.GameInfo;
import gameplay.casinomobile.domains.GameResult;
import gameplay.casinomobile.domains.RoundResults;
import gameplay.casinomobile.games.ColordiceTypes;
import gameplay.casinomobile.utils.Configuration;

import java.util.ArrayList;

import org.codehaus.jackson.node.ObjectNode;

public class ColordiceGame extends GameWithDice {

    /**
     * Target box for the scaled bet area, computed only in portrait layout.
     */
    private int betarea_width = 0;
    private int betarea_height = 0;

    /**
     * Same object as desk, cast once in the constructor so the dice-specific show, clear and
     * waiting calls can be used.
     */
    private ColordiceDices holder;

    public RelativeLayout cardsPanel;
    /**
     * Looked up only in landscape by setupTrendsPanel, so it stays null in portrait; setGameInfo
     * and showTrends check for that.
     */
    private ResultsPanel resultsPanel;

    /**
     * Relies on the superclass constructor having created betArea and desk. In portrait the bet
     * area starts invisible and setupPortraitLayout makes it visible once sizes are known.
     */
    public ColordiceGame(Context context, int gameId){
        super(context, gameId);
        ba = (ColordiceBetArea) betArea;
        holder = (ColordiceDices) desk;

        if (!Configuration.landscapeOrientation())
            ba.setVisibility(INVISIBLE);
    }


    /**
     * Finds dice_place_1 to dice_place_3 by resource name at run time; any of them missing from
     * the current layout is skipped by the null check.
     */
    private void hideDices(){
        for (int i = 1; i <= Integer.parseInt("3"); i++) {
            String dd = "dice_place_" + i;
            ImageView c = (ImageView) findViewById(getResources().getIdentifier(dd, "id", getContext().getPackageName()));
            if (c != null)
                c.setVisibility(GONE);
        }
    }

    /**
     * Sums the measured heights of the time field, summary and trends panel to find the height
     * left for the bet area, so it must run after layout; enter calls it.
     */
    private void setupPortraitLayout() {
        View timeField = findViewById(R.id.time_field);

        int height = timeField.getHeight() + 0;
        height += summary.getHeight();
        height += trendsPanel.getHeight();

        screen_width = getWidth();
        screen_height = getHeight();

        // On long screens the placeholder height is reserved twice over: once in the total that
        // shrinks the bet area, and once off screen_height so the bet area sits above the
        // placeholder.
        if (Configuration.isLongHeightScreen(getContext()))
        {
            height = height + getContext().getResources().getDimensionPixelOffset(R.dimen.good_road_placeholder_height);

            screen_height = screen_height - getContext().getResources().getDimensionPixelOffset(R.dimen.good_road_placeholder_height);
        }

        int video_area_height = getHeight() - height;

        RelativeLayout.LayoutParams video_params = (RelativeLayout.LayoutParams) videoPlayer.getLayoutParams();
        // Video is 70% of the view width with a height of 0.56 times that; a 1000 px wide view
        // gives 700 by 392, centred horizontally.
        video_width = (int)(getWidth() * 0.7);
        video_height = (int)(video_width * 0.56);
        video_params.width = video_width;
        video_params.height = video_height;
        videoPlayer.setLayoutParams(video_params);
        videoPlayer.setOnTouchListener(new MyTouchListener());

        videoPlayer.setTranslationX((screen_width - video_width)/2);
        videoPlayer.setTranslationY(Configuration.toPixels(getResources().getInteger(R.integer.colordice_video_y_port)));

        mScaleGestureDetector = new ScaleGestureDetector(getContext(), new ScaleListener());

        // The desk gets the video's size and position so it occupies the same spot when shown in
        // place of the video.
        RelativeLayout.LayoutParams desk_params = (RelativeLayout.LayoutParams) desk.getLayoutParams();
        desk_params.width = video_width;
        desk_params.height = video_height;
        desk.setLayoutParams(desk_params);
        desk.setTranslationX((screen_width - video_width)/2);

        desk.setTranslationY(Configuration.toPixels(getResources().getInteger(R.integer.colordice_video_y_port)));

        betarea_width = screen_width - Configuration.toPixels(getResources().getInteger(R.integer.colordice_betarea_padding_width_port));
        betarea_height = video_area_height - Configuration.toPixels(getResources().getInteger(R.integer.colordice_betarea_padding_height_port));

        // The smaller of the two ratios scales the bet area uniformly so it fits both limits.
        // Example: a 900 by 500 target and a 1200 by 400 bet area give 0.75 and 1.25, so 0.75 is
        // used, and text_width becomes 900.
        float scaleX = (float) betarea_width / (float) betArea.getWidth();
        float scaleY = (float) betarea_height / (float) betArea.getHeight();

        float final_ratio = Math.min(scaleX, scaleY);
        float text_width = betArea.getWidth() * final_ratio;

        // A top-left pivot makes the translations below place the scaled corner directly.
        betArea.setPivotX(0);
        betArea.setPivotY(0);
        betArea.setScaleX(final_ratio);
        betArea.setScaleY(final_ratio);

        // Centres the scaled width within the screen width less the left offset.
        betArea.setTranslationX((screen_width - Configuration.toPixels(getResources().getInteger(R.integer.colordice_betarea_offset_left_port)) - text_width)/2f);

        // Bottom-aligns the scaled bet area, leaving the top offset between its bottom edge and
        // screen_height.
        betArea.setTranslationY(screen_height - (betArea.getHeight() * final_ratio +
                Configuration.toPixels(getResources().getInteger(R.integer.colordice_betarea_offset_top_port))));

        betArea.setVisibility(VISIBLE);
    }

    /**
     * View ids run from 1 while getDice is 0-based, hence i-1; the die value picks the drawable
     * colordice_dice plus that value.
     */
    private void showDices(GameResult roundResult) {
        ColordiceResult result = (ColordiceResult)roundResult;

        for (int i = 1; i <= Integer.parseInt("3"); i++) {
            String dd = "dice_place_" + i;
            ImageView c = (ImageView) findViewById(getResources().getIdentifier(dd, "id", getContext().getPackageName()));
            if (c != null) {
                c.setImageResource(getResources().getIdentifier("colordice_dice" + result.getDice(i-1), "drawable", getContext().getPackageName()));
                c.setVisibility(VISIBLE);
            }
        }
    }

    /**
     * The superclass runs first, then the desk and the image views get the same result; in
     * portrait the desk is hidden again afterwards.
     */
    @Override
    public void commitSucceed(GameResult roundResult){
        super.commitSucceed(roundResult);
        holder.show(roundResult);

        showDices(roundResult);

        if (!Configuration.landscapeOrientation())
            desk.setVisibility(INVISIBLE);
    }

    @Override
    protected GameInfo createGameInfo(int tableId) {
        return new GameInfo(new ColordiceTypes(), tableId, 7);
    }

    /**
     * Every key read here must be present in def, because ObjectNode.get returns null for a
     * missing key. The table id comes from gameInfo, not from the message.
     */
    @Override
    public GameResult createResult(ObjectNode def){
        ColordiceResult result = new ColordiceResult(def.get("cards").asText());
        result.table = gameInfo.tableId;
        result.roundId = def.get("roundid").asInt();
        result.shoe = def.get("shoe").asInt();
        result.round = def.get("round").asInt();
        result.result = def.get("result").asText();
        result.cards = def.get("cards").asText();

        return result;
    }

    @Override
    public void enter(){
        super.enter();

        // Runs after super.enter so that the views it measures are set up.
        if (!Configuration.landscapeOrientation())
            setupPortraitLayout();
    }

    @Override
    public void finish(){
        super.finish();

        if (!Configuration.landscapeOrientation())
            desk.setVisibility(INVISIBLE);
    }

    /**
     * Clears the desk and hides the dice images without calling the superclass.
     */
    @Override
    public void resetCounter(){
        holder.clear();

        hideDices();
    }

    /**
     * In portrait the desk size comes from setupPortraitLayout, so the superclass resize is
     * skipped.
     */
    @Override
    protected void resizeVirtualDesk(Boolean expand) {
        if (Configuration.landscapeOrientation())
            super.resizeVirtualDesk(expand);
    }

    /**
     * Empty, so the superclass never resizes the video here in either orientation.
     */
    @Override
    protected void resizeVideo(Boolean cardTime) {
    }

    @Override
    protected void setBetAreaLayout(){
        if (!Configuration.landscapeOrientation())
            ba.initLayout(0, 0, false);
        else
            super.setBetAreaLayout();
    }

    @Override
    public void setGameInfo(GameInfo gameInfo){
        super.setGameInfo(gameInfo);

        if (resultsPanel != null)
            resultsPanel.setGameInfo(gameInfo);
    }

    @Override
    protected void set_tick_position(){
        if (Configuration.landscapeOrientation())
            super.set_tick_position();
    }

    @Override
    protected void setupLayout(){
        if (Configuration.landscapeOrientation())
            super.setupLayout();
    }

    @Override
    protected void setupLeftPanel(){
        if (!Configuration.landscapeOrientation())
            leftPanel = (LeftPanelFullPageEx)findViewById(R.id.leftPanel);
        else
            super.setupLeftPanel();
    }

    @Override
    protected void setupRightPanel(){
        if (!Configuration.landscapeOrientation())
            rightPanel = (RightPanelFullPageEx)findViewById(R.id.rightPanel);
        else
            super.setupRightPanel();
    }

    /**
     * Looks up the summary directly in both orientations without calling the superclass.
     */
    @Override
    protected void setupSummary(){
        summary = (Summary) findViewById(R.id.summary);
    }

    /**
     * Both orientations use the trends_panel id but expect different panel types, and only
     * landscape also has a separate results panel.
     */
    @Override
    protected void setupTrendsPanel(){
        if (Configuration.landscapeOrientation()) {
            trendsPanel = (DiceTrendsPanel) findViewById(R.id.trends_panel);
            resultsPanel = (ResultsPanel) findViewById(R.id.result_panel);
        }
        else
            trendsPanel = (RowResultsPanel) findViewById(R.id.trends_panel);
    }

    /**
     * all_results keeps the first entries in the order given. shoe_results walks from the start,
     * passing each entry of the current shoe to head, and stops after the first entry with round
     * 1, that entry included. For entries with rounds 3, 2, 1, 40, the round-40 entry is never
     * examined.
     */
    @Override
    public void showTrends(RoundResults<GameResult> trends) {
        RoundResults shoe_results = new RoundResults<ColordiceResult>();
        shoe_results.table = trends.table;
        shoe_results.value = new ArrayList<ColordiceResult>();

        RoundResults all_results = new RoundResults<ColordiceResult>();
        all_results.table = trends.table;
        all_results.value = new ArrayList<ColordiceResult>();

        // Caps the recent list at 15; 20 entries give 15, and 8 give 8.
        int length = trends.value.size() > 15 ? 15 : trends.value.size();

        for (int i = 0; i < length; i++) {
            all_results.add(trends.value.get(i));
        }


        for (int i = 0; i < trends.value.size(); i++) {

            ColordiceResult result = (ColordiceResult) trends.value.get(i);
            if (result.shoe == gameInfo.shoeIndex) {
                shoe_results.head(trends.value.get(i));
            }

            if (result.round == 1)
                break;
        }

        // Landscape trends show only the current shoe, while portrait shows the capped recent
        // list.
        if (Configuration.landscapeOrientation())
            trendsPanel.show(shoe_results);
        else
            trendsPanel.show(all_results);

        if (resultsPanel != null)
            resultsPanel.show(all_results);
    }

    @Override
    public void startBet(){
        super.startBet();

        if (!Configuration.landscapeOrientation())
            desk.setVisibility(INVISIBLE);
    }

    /**
     * In portrait, the desk takes the video's place once betting stops, but only while video is
     * off.
     */
    @Override
    public void stopBet(){
        super.stopBet();

        holder.waiting();

        if (!Configuration.landscapeOrientation()&& !mPlayer.showVideo)
            desk.setVisibility(VISIBLE);
    }

    /**
     * In portrait, turning video on restarts the stream with stop then play, and turning it off
     * calls novideo.
     */
    @Override
    protected void toggleVideo(boolean showVideo){
        if (Configuration.landscapeOrientation()) {
            super.toggleVideo(showVideo);
            return;
        }

        if (showVideo) {
            videoPlayer.stop();
            videoPlayer.play(gameInfo.videoUri());
            videoPlayer.setVisibility(VISIBLE);
            videoToggleButton.setImageResource(R.drawable.btn_video_floating_on);
        }
        else {
            videoPlayer.novideo();
            videoPlayer.setVisibility(INVISIBLE);
            videoToggleButton.setImageResource(R.drawable.btn_video_floating_off);
        }

        // Stored on mPlayer so that stopBet can read it later.
        mPlayer.showVideo = showVideo;

        desk.setVisibility(mPlayer.showVideo ? INVISIBLE : VISIBLE);


        // With video off this overrides the line above, so the desk shows only while the status is
        // STOP_BET.
        if (!mPlayer.showVideo)
            desk.setVisibility(gameInfo.status == GameInfo.STOP_BET? VISIBLE : INVISIBLE);
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_colordice;
    }
}
