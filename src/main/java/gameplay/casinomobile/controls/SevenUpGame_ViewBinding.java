/*
 * Wires SevenUpGame's two tap handlers through ButterKnife's debouncing listener. Taps on
 * super7Hint call super7HintClick, and taps on logo_container call logoContainerClick. The parent
 * binding is constructed first and unbound last.
 */
package gameplay.casinomobile.controls;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import gameplay.casinomobile.R;

public class SevenUpGame_ViewBinding extends BaccaratGame_ViewBinding {
  private SevenUpGame target;

  private View view2131297387;

  private View view2131297026;

  public SevenUpGame_ViewBinding(SevenUpGame target) {
    // Uses the game view itself as the root in which the views are searched.
    this(target, target);
  }

  public SevenUpGame_ViewBinding(final SevenUpGame target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws if the view is absent from the layout; the description string names
    // the handler in that error.
    view = Utils.findRequiredView(source, R.id.super7Hint, "method 'super7HintClick'");
    view2131297387 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.super7HintClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.logo_container, "method 'logoContainerClick'");
    view2131297026 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.logoContainerClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind throws. Otherwise both listeners are detached and their references dropped
    // before the parent clears its own bindings.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view2131297387.setOnClickListener(null);
    view2131297387 = null;
    view2131297026.setOnClickListener(null);
    view2131297026 = null;

    super.unbind();
  }
}
