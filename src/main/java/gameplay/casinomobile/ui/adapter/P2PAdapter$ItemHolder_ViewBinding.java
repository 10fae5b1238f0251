/*
 * Assigns a P2P row holder's image, name, definition and button container from the row's views by
 * id, and nulls them again on unbind. ButterKnife's required lookup throws when an id is missing
 * or its view has the wrong type.
 */
package gameplay.casinomobile.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import gameplay.casinomobile.R;

public class P2PAdapter$ItemHolder_ViewBinding implements Unbinder {
  private P2PAdapter.ItemHolder target;

  public P2PAdapter$ItemHolder_ViewBinding(P2PAdapter.ItemHolder target, View source) {
    this.target = target;

    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.definition = Utils.findRequiredViewAsType(source, R.id.definition, "field 'definition'", TextView.class);
    target.buttonContainer = Utils.findRequiredViewAsType(source, R.id.button_container, "field 'buttonContainer'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    P2PAdapter.ItemHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Once target is null, any further unbind throws at the check above instead of clearing twice.
    this.target = null;

    target.image = null;
    target.name = null;
    target.definition = null;
    target.buttonContainer = null;
  }
}
