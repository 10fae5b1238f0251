/*
 * Connects click handlers in the inflated view tree to the matching methods on a
 * LuckyBaccaratGame, on top of the bindings the parent class sets up. Each bound view is kept in a
 * field so unbind can detach its listener later. Views looked up with findRequiredView must exist
 * in the layout. The two looked up with findViewById are optional, and their fields stay null when
 * the layout lacks them.
 */
package gameplay.casinomobile.controls;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import gameplay.casinomobile.R;

public class LuckyBaccaratGame_ViewBinding extends BaccaratGame_ViewBinding {
  private LuckyBaccaratGame target;

  private View view2131297028;

  private View view2131297138;

  private View view2131297026;

  private View view2131297025;

  private View view2131297029;

  private View view2131297137;

  public LuckyBaccaratGame_ViewBinding(LuckyBaccaratGame target) {
    this(target, target);
  }

  /**
   * The parent constructor runs first so its own bindings are in place before these handlers are
   * added.
   */
  public LuckyBaccaratGame_ViewBinding(final LuckyBaccaratGame target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // If the layout has no such view, findRequiredView throws, and the description string names
    // the method it was meant for.
    view = Utils.findRequiredView(source, R.id.lucky6Hint, "method 'lucky6HintClick'");
    view2131297028 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.lucky6HintClick(p0);
      }
    });
    // Optional view: when findViewById returns null, no listener is set and the field stays null,
    // which unbind checks for.
    view = source.findViewById(R.id.odd_redblack_hint);
    if (view != null) {
      view2131297138 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.oddRedBlackHintClick(p0);
        }
      });
    }
    view = Utils.findRequiredView(source, R.id.logo_container, "method 'logoContainerClick'");
    view2131297026 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.logoContainerClick(p0);
      }
    });
    // Both logo_container and logoContainer call the same handler, so whichever id the layout uses
    // still works.
    view = Utils.findRequiredView(source, R.id.logoContainer, "method 'logoContainerClick'");
    view2131297025 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.logoContainerClick(p0);
      }
    });
    // The Lucky 6 bet area and its hint call the same method, so tapping either one has the same
    // effect.
    view = Utils.findRequiredView(source, R.id.lucky6_betarea, "method 'lucky6HintClick'");
    view2131297029 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.lucky6HintClick(p0);
      }
    });
    view = source.findViewById(R.id.odd_red_black_betarea);
    if (view != null) {
      view2131297137 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.oddRedBlackHintClick(p0);
        }
      });
    }
  }

  @Override
  public void unbind() {
    // A second call to unbind fails here, because target is cleared on the first call.
    if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    view2131297028.setOnClickListener(null);
    view2131297028 = null;
    // The null checks match the optional lookups in the constructor.
    if (view2131297138 != null) {
      view2131297138.setOnClickListener(null);
      view2131297138 = null;
    }
    view2131297026.setOnClickListener(null);
    view2131297026 = null;
    view2131297025.setOnClickListener(null);
    view2131297025 = null;
    view2131297029.setOnClickListener(null);
    view2131297029 = null;
    if (view2131297137 != null) {
      view2131297137.setOnClickListener(null);
      view2131297137 = null;
    }

    // The parent is unbound after this class releases its own views, which undoes the
    // constructor's order.
    super.unbind();
  }
}
