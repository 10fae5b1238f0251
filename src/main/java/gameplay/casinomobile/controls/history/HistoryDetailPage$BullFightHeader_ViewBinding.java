/*
 * Looks up the two card holders of a BullFightHeader, left_cards into playerCards and right_cards
 * into bankerCards, and clears them on unbind. The single-argument constructor treats the header
 * as its own view root.
 */
package gameplay.casinomobile.controls.history;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import gameplay.casinomobile.R;
import gameplay.casinomobile.controls.cards.CardsHolder;

public class HistoryDetailPage$BullFightHeader_ViewBinding implements Unbinder {
  private HistoryDetailPage.BullFightHeader target;

  @UiThread
  public HistoryDetailPage$BullFightHeader_ViewBinding(HistoryDetailPage.BullFightHeader target) {
    this(target, target);
  }

  @UiThread
  public HistoryDetailPage$BullFightHeader_ViewBinding(HistoryDetailPage.BullFightHeader target, View source) {
    this.target = target;

    target.playerCards = Utils.findRequiredViewAsType(source, R.id.left_cards, "field 'playerCards'", CardsHolder.class);
    target.bankerCards = Utils.findRequiredViewAsType(source, R.id.right_cards, "field 'bankerCards'", CardsHolder.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HistoryDetailPage.BullFightHeader target = this.target;
    // Nulling this.target before the fields means a second call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.playerCards = null;
    target.bankerCards = null;
  }
}
