/*
 * Attaches the panel's histories LinearLayout to its historiesList field and detaches it on
 * unbind. show can fill the container only after this lookup succeeds in the panel's constructor.
 */
package gameplay.casinomobile.controls.trends;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import gameplay.casinomobile.R;

public class RowResultsPanel_ViewBinding implements Unbinder {
  private RowResultsPanel target;

  public RowResultsPanel_ViewBinding(RowResultsPanel target) {
    this(target, target);
  }

  public RowResultsPanel_ViewBinding(RowResultsPanel target, View source) {
    this.target = target;

    target.historiesList = Utils.findRequiredViewAsType(source, R.id.histories, "field 'historiesList'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    RowResultsPanel target = this.target;
    // The binding can be released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.historiesList = null;
  }
}
