/*
 * Fills the result text and the player card holder of a BlackJackHeader and clears both on unbind.
 * Binding must finish before the header splits the round's cards and writes the point text into
 * resultIcon.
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

public class HistoryDetailPage$BlackJackHeader_ViewBinding implements Unbinder {
  private HistoryDetailPage.BlackJackHeader target;

  @UiThread
  public HistoryDetailPage$BlackJackHeader_ViewBinding(HistoryDetailPage.BlackJackHeader target) {
    this(target, target);
  }

  @UiThread
  public HistoryDetailPage$BlackJackHeader_ViewBinding(HistoryDetailPage.BlackJackHeader target, View source) {
    this.target = target;

    target.resultIcon = Utils.findRequiredViewAsType(source, R.id.result_icon, "field 'resultIcon'", TextView.class);
    target.playerCards = Utils.findRequiredViewAsType(source, R.id.left_cards, "field 'playerCards'", CardsHolder.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying target to a local lets the null check reject a repeat unbind while the local still
    // reaches the fields to clear them.
    HistoryDetailPage.BlackJackHeader target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.resultIcon = null;
    target.playerCards = null;
  }
}
