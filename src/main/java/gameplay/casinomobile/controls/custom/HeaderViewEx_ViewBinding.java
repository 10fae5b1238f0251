/*
 * Connects the header's three view fields to views found by id in a source view, and clears them
 * on unbind. Once cleared, the target reference is gone, so a second unbind throws.
 */
package gameplay.casinomobile.controls.custom;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import gameplay.casinomobile.R;

public class HeaderViewEx_ViewBinding implements Unbinder {
  private HeaderViewEx target;

  public HeaderViewEx_ViewBinding(HeaderViewEx target) {
    // With no separate source, the header itself is searched for its child views.
    this(target, target);
  }

  public HeaderViewEx_ViewBinding(HeaderViewEx target, View source) {
    this.target = target;

    target.headerBackground = Utils.findRequiredViewAsType(source, R.id.header_background, "field 'headerBackground'", ImageView.class);
    target.username = Utils.findRequiredViewAsType(source, R.id.username, "field 'username'", TextView.class);
    target.avatar = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'avatar'", ImageView.class);
  }

  @Override
  public void unbind() {
    HeaderViewEx target = this.target;
    // Unbinding twice is rejected instead of silently nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerBackground = null;
    target.username = null;
    target.avatar = null;
  }
}
