/*
 * Runs a portrait live-host Super98 baccarat table on top of BaccaratSuper98Game, overriding its
 * layout, bet area, toast and video hooks. When the host leaves this table, or reports a status
 * that is not online, a non-cancelable dialog appears. Its OK button calls goToTableNormal, which
 * records the table with LiveHostUtils, drops live-host priority and switches through changeTable.
 * The bet area starts hidden in setupBetAreas and is shown again when setupPortraitLayout measures
 * it. Banker and player counters are hidden 1.5 seconds after betting opens and shown again when
 * it stops.
 */
package gameplay.casinomobile.controls;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import gameplay.casinomobile.R;
import gameplay.casinomobile.controls.betarea.VerticalBaccaratSuper98BetArea;
import gameplay.casinomobile.utils.Configuration;
import gameplay.casinomobile.utils.LiveHostUtils;
import gameplay.casinomobile.utils.UIUtils;

public class VerticalBaccaratSuper98Game extends BaccaratSuper98Game {

    @BindView(R.id.img_toggle_trend) ImageView toggleTrend;
    /**
     * Holds at most one offline dialog and is null when none is tracked.
     */
    AlertDialog dialogOffline;

    /**
     * Set from rightPanel in setupRightPanel and passed to the portrait layout; it is null until
     * then.
     */
    private RightPanelFullPageEx verticalRightPanel;

    public VerticalBaccaratSuper98Game(Context context, int orientation) {
        super(context, orientation);
    }

    /**
     * Works when there is no dialog or one already hidden, and always drops the reference.
     */
    private void closeOfflineDialog(){
        if(dialogOffline != null && dialogOffline.isShowing()) dialogOffline.dismiss();
        dialogOffline = null;
    }

    /**
     * Returns 0 and leaves visibility alone when betArea is another type; otherwise it reverses
     * the INVISIBLE set in setupBetAreas.
     */
    private int scaleBetArea() {
        int betAreaHeight = 0;
        if (betArea instanceof VerticalBaccaratSuper98BetArea) {
            VerticalBaccaratSuper98BetArea _ba = (VerticalBaccaratSuper98BetArea) betArea;
            betAreaHeight = _ba.fullHeight();
            betArea.setVisibility(View.VISIBLE);
        }
        return betAreaHeight;
    }

    private void showOfflineDialog(){
        // Closing first keeps repeated offline events from stacking dialogs.
        closeOfflineDialog();
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(getContext())
                .setMessage(getContext().getResources().getString(R.string.live_host_offline))
                .setPositiveButton(getResources().getString(R.string.confirm_ok), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        goToTableNormal();
                    }
                })
                .setCancelable(false);
        dialogOffline = dialogBuilder.show();
    }

    @Override
    protected String getBetFrom(){
        return "host_android";
    }

    @Override
    public void exit() {
        // The dialog is closed after the base exit so none stays open once the table is left.
        super.exit();
        closeOfflineDialog();
    }

    @OnClick(R.id.btn_go_normal)
    public void goToTableNormal() {
        // Does nothing without gameInfo; otherwise it marks tableId as a normal-table target, then
        // switches to that same id with the flag true.
        if ( gameInfo != null ) {
            LiveHostUtils.addTargetTableNormal(gameInfo.tableId);
            LiveHostUtils.isLiveHostPriority = false;
            changeTable(gameInfo.tableId, true);
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_vertical_baccarat_super98;
    }

    @Override
    protected void liveHostLeave(int id) {
        super.liveHostLeave(id);
        // Only a leave for this table's own id shows the dialog.
        if(gameInfo != null && gameInfo.tableId == id) showOfflineDialog();
    }

    @Override
    protected void livehost(String status) {
        super.livehost(status);
        if(!LiveHostUtils.isLiveHostStatusOnline(status)) showOfflineDialog();
    }

    @Override
    public int getOrientation() {
        // Returns 7 whatever orientation the constructor was given.
        return 7;
    }

    @OnClick(R.id.img_toggle_trend)
    public void iconToggleTrendClick() {
        if (trendsPanel == null) return;
        // Any state other than VISIBLE, including GONE, counts as hidden and is made visible.
        if (trendsPanel.getVisibility() == View.VISIBLE) {
            trendsPanel.setVisibility(View.INVISIBLE);
            toggleTrend.setImageResource(R.drawable.icon_road_open);
        } else {
            trendsPanel.setVisibility(View.VISIBLE);
            toggleTrend.setImageResource(R.drawable.icon_road_close);
        }
    }

    @Override
    protected void setupBetAreas() {
        // The cast throws ClassCastException when betArea is not a VerticalBaccaratSuper98BetArea.
        ba = (VerticalBaccaratSuper98BetArea) betArea;
        betArea.setVisibility(View.INVISIBLE);
        setupBetArea();
    }

    @Override
    protected void setupEmoticon() {
        super.setupEmoticon();
        if(emoticonView != null) emoticonView.needBackground = true;
    }

    @Override
    protected void setupPortraitLayout() {
        // The bet area height must be measured before the layout call that uses it. It is 0 when
        // the bet area type doesn't match.
        int betAreaHeight = scaleBetArea();
        UIUtils.setVerticalBaccaratLayout(verticalRightPanel, betAreaHeight, this, trendsPanel);
        updatePortraitBackground();
    }

    @Override
    protected void setupRightPanel() {
        super.setupRightPanel();
        verticalRightPanel = UIUtils.getVerticalBaccaratRightPanel(rightPanel);
    }

    @Override
    protected void setupVideoBackground() {
    }

    @Override
    public void showToast(String msg) {
        // No toast is shown while the good-road display is up or the view has no context; the top
        // offset is computed from ba and goodRoadPlaceHolder.
        if (!Configuration.isGoodRoadShowing() && getContext() != null) {
            int top = UIUtils.getToastMessageLiveHostTop(ba, goodRoadPlaceHolder, getContext());
            Toast toast = Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, top);
            toast.show();
        }
    }

    @Override
    public void startBet() {
        super.startBet();
        postDelayed(new Runnable() {
            @Override
            public void run() {
                // Checked because the delayed runnable can run after the game has exited.
                if (!isGameExit) {
                    bankerCounter.setVisibility(View.INVISIBLE);
                    playerCounter.setVisibility(View.INVISIBLE);
                    // The small cards panel changes only when it exists and video is shown.
                    if (cardsPanelSmall != null && mPlayer.showVideo)
                        cardsPanelSmall.setVisibility(View.INVISIBLE);
                }
            }
        }, 1500);
    }

    @Override
    public void stopBet() {
        super.stopBet();
        bankerCounter.setVisibility(View.VISIBLE);
        playerCounter.setVisibility(View.VISIBLE);
        if (cardsPanelSmall != null && mPlayer.showVideo)
            cardsPanelSmall.setVisibility(View.VISIBLE);
    }

    @Override
    protected void toggleVideo(boolean showVideo) {
        UIUtils.setVerticalBaccaratToggleVideo(showVideo, gameInfo.tableId, videoPlayer, videoToggleButton,
                mPlayer, cardsPanel, cardsPanelSmall, gameInfo.status);
    }

}
