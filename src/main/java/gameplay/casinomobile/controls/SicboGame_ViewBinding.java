/*
 * Binds SicboGame's two pool meters and two pool amount texts after the parent binding. Optional
 * lookups leave a field null when its view is not in the layout. Unbinding nulls these fields
 * before the parent unbinds.
 */
package gameplay.casinomobile.controls;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.github.lzyzsd.circleprogress.DonutProgress;

import gameplay.casinomobile.R;

public class SicboGame_ViewBinding extends GameWithDice_ViewBinding {
  private SicboGame target;

  public SicboGame_ViewBinding(SicboGame target) {
    this(target, target);
  }

  public SicboGame_ViewBinding(SicboGame target, View source) {
    super(target, source);

    this.target = target;

    // findOptionalViewAsType returns null for an absent view instead of throwing, which is why
    // updatePool checks each field.
    target.smallPoolMeter = Utils.findOptionalViewAsType(source, R.id.pool_meter_small, "field 'smallPoolMeter'", DonutProgress.class);
    target.bigPoolMeter = Utils.findOptionalViewAsType(source, R.id.pool_meter_big, "field 'bigPoolMeter'", DonutProgress.class);
    target.smallPoolAmount = Utils.findOptionalViewAsType(source, R.id.pool_amount_small, "field 'smallPoolAmount'", TextView.class);
    target.bigPoolAmount = Utils.findOptionalViewAsType(source, R.id.pool_amount_big, "field 'bigPoolAmount'", TextView.class);
  }

  @Override
  public void unbind() {
    // A second unbind throws, since target is cleared on the first call.
    SicboGame target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smallPoolMeter = null;
    target.bigPoolMeter = null;
    target.smallPoolAmount = null;
    target.bigPoolAmount = null;

    super.unbind();
  }
}
