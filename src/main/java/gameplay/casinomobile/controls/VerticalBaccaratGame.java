/*
 * Portrait variant of the baccarat game for live-host tables. It hides its bet area during setup
 * and reveals it once the portrait layout is sized from the bet area's height. The point counters
 * hide 1.5 s after betting opens and show again when it closes, and an icon toggles the trend
 * panel. When the live host leaves or the table status is not online, it shows a single offline
 * dialog whose only button moves the player to the normal table, and exit closes that dialog.
 */
package gameplay.casinomobile.controls;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.ActivityInfo;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import gameplay.casinomobile.R;
import gameplay.casinomobile.controls.betarea.VerticalBaccaratBetArea;
import gameplay.casinomobile.utils.Configuration;
import gameplay.casinomobile.utils.LiveHostUtils;
import gameplay.casinomobile.utils.UIUtils;

public class VerticalBaccaratGame extends BaccaratGame {
  @BindView(R.id.img_toggle_trend) ImageView toggleTrend;

  private RightPanelFullPageEx verticalRightPanel;

  /**
   * Holds at most one offline dialog; showOfflineDialog closes the old one before making a new
   * one.
   */
  AlertDialog dialogOffline;

  public VerticalBaccaratGame(Context context, int tableId) {
    super(context, tableId);
  }

  private void closeOfflineDialog() {
    if (dialogOffline != null && dialogOffline.isShowing()) {
      dialogOffline.dismiss();
    }

    // Set to null even when the dialog was already dismissed, so a later call starts clean.
    dialogOffline = null;
  }

  @Override
  protected String getBetFrom() {
    return "host_android";
  }

  @Override
  protected int getLayout() {
    return R.layout.fragment_vertical_baccarat;
  }

  @Override
  public int getOrientation() {
    return ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT;
  }

  /**
   * Returns the bet area's full height, or 0 for any other bet area type. It also reveals the
   * bet area that setupBetAreas hid.
   */
  private int scaleBetArea() {
    int betAreaHeight = 0;

    if (betArea instanceof VerticalBaccaratBetArea) {
      VerticalBaccaratBetArea vertical = (VerticalBaccaratBetArea) betArea;
      betAreaHeight = vertical.fullHeight();
      betArea.setVisibility(VISIBLE);
    }

    return betAreaHeight;
  }

  @Override
  protected void setupBetAreas() {
    ba = (VerticalBaccaratBetArea) betArea;
    // Kept invisible until setupPortraitLayout measures it through scaleBetArea.
    betArea.setVisibility(INVISIBLE);
    setupBetArea();
  }

  /**
   * Left empty, so this game adds no video background in this step.
   */
  @Override
  protected void setupVideoBackground() {

  }

  @Override
  protected void setupEmoticon() {
    super.setupEmoticon();
    if (emoticonView != null) {
      // needBackground is set only when the base setup has created the emoticon view.
      emoticonView.needBackground = true;
    }
  }

  @Override
  protected void setupPortraitLayout() {
    // The layout call also uses verticalRightPanel, which stays null until setupRightPanel has
    // run.
    int betAreaHeight = scaleBetArea();

    // The height is 0 when the bet area is not a VerticalBaccaratBetArea.
    UIUtils.setVerticalBaccaratLayout(verticalRightPanel, betAreaHeight, this, trendsPanel);

    updatePortraitBackground();
  }

  @Override
  protected void setupRightPanel() {
    super.setupRightPanel();
    verticalRightPanel = UIUtils.getVerticalBaccaratRightPanel(rightPanel);
  }

