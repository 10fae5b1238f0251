/*
 * Runs a roulette table screen on top of GameWithDice. In landscape it mostly defers layout to the
 * parent class, while in portrait it sizes the video, virtual desk and bet area itself. It toggles
 * two overlays: a French sector picker, and a saved-bet panel that is shown together with a cover
 * view. Chip choices from the French sector or from a saved slot become one multi-action through
 * the actions manager, and they are placed only while betting is open and a chip is selected. In
 * portrait, bets reported before the bet area has a size are held in currentBet and replayed once
 * setBetAreaLayout sees a positive width.
 */
package gameplay.casinomobile.controls;

import android.content.Context;
import android.text.TextUtils;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import gameplay.casinomobile.R;
import gameplay.casinomobile.controls.basic.RouletteNumber;
import gameplay.casinomobile.controls.betarea.ActionsManager;
import gameplay.casinomobile.controls.betarea.RouletteBetArea;
import gameplay.casinomobile.controls.media.SoundManager;
import gameplay.casinomobile.controls.rouletteFrenchSector.RouletteFrenchListener;
import gameplay.casinomobile.controls.rouletteFrenchSector.RouletteFrenchSector;
import gameplay.casinomobile.controls.rouletteSaveBet.RouletteSaveBet;
import gameplay.casinomobile.controls.rouletteSaveBet.RouletteSaveBetListener;
import gameplay.casinomobile.controls.trends.DiceTrendsPanel;
import gameplay.casinomobile.controls.trends.ResultsPanel;
import gameplay.casinomobile.controls.trends.RowResultsPanel;
import gameplay.casinomobile.domains.GameInfo;
import gameplay.casinomobile.domains.GameResult;
import gameplay.casinomobile.domains.RouletteResult;
import gameplay.casinomobile.domains.RoundResults;
import gameplay.casinomobile.domains.messages.Bet;
import gameplay.casinomobile.domains.messages.CurrentBets;
import gameplay.casinomobile.games.RouletteTypes;
import gameplay.casinomobile.utils.Configuration;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Hashtable;
import java.util.List;

import org.codehaus.jackson.node.ObjectNode;

/**
 * Roulette
 */
public class RouletteGame extends GameWithDice implements RouletteSaveBetListener, RouletteFrenchListener {
    public RelativeLayout cardsPanel;

    /**
     * Assigned only in landscape by setupTrendsPanel and null in portrait, which is why
     * setGameInfo and showTrends check it before use.
     */
    private ResultsPanel resultsPanel;
    /**
     * The parent's desk cast to RouletteNumber. It shows the ball result, the waiting state and
     * the cleared state, and exit sets it to null.
     */
    private RouletteNumber holder;

    /**
     * The overlay that holds the French sector. GONE means closed, and the click handlers check it
     * for null because exit clears it.
     */
    @BindView(R.id.layout_french_sector)
    ViewGroup layoutFrenchSector;

    @BindView(R.id.french_sector)
    RouletteFrenchSector frenchSector;

    /**
     * Clickable only from startBet to stopBet; afterInitialize disables it at first.
     */
    @BindView(R.id.btn_french_sector)
    ImageView btnFrenchSector;

    @BindView(R.id.roulette_save_bet)
    RouletteSaveBet rouletteSaveBet;

    /**
     * Shown together with the save-bet panel. Tapping it goes to onBtnSaveBetClick, which closes
     * the panel.
     */
    @BindView(R.id.layout_cover)
    FrameLayout layoutCover;

    /**
     * The parent builds betArea and desk; the casts below need the layout to supply those concrete
     * types, or the constructor throws ClassCastException.
     */
    public RouletteGame(Context context, int gameId) {
        super(context, gameId);

        ba = (RouletteBetArea) betArea;
        holder = (RouletteNumber) desk;
    }

    /**
     * Portrait bet area size, filled in by setupPortraitLayout. It stays zero until then, which is
     * how setBetAreaLayout tells whether the portrait sizing has run.
     */
    private int betarea_width = 0, betarea_height = 0;
    /**
     * Holds only the latest bets received in portrait before setup. setBetAreaLayout replays it
     * and then clears it.
     */
    private CurrentBets currentBet;

