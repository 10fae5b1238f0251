/*
 * Binds RouletteStats's layout and statistics views and routes clicks on four tab views to its
 * onTabChange. The superclass binding runs first in the constructor and last in unbind, so
 * inherited fields are handled around this class's own. Each clickable view is also kept in a
 * private field, so that unbind can detach its listener after clearing the target's fields.
 */
package gameplay.casinomobile.controls.stats.roulette;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TableRow;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import gameplay.casinomobile.R;
import gameplay.casinomobile.controls.stats.Stat_ViewBinding;

public class RouletteStats_ViewBinding extends Stat_ViewBinding {
  private RouletteStats target;

  /**
   * Held only so unbind can remove the click listeners; tvPercentView has no matching field on the
   * target.
   */
  private View tvBigSmallView;
  private View tvOddEvenView;
  private View tvRedBlackView;
  private View tvPercentView;

  public RouletteStats_ViewBinding(RouletteStats target) {
    this(target, target);
  }

  public RouletteStats_ViewBinding(final RouletteStats target, View source) {
    // Binds the fields declared in the parent stats class before this class's own ones.
    super(target, source);

    this.target = target;

    View view;
    target.layoutHotNumber = Utils.findRequiredViewAsType(source, R.id.layout_hot_number, "field 'layoutHotNumber'", TableRow.class);
    target.layoutColdNumber = Utils.findRequiredViewAsType(source, R.id.layout_cold_number, "field 'layoutColdNumber'", TableRow.class);
    target.rouletteStatsCircle = Utils.findRequiredViewAsType(source, R.id.roulette_stats_circle, "field 'rouletteStatsCircle'", RouletteStatsCircle.class);
    target.percentRedBlack = Utils.findRequiredViewAsType(source, R.id.percent_red_black, "field 'percentRedBlack'", RouletteStatsPercentHorizontal.class);
    target.percentOddEven = Utils.findRequiredViewAsType(source, R.id.percent_odd_even, "field 'percentOddEven'", RouletteStatsPercentHorizontal.class);
    target.percentDozen = Utils.findRequiredViewAsType(source, R.id.percent_dozen, "field 'percentDozen'", RouletteStatsPercentHorizontal.class);
    target.percentOneTwelve = Utils.findRequiredViewAsType(source, R.id.percent_one_twelve, "field 'percentOneTwelve'", RouletteStatsPercentHorizontal.class);
    target.layoutTrend = Utils.findRequiredViewAsType(source, R.id.layout_trend, "field 'layoutTrend'", RelativeLayout.class);
    target.layoutPercentHorizontal = Utils.findRequiredViewAsType(source, R.id.layout_percent_horizontal, "field 'layoutPercentHorizontal'", RelativeLayout.class);
    // Looks the view up untyped first, because it is needed both for the field cast and for the
    // listener.
    view = Utils.findRequiredView(source, R.id.tv_bs, "field 'tvBigSmall' and method 'onTabChange'");
    target.tvBigSmall = Utils.castView(view, R.id.tv_bs, "field 'tvBigSmall'", TextView.class);
    tvBigSmallView = view;
    // DebouncingOnClickListener drops quick repeated clicks; all four tabs call the same handler,
    // which gets the clicked view so it can tell the tabs apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTabChange(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_oe, "field 'tvOddEven' and method 'onTabChange'");
    target.tvOddEven = Utils.castView(view, R.id.tv_oe, "field 'tvOddEven'", TextView.class);
    tvOddEvenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTabChange(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_rb, "field 'tvRedBlack' and method 'onTabChange'");
    target.tvRedBlack = Utils.castView(view, R.id.tv_rb, "field 'tvRedBlack'", TextView.class);
    tvRedBlackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTabChange(p0);
      }
    });
    // The percent tab is wired to the handler only; no field on the target receives it.
    view = Utils.findRequiredView(source, R.id.tv_percent, "method 'onTabChange'");
    tvPercentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTabChange(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RouletteStats target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any second unbind throw above.
    this.target = null;

    target.layoutHotNumber = null;
    target.layoutColdNumber = null;
    target.rouletteStatsCircle = null;
    target.percentRedBlack = null;
    target.percentOddEven = null;
    target.percentDozen = null;
    target.percentOneTwelve = null;
    target.layoutTrend = null;
    target.layoutPercentHorizontal = null;
    target.tvBigSmall = null;
    target.tvOddEven = null;
    target.tvRedBlack = null;

    // Each listener holds the final target, so detaching it removes that last reference from the
    // views.
    tvBigSmallView.setOnClickListener(null);
    tvBigSmallView = null;
    tvOddEvenView.setOnClickListener(null);
    tvOddEvenView = null;
    tvRedBlackView.setOnClickListener(null);
    tvRedBlackView = null;
    tvPercentView.setOnClickListener(null);
    tvPercentView = null;

    // Called last so the parent's fields are cleared after this class's own.
    super.unbind();
  }
}
