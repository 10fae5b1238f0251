/*
 * Binds the panel's historiesList field to the RecyclerView with id historiesList inside a source
 * view, which fails if that view is absent, and clears the field on unbind.
 */
package gameplay.casinomobile.controls.trends;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import gameplay.casinomobile.R;

public class LobbyRowResultsPanel_ViewBinding implements Unbinder {
  private LobbyRowResultsPanel target;

  public LobbyRowResultsPanel_ViewBinding(LobbyRowResultsPanel target) {
    this(target, target);
  }

  public LobbyRowResultsPanel_ViewBinding(LobbyRowResultsPanel target, View source) {
    this.target = target;

    target.historiesList = Utils.findRequiredViewAsType(source, R.id.historiesList, "field 'historiesList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    LobbyRowResultsPanel target = this.target;
    // Unbinding twice throws, because the target reference is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.historiesList = null;
  }
}
