/*
 * Binds the four hand labels and four card holders of a ThreepicturesHeader and clears all eight
 * on unbind. Positions 1 to 4 match the four '#'-separated card groups the header splits from the
 * round's cards, the fourth shown with a "D: " prefix. The one-argument constructor uses the
 * header as its own view root.
 */
package gameplay.casinomobile.controls.history;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import gameplay.casinomobile.R;
import gameplay.casinomobile.controls.cards.CardsHolder;

public class HistoryDetailPage$ThreepicturesHeader_ViewBinding implements Unbinder {
  private HistoryDetailPage.ThreepicturesHeader target;

  @UiThread
  public HistoryDetailPage$ThreepicturesHeader_ViewBinding(HistoryDetailPage.ThreepicturesHeader target) {
    this(target, target);
  }

  @UiThread
  public HistoryDetailPage$ThreepicturesHeader_ViewBinding(HistoryDetailPage.ThreepicturesHeader target,
      View source) {
    this.target = target;

    // The lookups are independent, so their order does not matter, but any missing id throws at
    // once.
    target.p1_cards_label = Utils.findRequiredViewAsType(source, R.id.p1_cards_label, "field 'p1_cards_label'", TextView.class);
    target.p2_cards_label = Utils.findRequiredViewAsType(source, R.id.p2_cards_label, "field 'p2_cards_label'", TextView.class);
    target.p3_cards_label = Utils.findRequiredViewAsType(source, R.id.p3_cards_label, "field 'p3_cards_label'", TextView.class);
    target.p4_cards_label = Utils.findRequiredViewAsType(source, R.id.p4_cards_label, "field 'p4_cards_label'", TextView.class);
    target.p1_cards = Utils.findRequiredViewAsType(source, R.id.p1_cards, "field 'p1_cards'", CardsHolder.class);
    target.p2_cards = Utils.findRequiredViewAsType(source, R.id.p2_cards, "field 'p2_cards'", CardsHolder.class);
    target.p3_cards = Utils.findRequiredViewAsType(source, R.id.p3_cards, "field 'p3_cards'", CardsHolder.class);
    target.p4_cards = Utils.findRequiredViewAsType(source, R.id.p4_cards, "field 'p4_cards'", CardsHolder.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HistoryDetailPage.ThreepicturesHeader target = this.target;
    // Nulling target before clearing the fields makes a second unbind throw instead of running
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.p1_cards_label = null;
    target.p2_cards_label = null;
    target.p3_cards_label = null;
    target.p4_cards_label = null;
    target.p1_cards = null;
    target.p2_cards = null;
    target.p3_cards = null;
    // After this the header keeps no reference to its child views.
    target.p4_cards = null;
  }
}
