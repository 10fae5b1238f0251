/*
 * Assigns LimitSelector's spinner and list fields from the source view by id. The lookup fails if
 * either view is absent or of another type. unbind nulls both fields.
 */
package gameplay.casinomobile.controls;

import android.view.View;
import android.widget.ListView;
import android.widget.Spinner;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import gameplay.casinomobile.R;

public class LimitSelector_ViewBinding implements Unbinder {
  private LimitSelector target;

  public LimitSelector_ViewBinding(LimitSelector target, View source) {
    this.target = target;

    target.limitPicker = Utils.findRequiredViewAsType(source, R.id.limit_picker, "field 'limitPicker'", Spinner.class);
    target.betTypeLimits = Utils.findRequiredViewAsType(source, R.id.bet_type_limits, "field 'betTypeLimits'", ListView.class);
  }

  @Override
  public void unbind() {
    LimitSelector target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target makes a second unbind call throw instead of running twice.
    this.target = null;

    target.limitPicker = null;
    target.betTypeLimits = null;
  }
}
