/*
 * Binds a SuperHiloRow to its count, hi/lo and odd/even labels and its CardsHolder by id. unbind()
 * clears all four and may be called only once.
 */
package gameplay.casinomobile.controls.trends.results;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import gameplay.casinomobile.R;
import gameplay.casinomobile.controls.cards.CardsHolder;

public class ResultsListView$SuperHiloRow_ViewBinding implements Unbinder {
  private ResultsListView.SuperHiloRow target;

  public ResultsListView$SuperHiloRow_ViewBinding(ResultsListView.SuperHiloRow target) {
    this(target, target);
  }

  public ResultsListView$SuperHiloRow_ViewBinding(ResultsListView.SuperHiloRow target, View source) {
    this.target = target;

    target.countLabel = Utils.findRequiredViewAsType(source, R.id.count_label, "field 'countLabel'", TextView.class);
    target.hiloLabel = Utils.findRequiredViewAsType(source, R.id.hi_lo_label, "field 'hiloLabel'", TextView.class);
    target.oddevenLabel = Utils.findRequiredViewAsType(source, R.id.odd_even_label, "field 'oddevenLabel'", TextView.class);
    // The card holder is requested as CardsHolder, so the view with that id must be that class or
    // a subclass, or the lookup throws.
    target.cardHolder = Utils.findRequiredViewAsType(source, R.id.card_holder, "field 'cardHolder'", CardsHolder.class);
  }

  @Override
  public void unbind() {
    ResultsListView.SuperHiloRow target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind() fail at the check above instead of nulling the
    // fields again.
    this.target = null;

    target.countLabel = null;
    target.hiloLabel = null;
    target.oddevenLabel = null;
    target.cardHolder = null;
  }
}
