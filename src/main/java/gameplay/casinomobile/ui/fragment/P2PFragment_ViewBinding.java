/*
 * ButterKnife binding for P2PFragment: the constructor fetches the sportsEntries view into
 * recyclerViewEx, and unbind clears it.
 */
package gameplay.casinomobile.ui.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import gameplay.casinomobile.R;
import gameplay.casinomobile.controls.custom.RecyclerViewEx;

public class P2PFragment_ViewBinding implements Unbinder {
  private P2PFragment target;

  public P2PFragment_ViewBinding(P2PFragment target, View source) {
    this.target = target;

    target.recyclerViewEx = Utils.findRequiredViewAsType(source, R.id.sportsEntries, "field 'recyclerViewEx'", RecyclerViewEx.class);
  }

  @Override
  public void unbind() {
    P2PFragment target = this.target;
    // The first unbind nulls target, so any later call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerViewEx = null;
  }
}
