/*
 * Connects HomeFragment's mainEntries field to the HeaderGridRecyclerView with id mainEntries when
 * the view is bound, and clears that field again on unbind.
 */
package gameplay.casinomobile.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import gameplay.casinomobile.R;
import gameplay.casinomobile.controls.headerGridRecyclerView.HeaderGridRecyclerView;

public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  @UiThread
  public HomeFragment_ViewBinding(HomeFragment target, View source) {
    this.target = target;

    // Throws if the layout has no view with this id or it has another type.
    target.mainEntries = Utils.findRequiredViewAsType(source, R.id.mainEntries, "field 'mainEntries'", HeaderGridRecyclerView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    HomeFragment target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mainEntries = null;
  }
}
