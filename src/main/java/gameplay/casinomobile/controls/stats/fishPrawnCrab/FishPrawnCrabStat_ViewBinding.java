/*
 * Wires FishPrawnCrabStat's three view fields to the views with matching ids under source, after
 * the Stat_ViewBinding base has bound its own, and clears them again on unbind.
 * findRequiredViewAsType fails at bind time if a view is missing or has the wrong type.
 */
package gameplay.casinomobile.controls.stats.fishPrawnCrab;

import android.view.View;
import android.widget.TableRow;
import android.widget.TextView;

import butterknife.internal.Utils;

import gameplay.casinomobile.R;
import gameplay.casinomobile.controls.stats.Stat_ViewBinding;

public class FishPrawnCrabStat_ViewBinding extends Stat_ViewBinding {
  private FishPrawnCrabStat target;

  public FishPrawnCrabStat_ViewBinding(FishPrawnCrabStat target) {
    this(target, target);
  }

  public FishPrawnCrabStat_ViewBinding(FishPrawnCrabStat target, View source) {
    super(target, source);

    this.target = target;

    target.layoutSmallNumber = Utils.findRequiredViewAsType(source, R.id.layout_small_number, "field 'layoutSmallNumber'", TableRow.class);
    target.layoutBigNumber = Utils.findRequiredViewAsType(source, R.id.layout_big_number, "field 'layoutBigNumber'", TableRow.class);
    target.tvBigSmall = Utils.findRequiredViewAsType(source, R.id.tv_bs, "field 'tvBigSmall'", TextView.class);
  }

  @Override
  public void unbind() {
    FishPrawnCrabStat target = this.target;
    // target is set to null by the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutSmallNumber = null;
    target.layoutBigNumber = null;
    target.tvBigSmall = null;

    super.unbind();
  }
}
