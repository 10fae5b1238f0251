/*
 * Wires QuickbetOverlay's bound views and click handlers for ButterKnife, which finds this class
 * by name when the overlay calls ButterKnife.bind(this). The constructor looks up each required
 * view, assigns it to the overlay's field and attaches debouncing click listeners that call the
 * overlay's handlers. It keeps the clicked views so that unbind can detach their listeners. unbind
 * then clears every field, and a second call throws.
 */
package gameplay.casinomobile.controls.quickbet;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import gameplay.casinomobile.R;
import gameplay.casinomobile.controls.textfields.DecimalField;

public class QuickbetOverlay_ViewBinding implements Unbinder {
  private QuickbetOverlay target;

  /**
   * Kept only so that unbind can remove the click listeners.
   */
  private View minusAmountView;

  private View addAmountView;

  private View confirmView;

  private View cancelView;

  /**
   * Uses the overlay itself as the root to search, since the overlay inflates its layout into
   * itself.
   */
  public QuickbetOverlay_ViewBinding(QuickbetOverlay target) {
    this(target, target);
  }

  public QuickbetOverlay_ViewBinding(final QuickbetOverlay target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the inflated layout, with the description
    // string naming the field that failed.
    target.chipsPileContainer = Utils.findRequiredViewAsType(source, R.id.chipsPileContainer, "field 'chipsPileContainer'", RelativeLayout.class);
    target.betLayout = Utils.findRequiredViewAsType(source, R.id.bet_layout, "field 'betLayout'", FrameLayout.class);
    target.txtBetName = Utils.findRequiredViewAsType(source, R.id.txt_bet_name, "field 'txtBetName'", TextView.class);
    target.textBet = Utils.findRequiredViewAsType(source, R.id.text_bet, "field 'textBet'", TextView.class);
    target.amountBox = Utils.findRequiredViewAsType(source, R.id.amount_box, "field 'amountBox'", ImageView.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.quickbet_container, "field 'container'", RelativeLayout.class);
    target.quickbet = Utils.findRequiredViewAsType(source, R.id.quickbet, "field 'quickbet'", RelativeLayout.class);
    target.unconfirmedBet = Utils.findRequiredViewAsType(source, R.id.uncofirmed_bet, "field 'unconfirmedBet'", DecimalField.class);
    view = Utils.findRequiredView(source, R.id.minus_amount, "field 'minusImage' and method 'minusAmount'");
    target.minusImage = Utils.castView(view, R.id.minus_amount, "field 'minusImage'", ImageView.class);
    minusAmountView = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier one is still being
    // handled, so a fast double tap counts once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.minusAmount(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_amount, "field 'addImage' and method 'addAmount'");
    target.addImage = Utils.castView(view, R.id.add_amount, "field 'addImage'", ImageView.class);
    addAmountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.addAmount(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.quickbet_confirm, "method 'confirmQuickBet'");
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.confirmQuickBet(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.quickbet_cancel, "method 'cancelQuickBet'");
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.cancelQuickBet(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    QuickbetOverlay target = this.target;
    // A null target marks bindings already cleared, so a second unbind throws instead of running
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.chipsPileContainer = null;
    target.betLayout = null;
    target.txtBetName = null;
    target.textBet = null;
    target.amountBox = null;
    target.container = null;
    target.quickbet = null;
    target.unconfirmedBet = null;
    target.minusImage = null;
    target.addImage = null;

    // Detaching the listeners stops the anonymous classes from keeping the overlay reachable after
    // unbind.
    minusAmountView.setOnClickListener(null);
    minusAmountView = null;
    addAmountView.setOnClickListener(null);
    addAmountView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
