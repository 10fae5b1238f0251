/*
 * Adds the four pool views of FishPrawnCrabGame on top of the dice-game bindings. They are found
 * with optional lookups, so a layout without them leaves the fields null, a case the game's pool
 * update checks for. unbind nulls those fields and then lets the parent clear its own bindings.
 */
package gameplay.casinomobile.controls;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.github.lzyzsd.circleprogress.DonutProgress;

import gameplay.casinomobile.R;

public class FishPrawnCrabGame_ViewBinding extends GameWithDice_ViewBinding {
  private FishPrawnCrabGame target;

  public FishPrawnCrabGame_ViewBinding(FishPrawnCrabGame target) {
    this(target, target);
  }

  public FishPrawnCrabGame_ViewBinding(FishPrawnCrabGame target, View source) {
    super(target, source);

    this.target = target;

    // An optional lookup returns null when the id is missing, instead of throwing, and the view
    // found is cast to the given class.
    target.smallPoolMeter = Utils.findOptionalViewAsType(source, R.id.pool_meter_small, "field 'smallPoolMeter'", DonutProgress.class);
    target.bigPoolMeter = Utils.findOptionalViewAsType(source, R.id.pool_meter_big, "field 'bigPoolMeter'", DonutProgress.class);
    target.smallPoolAmount = Utils.findOptionalViewAsType(source, R.id.pool_amount_small, "field 'smallPoolAmount'", TextView.class);
    target.bigPoolAmount = Utils.findOptionalViewAsType(source, R.id.pool_amount_big, "field 'bigPoolAmount'", TextView.class);
  }

  @Override
  public void unbind() {
    FishPrawnCrabGame target = this.target;
    // A second unbind call throws, because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smallPoolMeter = null;
    target.bigPoolMeter = null;
    target.smallPoolAmount = null;
    target.bigPoolAmount = null;

    // The parent is unbound last, after this class's fields have been cleared.
    super.unbind();
  }
}
