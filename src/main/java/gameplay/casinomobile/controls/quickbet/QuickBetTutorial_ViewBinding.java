/*
 * Wires a QuickBetTutorial to its views. The constructor finds each id in the source view, checks
 * it against the field's type and assigns it. It then puts a debounced click listener on the close
 * image that calls onBtnCloseClick. unbind undoes all of this once, clearing the fields and the
 * listener.
 */
package gameplay.casinomobile.controls.quickbet;

import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import gameplay.casinomobile.R;

public class QuickBetTutorial_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, and it doubles as the marker that the bindings are still live.
   */
  private QuickBetTutorial target;

  /**
   * Kept so that unbind can detach the click listener.
   */
  private View imgCloseView;

  public QuickBetTutorial_ViewBinding(final QuickBetTutorial target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the field when an id is missing or has a
    // different view type.
    target.txtLeftSwipe = Utils.findRequiredViewAsType(source, R.id.txt_left_swipe, "field 'txtLeftSwipe'", TextView.class);
    target.txtRightSwipe = Utils.findRequiredViewAsType(source, R.id.txt_right_swipe, "field 'txtRightSwipe'", TextView.class);
    target.txtTieSwipe = Utils.findRequiredViewAsType(source, R.id.txt_tie_swipe, "field 'txtTieSwipe'", TextView.class);
    target.flPlayer = Utils.findRequiredViewAsType(source, R.id.fl_player, "field 'flPlayer'", FrameLayout.class);
    target.txtBetPlayer = Utils.findRequiredViewAsType(source, R.id.txt_bet_player, "field 'txtBetPlayer'", TextView.class);
    target.flBanker = Utils.findRequiredViewAsType(source, R.id.fl_banker, "field 'flBanker'", FrameLayout.class);
    target.txtBetBanker = Utils.findRequiredViewAsType(source, R.id.txt_bet_banker, "field 'txtBetBanker'", TextView.class);
    target.flTie = Utils.findRequiredViewAsType(source, R.id.fl_tie, "field 'flTie'", FrameLayout.class);
    target.txtBetTie = Utils.findRequiredViewAsType(source, R.id.txt_bet_tie, "field 'txtBetTie'", TextView.class);
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.check_box, "field 'checkBox'", CheckBox.class);
    View view;
    view = Utils.findRequiredView(source, R.id.img_close, "method 'onBtnCloseClick'");
    imgCloseView = view;
    // The debouncing listener drops rapid repeat clicks, so quick taps do not each run the close
    // handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onBtnCloseClick();
      }
    });
  }

  @Override
  public void unbind() {
    QuickBetTutorial target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtLeftSwipe = null;
    target.txtRightSwipe = null;
    target.txtTieSwipe = null;
    target.flPlayer = null;
    target.txtBetPlayer = null;
    target.flBanker = null;
    target.txtBetBanker = null;
    target.flTie = null;
    target.txtBetTie = null;
    target.checkBox = null;

    // Detaching the listener removes its reference to the fragment.
    imgCloseView.setOnClickListener(null);
    imgCloseView = null;
  }
}
