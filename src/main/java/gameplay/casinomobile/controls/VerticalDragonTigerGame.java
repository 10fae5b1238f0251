/*
 * Runs a portrait live-host Dragon Tiger table on top of DragonTigerGame, swapping in its own
 * layout, bet area, toast and video handling. A host leaving this table, or a live-host status
 * that is not online, brings up a non-cancelable dialog. Its OK button calls goToTableNormal,
 * which registers the table with LiveHostUtils, turns off live-host priority and calls
 * changeTable. setupBetAreas hides the bet area until setupPortraitLayout measures it and makes it
 * visible. The dragon and tiger counters disappear 1.5 seconds after betting starts and return
 * when betting stops.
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
import gameplay.casinomobile.controls.betarea.VerticalDragonTigerBetArea;
import gameplay.casinomobile.utils.Configuration;
import gameplay.casinomobile.utils.LiveHostUtils;
import gameplay.casinomobile.utils.UIUtils;

public class VerticalDragonTigerGame extends DragonTigerGame {

    @BindView(R.id.img_toggle_trend) ImageView toggleTrend;
    /**
     * At most one offline dialog is tracked here; null means none.
     */
    AlertDialog dialogOffline;
    /**
     * Filled in setupRightPanel from rightPanel and used by setupPortraitLayout; null before that.
     */
    private RightPanelFullPageEx verticalRightPanel;

    public VerticalDragonTigerGame(Context context, int orientation) {
        super(context, orientation);
    }

    /**
     * Can be called with no dialog or a dismissed one, and always clears the field.
     */
    private void closeOfflineDialog(){
        if(dialogOffline != null && dialogOffline.isShowing()) dialogOffline.dismiss();
        dialogOffline = null;
    }

    /**
     * Gives 0 without touching visibility when betArea is some other type; otherwise it undoes the
     * INVISIBLE from setupBetAreas.
     */
    private int scaleBetArea() {
        int betAreaHeight = 0;
        if (betArea instanceof VerticalDragonTigerBetArea) {
            VerticalDragonTigerBetArea _ba = (VerticalDragonTigerBetArea) betArea;
            betAreaHeight = _ba.fullHeight();
            betArea.setVisibility(View.VISIBLE);
        }
        return betAreaHeight;
    }

    private void showOfflineDialog(){
        // Dismisses any earlier dialog so repeated offline events never stack dialogs.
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
    public void exit() {
        super.exit();
        // Runs after the base exit so no offline dialog remains once the table is left.
        closeOfflineDialog();
    }

    @OnClick(R.id.btn_go_normal)
    public void goToTableNormal() {
        // A null gameInfo makes this a no-op; otherwise the current tableId is marked as a
        // normal-table target and passed to changeTable with true.
        if ( gameInfo != null ) {
            LiveHostUtils.addTargetTableNormal(gameInfo.tableId);
            LiveHostUtils.isLiveHostPriority = false;
            changeTable(gameInfo.tableId, true);
        }
    }

    @OnClick(R.id.img_toggle_trend)
    public void iconToggleTrendClick() {
        if (trendsPanel == null) return;
        // GONE as well as INVISIBLE falls to the else branch and becomes visible.
        if (trendsPanel.getVisibility() == View.VISIBLE) {
            trendsPanel.setVisibility(View.INVISIBLE);
            toggleTrend.setImageResource(R.drawable.icon_road_open);
        } else {
            trendsPanel.setVisibility(View.VISIBLE);
            toggleTrend.setImageResource(R.drawable.icon_road_close);
        }
    }

    @Override
    protected String getBetFrom(){
        return "host_android";
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_vertical_dragon_tiger;
    }

    @Override
    protected void liveHostLeave(int id) {
        super.liveHostLeave(id);
        // The dialog appears only when the leaving id matches this table's id.
        if(gameInfo != null && gameInfo.tableId == id) showOfflineDialog();
    }

    @Override
    protected void livehost(String status) {
        super.livehost(status);
        if(!LiveHostUtils.isLiveHostStatusOnline(status)) showOfflineDialog();
    }

    @Override
    public int getOrientation() {
        // Constant 7, independent of the constructor's orientation argument.
        return 7;
    }

    @Override
    protected void setupBetAreas() {
        // The cast throws ClassCastException if betArea is not a VerticalDragonTigerBetArea.
        ba = (VerticalDragonTigerBetArea) betArea;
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
        // The height must be measured before the layout call that uses it. It is 0 when the bet
        // area type doesn't match.
        int betAreaHeight = scaleBetArea();
        UIUtils.setVerticalBaccaratLayout(verticalRightPanel, betAreaHeight, this, trendsPanel);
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
        // Toasts are skipped while the good-road display shows or without a context; ba and
        // goodRoadPlaceHolder decide the top offset.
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
                // Guards against the delayed runnable running after exit.
                if (!isGameExit) {
                    dragonCounter.setVisibility(View.INVISIBLE);
                    tigerCounter.setVisibility(View.INVISIBLE);
                    // The small cards panel is only touched when it exists and video is on.
                    if (cardsPanelSmall != null && mPlayer.showVideo)
                        cardsPanelSmall.setVisibility(View.INVISIBLE);
                }
            }
        }, 1500);
    }

    @Override
    public void stopBet() {
        super.stopBet();
        dragonCounter.setVisibility(View.VISIBLE);
        tigerCounter.setVisibility(View.VISIBLE);
        if (cardsPanelSmall != null && mPlayer.showVideo)
            cardsPanelSmall.setVisibility(View.VISIBLE);
    }

    @Override
    protected void toggleVideo(boolean showVideo) {
        UIUtils.setVerticalBaccaratToggleVideo(showVideo, gameInfo.tableId, videoPlayer, videoToggleButton,
                mPlayer, cardsPanel, cardsPanelSmall, gameInfo.status);
    }
}
