/*
 * Looks up the dialog's limit_picker spinner and bet_type_limits list in the inflated view and
 * assigns them to LobbyLimitSelector's fields. unbind clears them again.
 */
package gameplay.casinomobile.controls.lobby;

import android.view.View;
import android.widget.ListView;
import android.widget.Spinner;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import gameplay.casinomobile.R;

public class LobbyLimitSelector_ViewBinding implements Unbinder {
  private LobbyLimitSelector target;

  public LobbyLimitSelector_ViewBinding(LobbyLimitSelector target, View source) {
    this.target = target;

    target.limitPicker = Utils.findRequiredViewAsType(source, R.id.limit_picker, "field 'limitPicker'", Spinner.class);
    target.betTypeLimits = Utils.findRequiredViewAsType(source, R.id.bet_type_limits, "field 'betTypeLimits'", ListView.class);
  }

  @Override
  public void unbind() {
    LobbyLimitSelector target = this.target;
    // A second unbind throws, because the first one nulls target. The view fields are cleared so
    // the fragment keeps no reference to the views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.limitPicker = null;
    target.betTypeLimits = null;
  }
}
