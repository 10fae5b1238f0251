/*
 * Connects a FantanRow to its round label, dice image and element label, looked up by id in a
 * source view. unbind() drops those references and may run only once.
 */
package gameplay.casinomobile.controls.trends.results;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import gameplay.casinomobile.R;

public class ResultsListView$FantanRow_ViewBinding implements Unbinder {
  private ResultsListView.FantanRow target;

  public ResultsListView$FantanRow_ViewBinding(ResultsListView.FantanRow target) {
    this(target, target);
  }

  public ResultsListView$FantanRow_ViewBinding(ResultsListView.FantanRow target, View source) {
    this.target = target;

    // Each lookup fails with an exception if the id is absent or the view is not of the requested
    // class, so any layout given as source must hold all three ids.
    target.roundLabel = Utils.findRequiredViewAsType(source, R.id.round_label, "field 'roundLabel'", TextView.class);
    target.dice = Utils.findRequiredViewAsType(source, R.id.dice, "field 'dice'", ImageView.class);
    target.elementLabel = Utils.findRequiredViewAsType(source, R.id.element_label, "field 'elementLabel'", TextView.class);
  }

  @Override
  public void unbind() {
    ResultsListView.FantanRow target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.roundLabel = null;
    target.dice = null;
    target.elementLabel = null;
  }
}