  @Override
  public void showToast(String tip) {
    // No toast appears while a good road is showing or when the view has no context. Otherwise the
    // toast is placed at the top, offset by a y value computed from the bet area and the good-road
    // placeholder.
    if (!Configuration.isGoodRoadShowing() && getContext() != null) {
      int yTop = UIUtils.getToastMessageLiveHostTop(ba, goodRoadPlaceHolder, getContext());
      Toast toast = Toast.makeText(getContext(), tip, Toast.LENGTH_SHORT);
      toast.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.TOP, 0, yTop);
      toast.show();
    }
  }

  @Override
  public void startBet() {
    super.startBet();
    // The counters hide 1500 ms after betting opens, and the runnable checks isGameExit because
    // the game may have exited in the meantime.
    postDelayed(new Runnable() {
      @Override
      public void run() {
        if (!isGameExit) {
          bankerCounter.setVisibility(INVISIBLE);
          playerCounter.setVisibility(INVISIBLE);

          // The small cards panel is changed only while video is shown.
          if (cardsPanelSmall != null && mPlayer.showVideo) cardsPanelSmall.setVisibility(INVISIBLE);
        }
      }
    }, 1500);
  }

  @Override
  public void stopBet() {
    super.stopBet();
    // Shown again as soon as betting stops, undoing the delayed hide.
    bankerCounter.setVisibility(VISIBLE);
    playerCounter.setVisibility(VISIBLE);
    if (cardsPanelSmall != null && mPlayer.showVideo) cardsPanelSmall.setVisibility(VISIBLE);
  }

  @Override
  protected void toggleVideo(boolean showVideo) {
    UIUtils.setVerticalBaccaratToggleVideo(showVideo, gameInfo.tableId, videoPlayer, videoToggleButton, mPlayer, cardsPanel, cardsPanelSmall, gameInfo.status);
  }

  @OnClick(R.id.img_toggle_trend) public void iconToggleTrendClick() {
    if (trendsPanel == null) {
      return;
    }

    // The icon is swapped on each toggle: icon_road_open while the panel is hidden,
    // icon_road_close while it is shown.
    if (trendsPanel.getVisibility() == VISIBLE) {
      trendsPanel.setVisibility(INVISIBLE);
      toggleTrend.setImageResource(R.drawable.icon_road_open);
    } else {
      trendsPanel.setVisibility(VISIBLE);
      toggleTrend.setImageResource(R.drawable.icon_road_close);
    }
  }

  @OnClick(R.id.btn_toTableNormal) public void goToTableNormal() {
    // Does nothing without gameInfo. Otherwise it records the current table as the normal-table
    // target and drops live-host priority before changing table.
    if (gameInfo != null) {
      LiveHostUtils.addTargetTableNormal(gameInfo.tableId);
      LiveHostUtils.isLiveHostPriority = false;
      changeTable(gameInfo.tableId, true);
    }
  }

  private void showOfflineDialog() {
    // Closes any earlier dialog first so repeated offline notices never stack.
    closeOfflineDialog();

    // Not cancelable, so the OK button, which moves to the normal table, is the only way out apart
    // from closeOfflineDialog.
    dialogOffline = new AlertDialog.Builder(getContext())
        .setMessage(getContext().getResources().getString(R.string.live_host_offline))
        .setPositiveButton(getResources().getString(R.string.confirm_ok), new DialogInterface.OnClickListener() {
          @Override
          public void onClick(DialogInterface dialog, int which) {

            goToTableNormal();
          }
        })
        .setCancelable(false)
        .show();
  }

  @Override
  protected void liveHostLeave(int tableID) {
    super.liveHostLeave(tableID);
    // Only a leave for the table being shown raises the dialog.
    if (gameInfo != null && gameInfo.tableId == tableID) showOfflineDialog();
  }

  @Override
  protected void livehost(String tableStatus) {
    super.livehost(tableStatus);

    // Any status that is not online raises the dialog and replaces one already open.
    if (!LiveHostUtils.isLiveHostStatusOnline(tableStatus)) showOfflineDialog();
  }

  @Override
  public void exit() {
    super.exit();
    // Dismisses an open offline dialog so it does not outlive the game.
    closeOfflineDialog();
  }
}