    /**
     * Set only in setBetAreaLayout() once the portrait bet area is sized, and never reset.
     */
    private boolean isPortraitSetup; //True if portrait setup has been executed

    /**
     * Writes the stored size to the layout params and passes the same size to initLayout, so the
     * inner bet grid is laid out for the new dimensions.
     */
    private void resizeBetArea() {
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) betArea.getLayoutParams();
        params.width = betarea_width;
        params.height = betarea_height;
        betArea.setLayoutParams(params);
        ba.initLayout(params.width, params.height, false);
    }

    /**
     * Height: betarea height / 2.5 - 10dp, with a 5dp bottom margin
     * Width: betarea width * 12.5 / 14, capped at five times the height and centred
     */
    private void setUpFrenchSectorLandscapeLayout() {
        // Example: bet area height 500px with toPixels(5)=10px gives 500/2.5 - 20 = 180.
        int h = (int) ((betArea.getHeight() / 2.5f) - Configuration.toPixels(5) * 2);

        // Example: bet area width 1400px gives 1400 * 12.5 / 14 = 1250.
        int w = (int) (betArea.getWidth() * 12.5f / 14);

        int max_width = h * 5;

        int margin_left = 0;
        // With h=180 the cap is 900; 1250 > 900, so leftMargin = (1250-900)/2 = 175 and w = 900,
        // which centres the capped sector in the original span.
        if (w > max_width) {
            margin_left = (w - max_width) / 2;
            w = max_width;
        }

        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(w, h);
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        params.addRule(RelativeLayout.RIGHT_OF, R.id.btn_french_sector);
        params.bottomMargin = Configuration.toPixels(5);
        params.leftMargin = margin_left;
        layoutFrenchSector.setLayoutParams(params);
    }

    private void setupPortraitLayout() {
        // Adds the heights of the time field, summary and trends panel. These views must already
        // be laid out, or getHeight returns 0 and the bet area would take that space too.
        int occupy_height = 0;

        // 1. Time Indicator [notification]
        View view = findViewById(R.id.time_field);
        occupy_height += view.getHeight();

        // 2. Summary Bar (betting, bankroll)
        occupy_height += summary.getHeight();

        // 3. Trends Panel
        occupy_height += trendsPanel.getHeight();

        screen_width = getWidth();
        screen_height = getHeight();

        // On long screens the placeholder is counted as occupied and also removed from
        // screen_height; available_height uses getHeight(), so the placeholder is subtracted only
        // once there.
        if (Configuration.isLongHeightScreen(getContext())) {
            occupy_height += getContext().getResources().getDimensionPixelOffset(R.dimen.good_road_placeholder_height);
            screen_height -= getContext().getResources().getDimensionPixelOffset(R.dimen.good_road_placeholder_height);
        }

        int available_height = getHeight() - occupy_height;

        RelativeLayout.LayoutParams params_video = (RelativeLayout.LayoutParams) videoPlayer.getLayoutParams();
        // Video width is 70% of the view and height is 0.56 of that width. Example: 1080 wide
        // gives 756 by 423, centred with translationX (1080-756)/2 = 162.
        video_width = (int) (1.0 * getWidth() * 0.7);
        video_height = (int) (1.0 * video_width * 0.56);
        params_video.width = video_width;
        params_video.height = video_height;
        videoPlayer.setLayoutParams(params_video);
        videoPlayer.setOnTouchListener(new MyTouchListener());
        videoPlayer.setTranslationX((screen_width - video_width) / 2);
        videoPlayer.setTranslationY(Configuration.toPixels(getResources().getInteger(R.integer.roulette_video_y_port)));

        // Pinch gestures on the video are fed to this detector through MyTouchListener.
        mScaleGestureDetector = new ScaleGestureDetector(getContext(), new ScaleListener());

        // The desk takes the video's exact size and position, so it sits in the same spot when the
        // video is hidden.
        params_video = (RelativeLayout.LayoutParams) desk.getLayoutParams();
        params_video.width = video_width;
        params_video.height = video_height;
        desk.setLayoutParams(params_video);
        desk.setTranslationX((screen_width - video_width) / 2);
        desk.setTranslationY(Configuration.toPixels(getResources().getInteger(R.integer.roulette_video_y_port)));

        // Set location and size for betarea container
        betarea_width = screen_width - Configuration.toPixels(getResources().getInteger(R.integer.roulette_betarea_padding_width_port));
        // Bet area gets the full width and the leftover height, minus padding resources.
        // resizeBetArea applies them, and setBetAreaLayout later positions the area.
        betarea_height = available_height - Configuration.toPixels(getResources().getInteger(R.integer.roulette_betarea_padding_height_port));
        resizeBetArea();
    }

    /**
     * Hides or restores the dozen and outside-bet cells along with their chips, which the
     * landscape French sector overlay covers. INVISIBLE keeps their space so the grid does not
     * shift. Returns early after exit has cleared ba.
     */
    private void showBottomBetArea(boolean visible) {
        if (ba == null)
            return;

        int v = visible ? View.VISIBLE : View.INVISIBLE;
        List<String> list = Arrays.asList(
                RouletteTypes.DOZEN_1,
                RouletteTypes.DOZEN_2,
                RouletteTypes.DOZEN_3,
                RouletteTypes.SMALL,
                RouletteTypes.BIG,
                RouletteTypes.EVEN,
                RouletteTypes.ODD,
                RouletteTypes.BLACK,
                RouletteTypes.RED);

        showView(list, v);
    }

    /**
     * Replays each reported bet onto its cell and adds its amount to the summary totals.
     */
    private void showCurrentBets(CurrentBets b) {
        for (Bet bet : b.value) {
            mActionsManager.placeOn(bet.type, bet.betAmount);
            summary.addBet(bet.betAmount);
        }
    }

    /**
     * For each tag this affects both the cell and its chip view, whose tag is "CHIP_" + tag. Any
     * tag with no matching view is skipped.
     */
    private void showView(List<String> tags, int v) {
        for (String tag : tags) {
            if (ba.findViewWithTag(tag) != null) {
                ba.findViewWithTag(tag).setVisibility(v);
            }

            String coin = "CHIP_" + tag;

            if (ba.findViewWithTag(coin) != null) {
                ba.findViewWithTag(coin).setVisibility(v);
            }
        }
    }

    @Override
    protected void afterInitialize() {
        super.afterInitialize();
        btnFrenchSector.setClickable(false);
    }

    @Override
    public void commitSucceed(GameResult r) {
        super.commitSucceed(r);
        // Shows the winning number; in portrait the virtual desk is then hidden.
        holder.show(r);

        //Hide virtual desk on portrait view
        if (!Configuration.landscapeOrientation()) {
            desk.setVisibility(View.INVISIBLE);
        }

    }

    @Override
    protected GameInfo createGameInfo(int port) {
        return new GameInfo(new RouletteTypes(), port, 4);
    }

    @Override
    public GameResult createResult(ObjectNode p) {
        // Every key read here must be present in the payload. "result" is read twice: as text for
        // the constructor and as an int for ball.
        RouletteResult result = new RouletteResult(p.get("result").asText());
        result.table = gameInfo.tableId;
        result.roundId = p.get("roundid").asInt();
        result.shoe = p.get("shoe").asInt();
        result.round = p.get("round").asInt();
        result.cards = p.get("cards").asText();
        result.ball = p.get("result").asInt();

        return result;
    }

    @Override
    public void currentBets(CurrentBets b) {
        // In portrait, bets that arrive before the bet area is sized are parked in currentBet, and
        // only the latest one is kept. In landscape they are applied at once.
        if (!Configuration.landscapeOrientation()) {
            //Show events when bet area has been set up
            if (isPortraitSetup)
                showCurrentBets(b);
            else
                currentBet = b;
        } else
            showCurrentBets(b);
    }

    @Override
    public void enter() {
        super.enter();

        // Portrait sizing runs here, after super.enter(), and reads the current heights of the
        // surrounding views.
        if (!Configuration.landscapeOrientation()) {
            setupPortraitLayout();
        }

        View view = findViewById(R.id.icon_cinematic);
        if (view != null) {
            view.setVisibility(Configuration.gameType(gameInfo.tableId).equals("cinematic") ? View.VISIBLE : View.GONE);
        }

        // Saved bets are keyed by player and table. For example, player 7 at table 12 gives
        // "7-12", so each table keeps its own slots. This class is the callback listener.
        rouletteSaveBet.loadSavedBet(mPlayer.id + "-" + gameInfo.tableId, this);
    }

    @Override
    public void exit() {
        super.exit();
        // Clears view references; the click handlers and showBottomBetArea test for null so they
        // do nothing after exit.
        ba = null;
        holder = null;
        layoutFrenchSector = null;
        frenchSector = null;
        rouletteSaveBet = null;
    }

    @Override
    public void finish() {
        super.finish();
        //Hide virtual desk on portrait view
        if (!Configuration.landscapeOrientation()) {
            desk.setVisibility(View.INVISIBLE);
        }
    }

    @OnClick(R.id.btn_french_sector)
    public void onBtnFrenchSectorClick() {
        if (layoutFrenchSector == null)
            return;

        // Opening the sector closes the save-bet panel and cover, so the two overlays are not
        // shown together. In landscape it also hides the outside bets beneath it.
        if (layoutFrenchSector.getVisibility() == View.GONE) {
            layoutFrenchSector.setVisibility(View.VISIBLE);

            //Hide save bet control
            rouletteSaveBet.setVisibility(View.GONE);
            layoutCover.setVisibility(View.GONE);

            if (Configuration.landscapeOrientation()) {
                showBottomBetArea(false);
            }

        } else {
            layoutFrenchSector.setVisibility(View.GONE);

            if (Configuration.landscapeOrientation()) {
                showBottomBetArea(true);
            }

        }
    }

    @OnClick({R.id.btn_save_bet, R.id.layout_cover})
    public void onBtnSaveBetClick() {
        if (rouletteSaveBet == null)
            return;

        // Both the save button and the cover toggle the panel, so tapping the cover closes it.
        // Only portrait closes the French sector on opening; in landscape it stays as it is.
        if (rouletteSaveBet.getVisibility() == View.GONE) {
            rouletteSaveBet.setVisibility(View.VISIBLE);
            layoutCover.setVisibility(View.VISIBLE);

            if (!Configuration.landscapeOrientation()) {
                layoutFrenchSector.setVisibility(View.GONE);
            }

        } else {
            rouletteSaveBet.setVisibility(View.GONE);
            layoutCover.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.layout_french_sector)
    public void onLayoutFrenchSectorClick() {
        if (layoutFrenchSector == null)
            return;

        // Tapping the sector overlay itself closes it and, in landscape, brings back the outside
        // bets.
        layoutFrenchSector.setVisibility(View.GONE);

        if (Configuration.landscapeOrientation()) {
            showBottomBetArea(true);
        }
    }

    @Override
    public void onRequestBetFollowSaved(Hashtable<String, BigDecimal> bets) {
        // createMultiAction may return null. The bet and its sound happen only when betting is
        // open, a chip is selected and an action exists.
        ActionsManager.MultiAction action = mActionsManager.createMultiAction(bets);

        if (gameInfo.status == GameInfo.START_BET && leftPanel.selectedChip != null && action != null) {
            rebetOn(action);
            SoundManager.play(R.raw.sfx_chip_placed);
        }
    }

    @Override
    public void onRequestSaveCurrentBet(int slot) {
        // Stores every current bet from the actions manager into the chosen slot.
        if (mActionsManager != null && rouletteSaveBet != null)
            rouletteSaveBet.saveCurrentBets(slot, mActionsManager.getAllCurrentBets());
    }

    @Override
    public void onRouletteFrenchChose(List<String> positions, boolean areaSplit) {
        // Without a selected chip the choice is ignored, and nothing is placed.
        if (leftPanel.selectedChip == null)
            return;

        BigDecimal b = leftPanel.selectedChip.value;

        Hashtable<String, BigDecimal> list = new Hashtable<>();

        for (String pos : positions) {
            // With areaSplit, H2 and J17 get twice the chip value. Example: chip 5 with positions
            // [H2, A1] gives H2=10 and A1=5. A repeated position overwrites its earlier Hashtable
            // entry.
            if (areaSplit && (TextUtils.equals(pos, "H2") || TextUtils.equals(pos, "J17"))) {
                list.put(pos, b.multiply(new BigDecimal(2)));
            } else {
                list.put(pos, b);
            }
        }

        ActionsManager.MultiAction action = mActionsManager.createMultiAction(list);

        if (gameInfo.status == GameInfo.START_BET && leftPanel.selectedChip != null && action != null) {
            rebetOn(action);
            SoundManager.play(R.raw.sfx_chip_placed);
        }
    }

    @Override
    public void resetCounter() {
        // Clears the bet area marker and the shown winning number between rounds.
        ba.hide_marker();
        holder.clear();
    }

    @Override
    protected void resizeVideo(Boolean cardTime) {
        //not implement
    }

    @Override
    protected void resizeVirtualDesk(Boolean expand) {
        // Only landscape uses the parent's desk resize; the portrait desk is sized once in
        // setupPortraitLayout.
        if (Configuration.landscapeOrientation())
            super.resizeVirtualDesk(expand);
    }

    @Override
    protected void setBetAreaLayout() {
        if (Configuration.landscapeOrientation()) {
            super.setBetAreaLayout();
            setUpFrenchSectorLandscapeLayout();
        } else {
            // Places the portrait bet area at resource offsets with the size from
            // setupPortraitLayout. A positive width shows that sizing has run, so the flag is set
            // and any parked bets are replayed once.
            int left = Configuration.toPixels(getResources().getInteger(R.integer.roulette_betarea_offset_left_port));
            int top = Configuration.toPixels(getResources().getInteger(R.integer.roulette_betarea_offset_top_port));
            betArea.layout(left, top, left + betarea_width, top + betarea_height);

            if (betarea_width > 0) {
                isPortraitSetup = true;
                if (currentBet != null) {
                    showCurrentBets(currentBet);
                    currentBet = null;
                }
            }
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_roulette;
    }

    @Override
    public void setGameInfo(GameInfo info) {
        super.setGameInfo(info);

        if (resultsPanel != null)
            resultsPanel.setGameInfo(info);
    }

    @Override
    protected void set_tick_position() {
        if (Configuration.landscapeOrientation())
            super.set_tick_position();
    }

    @Override
    protected void setupLayout() {
        if (Configuration.landscapeOrientation())
            super.setupLayout();
    }

    @Override
    protected void setupLeftPanel() {
        if (Configuration.landscapeOrientation(getContext()))
            super.setupLeftPanel();
        else {
            // Portrait takes the full-page panels straight from the layout instead of the parent's
            // setup.
            leftPanel = (LeftPanelFullPageEx) findViewById(R.id.leftPanel);
        }
    }

    @Override
    protected void setupRightPanel() {
        if (Configuration.landscapeOrientation(getContext()))
            super.setupRightPanel();
        else {
            rightPanel = (RightPanelFullPageEx) findViewById(R.id.rightPanel);
        }
    }

    @Override
    protected void setupSummary() {
        // The summary comes from the layout in both orientations.
        summary = (Summary) findViewById(R.id.summary);
    }

    @Override
    protected void setupTrendsPanel() {
        // Landscape has a dice trends panel plus a separate results panel, while portrait has only
        // a row of results.
        if (Configuration.landscapeOrientation(getContext())) {
            trendsPanel = (DiceTrendsPanel) findViewById(R.id.trends_panel);
            resultsPanel = (ResultsPanel) findViewById(R.id.result_panel);
        } else
            trendsPanel = (RowResultsPanel) findViewById(R.id.trends_panel);
    }

    @Override
    public void showStatsPopup(View v) {
        // Opening the stats popup closes both overlays. The null check covers the case after exit.
        super.showStatsPopup(v);

        if (layoutFrenchSector == null)
            return;

        //Hide french sector when stats popup is shown
        layoutFrenchSector.setVisibility(View.GONE);

        //Hide save bet view when stats popup is shown
        rouletteSaveBet.setVisibility(View.GONE);
        layoutCover.setVisibility(View.GONE);

    }

    @Override
    public void showTrends(RoundResults<GameResult> results) {

        RoundResults shoe = new RoundResults();
        shoe.table = results.table;
        shoe.value = new ArrayList<>();

        RoundResults last_rolls = new RoundResults();
        last_rolls.table = results.table;
        last_rolls.value = new ArrayList<>();

        int MAX = 15;

        // Takes the first 15 results at most. Example: 40 results give 15, and 8 give all 8.
        for (int i = 0, LEN = results.value.size() <= MAX ? results.value.size() : MAX; i < LEN; i++) {
            last_rolls.add(results.value.get(i));
        }

        for (int i = 0; i < results.value.size(); i++) {
            // Collects each result from the current shoe index. The cast requires every entry to
            // be a RouletteResult.
            if (((RouletteResult) results.value.get(i)).shoe == gameInfo.shoeIndex) shoe.head(results.value.get(i));
        }

        // Landscape trends show the current shoe, portrait shows the recent rolls, and the results
        // panel, when present, also shows the recent rolls.
        if (Configuration.landscapeOrientation())
            trendsPanel.show(shoe);
        else
            trendsPanel.show(last_rolls);

        if (resultsPanel != null)
            resultsPanel.show(last_rolls);
    }

    @Override
    public void startBet() {
        super.startBet();
        // The listener is attached only while betting is open, so sector taps outside the betting
        // phase reach nothing.
        frenchSector.setListener(this);
        btnFrenchSector.setClickable(true);

        //Hide virtual desk on portrait view
        if (!Configuration.landscapeOrientation()) {
            desk.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void stopBet() {
        super.stopBet();
        // When betting closes, the number shows its waiting state, the sector is detached and
        // closed, and landscape outside bets are restored.
        holder.waiting();

        frenchSector.setListener(null);
        btnFrenchSector.setClickable(false);

        //Toggle visibility of french sector popup
        if (layoutFrenchSector.getVisibility() == View.VISIBLE) {
            layoutFrenchSector.setVisibility(View.GONE);

            if (Configuration.landscapeOrientation()) {
                showBottomBetArea(true);
            }

        }

        // In portrait the virtual desk replaces the video during the spin unless the player chose
        // video.
        if (!Configuration.landscapeOrientation() && !this.mPlayer.showVideo)
            //Show virtual desk on portrait view
            desk.setVisibility(View.VISIBLE);
    }

    @Override
    protected void toggleVideo(boolean show) {
        // Portrait restarts the stream when shown and saves the choice in mPlayer.showVideo. When
        // video is off, the desk follows the round state. Example: video off during START_BET
        // first sets the desk VISIBLE, then INVISIBLE, because only STOP_BET shows it.
        if (Configuration.landscapeOrientation())
            super.toggleVideo(show);
        else {
            /*
             *    Portrait video
             * */
            if (show) {
                videoPlayer.stop();
                videoPlayer.play(gameInfo.videoUri());
                videoPlayer.setVisibility(View.VISIBLE);
                videoToggleButton.setImageResource(R.drawable.btn_video_floating_on);
            } else {
                videoPlayer.novideo();
                videoPlayer.setVisibility(View.INVISIBLE);
                videoToggleButton.setImageResource(R.drawable.btn_video_floating_off);
            }

            this.mPlayer.showVideo = show;

            //Hide virtual desk on portrait view if video is enabled
            desk.setVisibility(show ? View.INVISIBLE : View.VISIBLE);

            if (!this.mPlayer.showVideo) { //If user has not selected show video, maps desk to game status
                desk.setVisibility(gameInfo.status != GameInfo.STOP_BET ? View.INVISIBLE : View.VISIBLE);
            }
        }
    }
}
