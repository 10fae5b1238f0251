/*
 * Binds the two card holders and two point labels of a SuperThreepicturesHeader and clears them on
 * unbind. The header inflates the baccarat layout, so these ids match those bound for
 * BaccaratHeader, except that the dice image is left unbound here.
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

public class HistoryDetailPage$SuperThreepicturesHeader_ViewBinding implements Unbinder {
  private HistoryDetailPage.SuperThreepicturesHeader target;

  @UiThread
  public HistoryDetailPage$SuperThreepicturesHeader_ViewBinding(HistoryDetailPage.SuperThreepicturesHeader target) {
    this(target, target);
  }

  @UiThread
  public HistoryDetailPage$SuperThreepicturesHeader_ViewBinding(
      HistoryDetailPage.SuperThreepicturesHeader target, View source) {
    this.target = target;

    // Left holds the player hand and right the banker hand; each lookup throws if its id is
    // missing.
    target.playerCards = Utils.findRequiredViewAsType(source, R.id.left_cards, "field 'playerCards'", CardsHolder.class);
    target.bankerCards = Utils.findRequiredViewAsType(source, R.id.right_cards, "field 'bankerCards'", CardsHolder.class);
    target.playerPoint = Utils.findRequiredViewAsType(source, R.id.player_point, "field 'playerPoint'", TextView.class);
    target.bankerPoint = Utils.findRequiredViewAsType(source, R.id.banker_point, "field 'bankerPoint'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HistoryDetailPage.SuperThreepicturesHeader target = this.target;
    // A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.playerCards = null;
    target.bankerCards = null;
    target.playerPoint = null;
    target.bankerPoint = null;
  }
}
