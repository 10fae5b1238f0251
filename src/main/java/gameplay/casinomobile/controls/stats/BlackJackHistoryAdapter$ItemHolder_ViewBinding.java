/*
 * Looks up the three views of a blackjack history row by id in the row view and stores them in the
 * holder, then nulls them again on unbind. Each lookup is required, so a layout that lacks any id
 * or uses another view type fails when the binding is built.
 */
package gameplay.casinomobile.controls.stats;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import gameplay.casinomobile.R;

public class BlackJackHistoryAdapter$ItemHolder_ViewBinding implements Unbinder {
  private BlackJackHistoryAdapter.ItemHolder target;

  public BlackJackHistoryAdapter$ItemHolder_ViewBinding(BlackJackHistoryAdapter.ItemHolder target, View source) {
    this.target = target;

    target.tvRound = Utils.findRequiredViewAsType(source, R.id.round, "field 'tvRound'", TextView.class);
    target.tvPoint = Utils.findRequiredViewAsType(source, R.id.point, "field 'tvPoint'", TextView.class);
    target.cardsPanel = Utils.findRequiredViewAsType(source, R.id.cards_panel, "field 'cardsPanel'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    BlackJackHistoryAdapter.ItemHolder target = this.target;
    // The target is nulled on the first unbind, so a second call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvRound = null;
    target.tvPoint = null;
    target.cardsPanel = null;
  }
}
