/*
 * Binds the counter row's CircularTextView and count TextView into StatCounterAdapter.ItemHolder
 * by id, failing at construction if either is missing or has another type, and nulls both on
 * unbind. A second unbind throws because the target has already been cleared.
 */
package gameplay.casinomobile.controls.stats;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import gameplay.casinomobile.R;

public class StatCounterAdapter$ItemHolder_ViewBinding implements Unbinder {
  private StatCounterAdapter.ItemHolder target;

  public StatCounterAdapter$ItemHolder_ViewBinding(StatCounterAdapter.ItemHolder target, View source) {
    this.target = target;

    target.pearl = Utils.findRequiredViewAsType(source, R.id.pearl, "field 'pearl'", CircularTextView.class);
    target.count = Utils.findRequiredViewAsType(source, R.id.count, "field 'count'", TextView.class);
  }

  @Override
  public void unbind() {
    StatCounterAdapter.ItemHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pearl = null;
    target.count = null;
  }
}
