/*
 * Connects the views of one list entry to an ItemHolder. The constructor looks up four required
 * views by id in the entry layout and stores them in the holder's fields. unbind later clears
 * those fields and drops the holder, so the holder must be bound before it touches its views.
 */
package gameplay.casinomobile.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import gameplay.casinomobile.R;

/**
 * Binds the ItemHolder fields to views in the entry layout. ButterKnife.bind in the holder's
 * constructor creates it.
 */
public class SuperbullAdapter$ItemHolder_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind, and unbind checks for that null to refuse a second call.
   */
  private SuperbullAdapter.ItemHolder target;

  public SuperbullAdapter$ItemHolder_ViewBinding(SuperbullAdapter.ItemHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType fails at bind time, with a message naming the field, when the id is
    // missing or the view has a different type. A layout change that drops or retypes one of these
    // four views therefore breaks here rather than later.
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.definition = Utils.findRequiredViewAsType(source, R.id.definition, "field 'definition'", TextView.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    target.buttonContainer = Utils.findRequiredViewAsType(source, R.id.button_container, "field 'buttonContainer'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SuperbullAdapter.ItemHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The holder reference is dropped before its fields are cleared, so any further unbind throws
    // even though the fields are already null.
    this.target = null;

    target.name = null;
    target.definition = null;
    target.image = null;
    target.buttonContainer = null;
  }
}
