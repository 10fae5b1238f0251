/*
 * ButterKnife binding for DateField. The constructor looks up the icon and label by id in the
 * source view and fails if either is absent or of another type; unbind releases them.
 */
package gameplay.casinomobile.controls.textfields;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import gameplay.casinomobile.R;

public class DateField_ViewBinding implements Unbinder {
  private DateField target;

  public DateField_ViewBinding(DateField target) {
    this(target, target);
  }

  public DateField_ViewBinding(DateField target, View source) {
    this.target = target;

    target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", ImageView.class);
    target.label = Utils.findRequiredViewAsType(source, R.id.label, "field 'label'", TextView.class);
  }

  /**
   * Clears target first, so a second unbind throws. The view fields are nulled, so DateField must
   * not touch them afterwards.
   */
  @Override
  public void unbind() {
    DateField target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.icon = null;
    target.label = null;
  }
}
