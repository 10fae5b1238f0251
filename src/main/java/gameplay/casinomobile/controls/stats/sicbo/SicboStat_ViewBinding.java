/*
 * Wires SicboStat's views and tab clicks. The constructor looks up the two table rows and two tab
 * labels in source, stores them on the target, and routes clicks on both labels to onTabChange
 * through debouncing listeners. unbind clears those fields and listeners. A second unbind throws
 * IllegalStateException because target is already null.
 */
package gameplay.casinomobile.controls.stats.sicbo;

import android.view.View;
import android.widget.TableRow;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import gameplay.casinomobile.R;
import gameplay.casinomobile.controls.stats.Stat_ViewBinding;

public class SicboStat_ViewBinding extends Stat_ViewBinding {
  private SicboStat target;

  /**
   * Kept so unbind can detach the click listeners after the target's fields have been nulled.
   */
  private View tvBigSmallView;

  private View tvOddEvenView;

  public SicboStat_ViewBinding(SicboStat target) {
    // Uses the target itself as the view to search.
    this(target, target);
  }

  public SicboStat_ViewBinding(final SicboStat target, View source) {
    // The superclass binds its own fields first.
    super(target, source);

    this.target = target;

    target.layoutSmallNumber = Utils.findRequiredViewAsType(source, R.id.layout_small_number, "field 'layoutSmallNumber'", TableRow.class);
    target.layoutBigNumber = Utils.findRequiredViewAsType(source, R.id.layout_big_number, "field 'layoutBigNumber'", TableRow.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_bs, "field 'tvBigSmall' and method 'onTabChange'");
    target.tvBigSmall = Utils.castView(view, R.id.tv_bs, "field 'tvBigSmall'", TextView.class);
    tvBigSmallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onTabChange(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_oe, "field 'tvOddEven' and method 'onTabChange'");
    target.tvOddEven = Utils.castView(view, R.id.tv_oe, "field 'tvOddEven'", TextView.class);
    tvOddEvenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onTabChange(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    SicboStat target = this.target;
    // Guards against a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutSmallNumber = null;
    target.layoutBigNumber = null;
    target.tvBigSmall = null;
    target.tvOddEven = null;

    tvBigSmallView.setOnClickListener(null);
    tvBigSmallView = null;
    tvOddEvenView.setOnClickListener(null);
    tvOddEvenView = null;

    // Clears the superclass bindings last, after this class's own.
    super.unbind();
  }
}
