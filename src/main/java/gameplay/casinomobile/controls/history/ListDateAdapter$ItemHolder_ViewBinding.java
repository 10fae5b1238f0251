/*
 * Binds the date label of one ListDateAdapter row holder and releases it, where a second unbind
 * call throws.
 */
package gameplay.casinomobile.controls.history;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import gameplay.casinomobile.R;
import gameplay.casinomobile.controls.stats.CircularTextView;

public class ListDateAdapter$ItemHolder_ViewBinding implements Unbinder {
  private ListDateAdapter.ItemHolder target;

  public ListDateAdapter$ItemHolder_ViewBinding(ListDateAdapter.ItemHolder target, View source) {
    this.target = target;

    // The lookup fails if the row layout has no view with this id or if that view is not a
    // CircularTextView.
    target.date = Utils.findRequiredViewAsType(source, R.id.date, "field 'date'", CircularTextView.class);
  }

  @Override
  public void unbind() {
    ListDateAdapter.ItemHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.date = null;
  }
}
