/*
 * Binds a LobbyCoverflow to its layout through the Butterknife Unbinder contract. The constructor
 * looks up five views by resource id in a source view and writes them into the target's fields,
 * and unbind later sets those fields to null. Each lookup uses findRequiredViewAsType, which
 * throws when the view is missing or has another type.
 */
package gameplay.casinomobile.controls.lobby;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import gameplay.casinomobile.R;

public class LobbyCoverflow_ViewBinding implements Unbinder {
  private LobbyCoverflow target;

  public LobbyCoverflow_ViewBinding(LobbyCoverflow target) {
    // Uses the target itself as the view tree to search.
    this(target, target);
  }

  public LobbyCoverflow_ViewBinding(LobbyCoverflow target, View source) {
    this.target = target;

    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", RelativeLayout.class);
    target.progress_bar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progress_bar'", ProgressBar.class);
    target.tabIconLiveHost = Utils.findRequiredViewAsType(source, R.id.btn6, "field 'tabIconLiveHost'", ImageView.class);
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.gridView = Utils.findRequiredViewAsType(source, R.id.grid, "field 'gridView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    LobbyCoverflow target = this.target;
    // A second unbind call fails here, because the first call already cleared the target
    // reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.container = null;
    target.progress_bar = null;
    target.tabIconLiveHost = null;
    target.back = null;
    target.gridView = null;
  }
}
