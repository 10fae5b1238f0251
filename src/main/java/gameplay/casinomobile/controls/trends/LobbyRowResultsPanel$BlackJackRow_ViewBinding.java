/*
 * Binds the blackjack row's card container and point label to the views with ids cards and
 * tv_point inside a source view, and clears both fields again on unbind.
 */
package gameplay.casinomobile.controls.trends;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import gameplay.casinomobile.R;

public class LobbyRowResultsPanel$BlackJackRow_ViewBinding implements Unbinder {
  private LobbyRowResultsPanel.BlackJackRow target;

  public LobbyRowResultsPanel$BlackJackRow_ViewBinding(LobbyRowResultsPanel.BlackJackRow target) {
    // The row itself is used as the source, so this must run only after the row has inflated its
    // layout, or the required lookups fail.
    this(target, target);
  }

  public LobbyRowResultsPanel$BlackJackRow_ViewBinding(LobbyRowResultsPanel.BlackJackRow target,
      View source) {
    this.target = target;

    target.viewCards = Utils.findRequiredViewAsType(source, R.id.cards, "field 'viewCards'", LinearLayout.class);
    target.tvPoint = Utils.findRequiredViewAsType(source, R.id.tv_point, "field 'tvPoint'", TextView.class);
  }

  @Override
  public void unbind() {
    LobbyRowResultsPanel.BlackJackRow target = this.target;
    // unbind may run once per binding; a second call throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewCards = null;
    target.tvPoint = null;
  }
}
