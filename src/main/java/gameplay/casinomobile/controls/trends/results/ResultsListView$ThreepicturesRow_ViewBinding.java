/*
 * Binds a ThreepicturesRow's three player labels and its dealer label from a source view by id,
 * and releases them in unbind().
 */
package gameplay.casinomobile.controls.trends.results;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import gameplay.casinomobile.R;

public class ResultsListView$ThreepicturesRow_ViewBinding implements Unbinder {
  private ResultsListView.ThreepicturesRow target;

  public ResultsListView$ThreepicturesRow_ViewBinding(ResultsListView.ThreepicturesRow target) {
    this(target, target);
  }

  public ResultsListView$ThreepicturesRow_ViewBinding(ResultsListView.ThreepicturesRow target,
      View source) {
    this.target = target;

    // The quoted field names appear only in the exception text raised when a view is missing or
    // has the wrong class.
    target.player1 = Utils.findRequiredViewAsType(source, R.id.player1, "field 'player1'", TextView.class);
    target.player2 = Utils.findRequiredViewAsType(source, R.id.player2, "field 'player2'", TextView.class);
    target.player3 = Utils.findRequiredViewAsType(source, R.id.player3, "field 'player3'", TextView.class);
    target.dealer = Utils.findRequiredViewAsType(source, R.id.dealer, "field 'dealer'", TextView.class);
  }

  @Override
  public void unbind() {
    ResultsListView.ThreepicturesRow target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Setting target to null here is what makes a repeated unbind() throw instead of running
    // twice.
    this.target = null;

    target.player1 = null;
    target.player2 = null;
    target.player3 = null;
    target.dealer = null;
  }
}
