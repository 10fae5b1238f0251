/*
 * Generated ButterKnife binding that finds a counter item's pearl and count views in the source
 * view and assigns them to the item. It fails if either view is missing or has the wrong type, and
 * unbind clears both fields.
 */
package gameplay.casinomobile.controls.trends;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import gameplay.casinomobile.R;
import gameplay.casinomobile.controls.stats.CircularTextView;

public class LobbyTrendCount$LobbyTrendCountItem_ViewBinding implements Unbinder {
  private LobbyTrendCount.LobbyTrendCountItem target;

  public LobbyTrendCount$LobbyTrendCountItem_ViewBinding(LobbyTrendCount.LobbyTrendCountItem target) {
    this(target, target);
  }

  public LobbyTrendCount$LobbyTrendCountItem_ViewBinding(LobbyTrendCount.LobbyTrendCountItem target,
      View source) {
    this.target = target;

    target.pearl = Utils.findRequiredViewAsType(source, R.id.pearl, "field 'pearl'", CircularTextView.class);
    target.count = Utils.findRequiredViewAsType(source, R.id.count, "field 'count'", TextView.class);
  }

  @Override
  public void unbind() {
    LobbyTrendCount.LobbyTrendCountItem target = this.target;
    // A second unbind throws, because target is set to null on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pearl = null;
    target.count = null;
  }
}
