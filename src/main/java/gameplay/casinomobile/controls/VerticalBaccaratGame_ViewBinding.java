/*
 * Binds the vertical baccarat table's views through ButterKnife, on top of the parent bindings.
 * The constructor looks up the trend toggle and two table buttons in source, stores the toggle in
 * the target and attaches debounced click listeners to all three. unbind undoes this, then hands
 * off to the parent's unbind.
 */
package gameplay.casinomobile.controls;

import android.view.View;
import android.widget.ImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import gameplay.casinomobile.R;

public class VerticalBaccaratGame_ViewBinding extends BaccaratGame_ViewBinding {
  private VerticalBaccaratGame target;

  private View view7f0902b0;

  private View view7f0900f8;

  private View view7f090111;

  /**
   * The target view itself is used as the root to search.
   */
  public VerticalBaccaratGame_ViewBinding(VerticalBaccaratGame target) {
    this(target, target);
  }

  public VerticalBaccaratGame_ViewBinding(final VerticalBaccaratGame target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws if the layout lacks this view, so any layout bound here needs all
    // three ids.
    view = Utils.findRequiredView(source, R.id.img_toggle_trend, "field 'toggleTrend' and method 'iconToggleTrendClick'");
    target.toggleTrend = Utils.castView(view, R.id.img_toggle_trend, "field 'toggleTrend'", ImageView.class);
    view7f0902b0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.iconToggleTrendClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_go_normal, "method 'goToTableNormal'");
    view7f0900f8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goToTableNormal();
      }
    });
    // A second button also routes to goToTableNormal, so both views lead to the same action.
    view = Utils.findRequiredView(source, R.id.btn_toTableNormal, "method 'goToTableNormal'");
    view7f090111 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goToTableNormal();
      }
    });
  }

  @Override
  public void unbind() {
    VerticalBaccaratGame target = this.target;
    // The first call clears target, so any second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toggleTrend = null;

    view7f0902b0.setOnClickListener(null);
    view7f0902b0 = null;
    view7f0900f8.setOnClickListener(null);
    view7f0900f8 = null;
    view7f090111.setOnClickListener(null);
    view7f090111 = null;

    super.unbind();
  }
}
