/*
 * Binds the vertical Super98 baccarat table's trend toggle and normal-table button, adding
 * debounced click handlers on top of the parent binding. unbind detaches them, then calls the
 * parent's unbind.
 */
package gameplay.casinomobile.controls;

import android.view.View;
import android.widget.ImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import gameplay.casinomobile.R;

public class VerticalBaccaratSuper98Game_ViewBinding extends BaccaratSuper98Game_ViewBinding {
  private VerticalBaccaratSuper98Game target;

  private View view7f0902b0;

  private View view7f0900f8;

  public VerticalBaccaratSuper98Game_ViewBinding(VerticalBaccaratSuper98Game target) {
    // The target view also serves as the search root.
    this(target, target);
  }

  public VerticalBaccaratSuper98Game_ViewBinding(final VerticalBaccaratSuper98Game target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    // Throws if the layout lacks the view; the same view is stored in toggleTrend and also
    // receives the click handler.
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
  }

  @Override
  public void unbind() {
    VerticalBaccaratSuper98Game target = this.target;
    // Clearing target first makes any second unbind fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toggleTrend = null;

    view7f0902b0.setOnClickListener(null);
    view7f0902b0 = null;
    view7f0900f8.setOnClickListener(null);
    view7f0900f8 = null;

    // Parent bindings are released last, after this class's own listeners.
    super.unbind();
  }
}
