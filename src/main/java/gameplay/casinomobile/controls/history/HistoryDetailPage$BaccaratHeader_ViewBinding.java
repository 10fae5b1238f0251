/*
 * Connects a BaccaratHeader to the views inflated inside it, filling its five view fields by id
 * and type and clearing them again on unbind. The one-argument constructor uses the header itself
 * as the view root, which is the path ButterKnife.bind(this) in the header's constructor takes.
 * The fields are therefore set before the header reads them to show cards, points and the dice
 * image.
 */
package gameplay.casinomobile.controls.history;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import gameplay.casinomobile.R;
import gameplay.casinomobile.controls.cards.CardsHolder;

public class HistoryDetailPage$BaccaratHeader_ViewBinding implements Unbinder {
  private HistoryDetailPage.BaccaratHeader target;

  @UiThread
  public HistoryDetailPage$BaccaratHeader_ViewBinding(HistoryDetailPage.BaccaratHeader target) {
    this(target, target);
  }

  @UiThread
  public HistoryDetailPage$BaccaratHeader_ViewBinding(HistoryDetailPage.BaccaratHeader target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing or the view has another type, and the quoted text
    // names the field in that error.
    target.playerCards = Utils.findRequiredViewAsType(source, R.id.left_cards, "field 'playerCards'", CardsHolder.class);
    target.bankerCards = Utils.findRequiredViewAsType(source, R.id.right_cards, "field 'bankerCards'", CardsHolder.class);
    target.playerPoint = Utils.findRequiredViewAsType(source, R.id.player_point, "field 'playerPoint'", TextView.class);
    target.bankerPoint = Utils.findRequiredViewAsType(source, R.id.banker_point, "field 'bankerPoint'", TextView.class);
    target.dice = Utils.findRequiredViewAsType(source, R.id.dice, "field 'dice'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HistoryDetailPage.BaccaratHeader target = this.target;
    // A second unbind stops here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.playerCards = null;
    target.bankerCards = null;
    target.playerPoint = null;
    target.bankerPoint = null;
    target.dice = null;
  }
}
