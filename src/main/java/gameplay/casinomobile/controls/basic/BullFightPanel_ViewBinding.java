/*
 * Fills and clears the two rank text fields of a BullFightPanel. The one-argument constructor
 * searches the panel itself. Each lookup throws if the id is missing or has another type, and a
 * second unbind throws because target is cleared on the first.
 */
package gameplay.casinomobile.controls.basic;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import gameplay.casinomobile.R;

public class BullFightPanel_ViewBinding implements Unbinder {
  private BullFightPanel target;

  public BullFightPanel_ViewBinding(BullFightPanel target) {
    this(target, target);
  }

  public BullFightPanel_ViewBinding(BullFightPanel target, View source) {
    this.target = target;

    target.redBullRank = Utils.findRequiredViewAsType(source, R.id.red_bull_rank, "field 'redBullRank'", TextView.class);
    target.blueBullRank = Utils.findRequiredViewAsType(source, R.id.blue_bull_rank, "field 'blueBullRank'", TextView.class);
  }

  @Override
  public void unbind() {
    BullFightPanel target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.redBullRank = null;
    target.blueBullRank = null;
  }
}
