/*
 * Binds the vertical Dragon Tiger table's trend toggle and normal-table button, adding debounced
 * listeners over the parent binding. unbind removes them before delegating to the parent's unbind.
 */
package gameplay.casinomobile.controls;

import android.view.View;
import android.widget.ImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import gameplay.casinomobile.R;

public class VerticalDragonTigerGame_ViewBinding extends DragonTigerGame_ViewBinding {
  private VerticalDragonTigerGame target;

  private View view7f0902b0;

  private View view7f0900f8;

  public VerticalDragonTigerGame_ViewBinding(VerticalDragonTigerGame target) {
    // The target is used as its own root view.
    this(target, target);
  }

  public VerticalDragonTigerGame_ViewBinding(final VerticalDragonTigerGame target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws when the view is missing; the view then serves as both the
    // toggleTrend field and the click source.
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
    VerticalDragonTigerGame target = this.target;
    // Because target is nulled on the first call, a repeat unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toggleTrend = null;

    view7f0902b0.setOnClickListener(null);
    view7f0902b0 = null;
    view7f0900f8.setOnClickListener(null);
    view7f0900f8 = null;

    // The parent's bindings are cleared only after this class's listeners.
    super.unbind();
  }
}
