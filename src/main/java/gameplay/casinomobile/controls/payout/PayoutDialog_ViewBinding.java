/*
 * Binds PayoutDialog's label and payoutList fields to views found by id in the source view,
 * failing if either is missing or of the wrong type. unbind clears both fields and the target, and
 * a second call throws.
 */
package gameplay.casinomobile.controls.payout;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import gameplay.casinomobile.R;

public class PayoutDialog_ViewBinding implements Unbinder {
  private PayoutDialog target;

  public PayoutDialog_ViewBinding(PayoutDialog target, View source) {
    this.target = target;

    target.label = Utils.findRequiredViewAsType(source, R.id.label, "field 'label'", TextView.class);
    target.payoutList = Utils.findRequiredViewAsType(source, R.id.bet_type_limits, "field 'payoutList'", ListView.class);
  }

  @Override
  public void unbind() {
    PayoutDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.label = null;
    target.payoutList = null;
  }
}
