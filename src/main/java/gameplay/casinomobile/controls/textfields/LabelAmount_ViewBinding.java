/*
 * ButterKnife binding for LabelAmount. It finds the label and the DecimalField amount by id and
 * fails if either is absent or mistyped; unbind releases both.
 */
package gameplay.casinomobile.controls.textfields;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import gameplay.casinomobile.R;

public class LabelAmount_ViewBinding implements Unbinder {
  private LabelAmount target;

  public LabelAmount_ViewBinding(LabelAmount target) {
    this(target, target);
  }

  public LabelAmount_ViewBinding(LabelAmount target, View source) {
    this.target = target;

    target.label = Utils.findRequiredViewAsType(source, R.id.label, "field 'label'", TextView.class);
    target.amount = Utils.findRequiredViewAsType(source, R.id.amount, "field 'amount'", DecimalField.class);
  }

  /**
   * Clears target first, so a second unbind throws. Both view fields become null, so LabelAmount
   * must not touch them afterwards.
   */
  @Override
  public void unbind() {
    LabelAmount target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.label = null;
    target.amount = null;
  }
}
