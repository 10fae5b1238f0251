/*
 * Stores the view with id sportsEntries into SuperbullFragment's recyclerViewEx, the same id
 * SportsFragment looks up by hand. unbind nulls that field and drops the fragment, and a second
 * unbind throws IllegalStateException.
 */
package gameplay.casinomobile.ui.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import gameplay.casinomobile.R;
import gameplay.casinomobile.controls.custom.RecyclerViewEx;

/**
 * Binds SuperbullFragment's list of entries. ButterKnife.bind in onCreateView finds this class by
 * its name.
 */
public class SuperbullFragment_ViewBinding implements Unbinder {
  private SuperbullFragment target;

  public SuperbullFragment_ViewBinding(SuperbullFragment target, View source) {
    this.target = target;

    // Binding fails right away if the layout lacks sportsEntries or that view is not a
    // RecyclerViewEx.
    target.recyclerViewEx = Utils.findRequiredViewAsType(source, R.id.sportsEntries, "field 'recyclerViewEx'", RecyclerViewEx.class);
  }

  @Override
  public void unbind() {
    SuperbullFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerViewEx = null;
  }
}
