/*
 * Wires the four views of one sports row holder to their views in the row layout by id, and clears
 * them again on unbind. The constructor fills the holder's fields from the row's root view and
 * throws if any view is missing; unbind nulls the fields and drops the holder.
 */
package gameplay.casinomobile.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import gameplay.casinomobile.R;

public class SportsAdapter$ItemHolder_ViewBinding implements Unbinder {
  private SportsAdapter.ItemHolder target;

  public SportsAdapter$ItemHolder_ViewBinding(SportsAdapter.ItemHolder target, View source) {
    this.target = target;

    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.definition = Utils.findRequiredViewAsType(source, R.id.definition, "field 'definition'", TextView.class);
    target.buttonContainer = Utils.findRequiredViewAsType(source, R.id.button_container, "field 'buttonContainer'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SportsAdapter.ItemHolder target = this.target;
    // A second unbind finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.image = null;
    target.name = null;
    target.definition = null;
    target.buttonContainer = null;
  }
}
