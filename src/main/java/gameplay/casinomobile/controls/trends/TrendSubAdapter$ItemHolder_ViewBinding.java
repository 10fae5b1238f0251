/*
 * Looks up the row layout, the two label texts and the separator text of a TrendSubAdapter
 * ItemHolder by id and assigns them, failing if any is missing or has the wrong type. unbind()
 * nulls all four references and throws IllegalStateException when called a second time.
 */
package gameplay.casinomobile.controls.trends;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import gameplay.casinomobile.R;

public class TrendSubAdapter$ItemHolder_ViewBinding implements Unbinder {
  private TrendSubAdapter.ItemHolder target;

  public TrendSubAdapter$ItemHolder_ViewBinding(TrendSubAdapter.ItemHolder target, View source) {
    // Kept so that unbind() knows which holder to clear.
    this.target = target;

    target.mainLayout = Utils.findRequiredViewAsType(source, R.id.mainLayout, "field 'mainLayout'", LinearLayout.class);
    target.textFirst = Utils.findRequiredViewAsType(source, R.id.textFirst, "field 'textFirst'", TextView.class);
    target.space = Utils.findRequiredViewAsType(source, R.id.space, "field 'space'", TextView.class);
    target.textSecond = Utils.findRequiredViewAsType(source, R.id.textSecond, "field 'textSecond'", TextView.class);
  }

  @Override
  public void unbind() {
    TrendSubAdapter.ItemHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mainLayout = null;
    target.textFirst = null;
    target.space = null;
    target.textSecond = null;
  }
}
