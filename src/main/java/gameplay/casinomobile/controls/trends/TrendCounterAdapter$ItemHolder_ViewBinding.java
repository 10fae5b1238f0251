/*
 * Connects a TrendCounterAdapter ItemHolder to its pearl image and count text, found by id in the
 * row view, and fails at construction if either is missing or has the wrong type; unbind() clears
 * both references.
 */
package gameplay.casinomobile.controls.trends;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import gameplay.casinomobile.R;

public class TrendCounterAdapter$ItemHolder_ViewBinding implements Unbinder {
  private TrendCounterAdapter.ItemHolder target;

  public TrendCounterAdapter$ItemHolder_ViewBinding(TrendCounterAdapter.ItemHolder target,
      View source) {
    this.target = target;

    target.pearl = Utils.findRequiredViewAsType(source, R.id.pearl, "field 'pearl'", ImageView.class);
    target.count = Utils.findRequiredViewAsType(source, R.id.count, "field 'count'", TextView.class);
  }

  @Override
  public void unbind() {
    TrendCounterAdapter.ItemHolder target = this.target;
    // A second unbind() throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pearl = null;
    target.count = null;
  }
}
