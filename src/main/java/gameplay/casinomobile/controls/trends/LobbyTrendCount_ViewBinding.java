/*
 * Binds a LobbyTrendCount's counterList field to the LinearLayout with id counterList found under
 * a source view, and clears that field on unbind, which can succeed only once per binding.
 */
package gameplay.casinomobile.controls.trends;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import gameplay.casinomobile.R;

public class LobbyTrendCount_ViewBinding implements Unbinder {
  private LobbyTrendCount target;

  public LobbyTrendCount_ViewBinding(LobbyTrendCount target) {
    this(target, target);
  }

  public LobbyTrendCount_ViewBinding(LobbyTrendCount target, View source) {
    this.target = target;

    target.counterList = Utils.findRequiredViewAsType(source, R.id.counterList, "field 'counterList'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    LobbyTrendCount target = this.target;
    // A second unbind finds target already null and throws here, before touching the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    this.target = null;

    target.counterList = null;
  }
}
