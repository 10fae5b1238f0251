/*
 * ButterKnife binding for MSGameFragment: the constructor looks up the recyclerView id in the
 * inflated layout and stores it in the fragment, and unbind drops that reference.
 */
package gameplay.casinomobile.ui.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import gameplay.casinomobile.R;
import gameplay.casinomobile.controls.custom.RecyclerViewEx;

public class MSGameFragment_ViewBinding implements Unbinder {
  private MSGameFragment target;

  public MSGameFragment_ViewBinding(MSGameFragment target, View source) {
    this.target = target;

    target.recyclerViewEx = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerViewEx'", RecyclerViewEx.class);
  }

  @Override
  public void unbind() {
    MSGameFragment target = this.target;
    // target is cleared on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerViewEx = null;
  }
}
