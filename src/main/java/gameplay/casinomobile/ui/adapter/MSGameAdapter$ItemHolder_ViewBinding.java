/*
 * Connects a game row holder's four view fields to the views found by id in its row and sets them
 * back to null on unbind. Each lookup throws if the id is absent or the view is not of the
 * expected class.
 */
package gameplay.casinomobile.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import gameplay.casinomobile.R;

public class MSGameAdapter$ItemHolder_ViewBinding implements Unbinder {
  private MSGameAdapter.ItemHolder target;

  public MSGameAdapter$ItemHolder_ViewBinding(MSGameAdapter.ItemHolder target, View source) {
    this.target = target;

    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.definition = Utils.findRequiredViewAsType(source, R.id.definition, "field 'definition'", TextView.class);
    target.buttonContainer = Utils.findRequiredViewAsType(source, R.id.button_container, "field 'buttonContainer'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MSGameAdapter.ItemHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Setting target to null before clearing fields means a second unbind hits the check above and
    // throws.
    this.target = null;

    target.image = null;
    target.name = null;
    target.definition = null;
    target.buttonContainer = null;
  }
}
