/*
 * Fills FantanBetArea's five annotated view fields by looking up each id in a source view, and
 * unbind clears them again.
 */
package gameplay.casinomobile.controls.betarea;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import gameplay.casinomobile.R;
import gameplay.casinomobile.controls.basic.FantanPanel;

public class FantanBetArea_ViewBinding implements Unbinder {
  private FantanBetArea target;

  public FantanBetArea_ViewBinding(FantanBetArea target) {
    // Uses the bet area itself as the view searched for the ids.
    this(target, target);
  }

  public FantanBetArea_ViewBinding(FantanBetArea target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has the wrong type, naming the field in
    // the message.
    target.beadPanel = Utils.findRequiredViewAsType(source, R.id.bead_panel, "field 'beadPanel'", FantanPanel.class);
    target.fan1Payout = Utils.findRequiredViewAsType(source, R.id.fantan_fan1_payout, "field 'fan1Payout'", ImageView.class);
    target.fan2Payout = Utils.findRequiredViewAsType(source, R.id.fantan_fan2_payout, "field 'fan2Payout'", ImageView.class);
    target.fan3Payout = Utils.findRequiredViewAsType(source, R.id.fantan_fan3_payout, "field 'fan3Payout'", ImageView.class);
    target.fan4Payout = Utils.findRequiredViewAsType(source, R.id.fantan_fan4_payout, "field 'fan4Payout'", ImageView.class);
  }

  @Override
  public void unbind() {
    FantanBetArea target = this.target;
    // A second unbind throws, because the first one clears target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.beadPanel = null;
    target.fan1Payout = null;
    target.fan2Payout = null;
    target.fan3Payout = null;
    target.fan4Payout = null;
  }
}
