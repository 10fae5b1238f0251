/*
 * Shows a full-screen dialog that teaches quick-bet swipes for one table. newInstance stores the
 * GameInfo, and onCreateView strips the title, inflates the layout and binds the views.
 * onViewCreated then fills in the labels, colours and backgrounds for the game type, and onStart
 * stretches the window across the screen. Closing the dialog with the checkbox ticked saves a true
 * flag in SharedPrefs under the game name.
 */
package gameplay.casinomobile.controls.quickbet;

import android.app.Dialog;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import gameplay.casinomobile.R;
import gameplay.casinomobile.core.CasinoApplication;
import gameplay.casinomobile.data.local.SharedPrefs;
import gameplay.casinomobile.domains.GameInfo;
import gameplay.casinomobile.utils.Configuration;

public class QuickBetTutorial extends DialogFragment {

  @BindView(R.id.txt_left_swipe)
  TextView txtLeftSwipe;
  @BindView(R.id.txt_right_swipe)
  TextView txtRightSwipe;
  @BindView(R.id.txt_tie_swipe)
  TextView txtTieSwipe;

  @BindView(R.id.fl_player)
  FrameLayout flPlayer;
  @BindView(R.id.txt_bet_player)
  TextView txtBetPlayer;

  @BindView(R.id.fl_banker)
  FrameLayout flBanker;
  @BindView(R.id.txt_bet_banker)
  TextView txtBetBanker;

  @BindView(R.id.fl_tie)
  FrameLayout flTie;
  @BindView(R.id.txt_bet_tie)
  TextView txtBetTie;

  @BindView(R.id.check_box)
  CheckBox checkBox;

  private GameInfo gameInfo;

  /**
   * The GameInfo is kept only in the field, not in the argument Bundle. When it is null, setText
   * returns early and the close handler saves nothing.
   */
  public static QuickBetTutorial newInstance(GameInfo info) {
    QuickBetTutorial fragment = new QuickBetTutorial();
    fragment.gameInfo = info;
    return fragment;
  }

  private void setText() {
    String player = getResources().getString(R.string.player);
    String banker = getResources().getString(R.string.banker);
    String tie = getResources().getString(R.string.tie);
    // The labels are read before this check. With no GameInfo, none of the views are changed.
    if (gameInfo == null) return;

    // These stay 0 for a game name no case matches. That means text colour 0, which is fully
    // transparent, and background resource 0, which means no background.
    int colorPlayer = 0;
    int colorBanker = 0;
    int designPlayer = 0;

    switch (Configuration.gameName(gameInfo.tableId)) {
      case "sevenup":
      case "baccarat":
        colorPlayer = getContext().getResources().getColor(R.color.player);
        colorBanker = getContext().getResources().getColor(R.color.banker);
        designPlayer = Configuration.getStudioAsset("drawable", "betarea_btn_bg_baccarat_player");
        break;
      case "fabulous4":
        colorPlayer = getContext().getResources().getColor(R.color.player_fabulous4);
        colorBanker = getContext().getResources().getColor(R.color.banker);
        // The lookup is by name in the application package, and getIdentifier returns 0 when no
        // drawable has that name.
        designPlayer = CasinoApplication.getInstance().getResources().getIdentifier("fabulous4_ba_bg_player", "drawable",
            CasinoApplication.getInstance().getApplicationContext().getPackageName());
        break;
      case "lucky_baccarat":
        colorPlayer = getContext().getResources().getColor(R.color.player);
        colorBanker = getContext().getResources().getColor(R.color.banker);
        designPlayer = CasinoApplication.getInstance().getResources().getIdentifier("lucky_ba_bg_player", "drawable",
            CasinoApplication.getInstance().getApplicationContext().getPackageName());
        break;
      case "dragontiger":
        colorPlayer = getContext().getResources().getColor(R.color.white);
        colorBanker = getContext().getResources().getColor(R.color.white);
        designPlayer = CasinoApplication.getInstance().getResources().getIdentifier("dragontiger_ba_bg_dragon", "drawable",
            CasinoApplication.getInstance().getApplicationContext().getPackageName());

        // Dragon Tiger renames the two sides, so the left and right hints say dragon and tiger
        // instead of player and banker.
        player = getResources().getString(R.string.dragon);
        banker = getResources().getString(R.string.tiger);
        break;
    }

    // Each hint string has a {0} placeholder that is replaced by the side's label. The result is
    // then parsed as HTML for styling.
    txtLeftSwipe.setText(Html.fromHtml(getResources().getString(R.string.tutorial_left_swipe).replace("{0}", player)));
    txtBetPlayer.setText(player);
    txtBetPlayer.setTextColor(colorPlayer);
    // The same designPlayer drawable backs all three sample bet areas, and setPressed(true) shows
    // each in its pressed state. Only the player area is also disabled.
    flPlayer.setBackgroundResource(designPlayer);
    flPlayer.setPressed(true);
    flPlayer.setEnabled(false);

    txtRightSwipe.setText(Html.fromHtml(getResources().getString(R.string.tutorial_right_swipe).replace("{0}", banker)));
    txtBetBanker.setText(banker);
    txtBetBanker.setTextColor(colorBanker);
    flBanker.setBackgroundResource(designPlayer);
    flBanker.setPressed(true);

    // The tie is taught with the down-swipe hint.
    txtTieSwipe.setText(Html.fromHtml(getResources().getString(R.string.tutorial_down_swipe).replace("{0}", tie)));
    txtBetTie.setText(tie);
    txtBetTie.setTextColor(getContext().getResources().getColor(R.color.white));
    flTie.setBackgroundResource(designPlayer);
    flTie.setPressed(true);
  }

  @OnClick(R.id.img_close)
  public void onBtnCloseClick() {
    // The flag is saved only when the box is ticked and a GameInfo exists. The key is the game
    // name worked out from the table id, not the table id itself.
    if (checkBox != null && checkBox.isChecked() && gameInfo != null) {
      String key = Configuration.gameName(gameInfo.tableId);
      SharedPrefs.save(getContext(), key, true);
    }
    // dismiss is skipped when the fragment is not visible.
    if (isVisible()) {
      dismiss();
    }
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    Dialog dialog = getDialog();
    // The title feature is requested before any content is added, as Window requires.
    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
    Drawable colorDrawable = new ColorDrawable(getResources().getColor(R.color.black_alpha_50));
    dialog.getWindow().setBackgroundDrawable(colorDrawable);

    View contentView = inflater.inflate(R.layout.dialog_quick_bet_tutorial, container, true);
    // Binding runs against the root of the inflated view, and every bound id must exist there or
    // binding throws.
    ButterKnife.bind(this, contentView.getRootView());

    return contentView;
  }

  @Override
  public void onStart() {
    super.onStart();

    Point displaySize = new Point();
    getActivity().getWindowManager().getDefaultDisplay().getSize(displaySize);

    // This is done in onStart, once the dialog's window exists, so the dialog fills the screen in
    // both directions.
    getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    // setText must run after binding, because it writes into the bound views.
    setText();
  }

}
