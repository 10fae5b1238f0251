/*
 * Wires RouletteStatsPercentHorizontal's four view fields from a source view and clears them again
 * on unbind. The constructor looks up each id and casts it to its field type; unbind nulls its own
 * reference first, so a second call throws, then nulls every field.
 */
package gameplay.casinomobile.controls.stats.roulette;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import gameplay.casinomobile.R;
import gameplay.casinomobile.controls.stats.PercentHorizontalView;

public class RouletteStatsPercentHorizontal_ViewBinding implements Unbinder {
  private RouletteStatsPercentHorizontal target;

  public RouletteStatsPercentHorizontal_ViewBinding(RouletteStatsPercentHorizontal target) {
    // The target view is its own source, so the ids are looked up among its own children.
    this(target, target);
  }

  public RouletteStatsPercentHorizontal_ViewBinding(RouletteStatsPercentHorizontal target, View source) {
    this.target = target;

    // The quoted field name goes into the exception thrown when the id is absent or has the wrong
    // type.
    target.tvTitleOne = Utils.findRequiredViewAsType(source, R.id.tv_title_one, "field 'tvTitleOne'", TextView.class);
    target.tvTitleTwo = Utils.findRequiredViewAsType(source, R.id.tv_title_two, "field 'tvTitleTwo'", TextView.class);
    target.tvTitleThree = Utils.findRequiredViewAsType(source, R.id.tv_title_three, "field 'tvTitleThree'", TextView.class);
    target.percentHorizontal = Utils.findRequiredViewAsType(source, R.id.percent_horizontal, "field 'percentHorizontal'", PercentHorizontalView.class);
  }

  @Override
  public void unbind() {
    RouletteStatsPercentHorizontal target = this.target;
    // A second unbind fails here, because the line below has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitleOne = null;
    target.tvTitleTwo = null;
    target.tvTitleThree = null;
    target.percentHorizontal = null;
  }
}
