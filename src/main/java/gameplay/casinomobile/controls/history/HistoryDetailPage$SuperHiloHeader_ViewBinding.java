/*
 * Binds the single card holder of a SuperHiloHeader and clears it on unbind. The header shows one
 * card in it, taken from the text after the first '#' of the round's cards.
 */
package gameplay.casinomobile.controls.history;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import gameplay.casinomobile.R;
import gameplay.casinomobile.controls.cards.CardsHolder;

public class HistoryDetailPage$SuperHiloHeader_ViewBinding implements Unbinder {
  private HistoryDetailPage.SuperHiloHeader target;

  @UiThread
  public HistoryDetailPage$SuperHiloHeader_ViewBinding(HistoryDetailPage.SuperHiloHeader target) {
    this(target, target);
  }

  @UiThread
  public HistoryDetailPage$SuperHiloHeader_ViewBinding(HistoryDetailPage.SuperHiloHeader target,
      View source) {
    this.target = target;

    target.cards = Utils.findRequiredViewAsType(source, R.id.cards, "field 'cards'", CardsHolder.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HistoryDetailPage.SuperHiloHeader target = this.target;
    // A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cards = null;
  }
}
