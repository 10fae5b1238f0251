/*
 * ButterKnife binding that fills MainEntryView's image and name fields from R.id.image and
 * R.id.name, failing at once if either view is missing or has another type, and nulls both fields
 * on unbind.
 */
package gameplay.casinomobile.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import gameplay.casinomobile.R;

public class MainEntryView_ViewBinding implements Unbinder {
  private MainEntryView target;

  public MainEntryView_ViewBinding(MainEntryView target) {
    this(target, target);
  }

  public MainEntryView_ViewBinding(MainEntryView target, View source) {
    this.target = target;

    target.imageView = Utils.findRequiredViewAsType(source, R.id.image, "field 'imageView'", ImageView.class);
    target.nameView = Utils.findRequiredViewAsType(source, R.id.name, "field 'nameView'", TextView.class);
  }

  @Override
  public void unbind() {
    MainEntryView target = this.target;
    // The target is cleared before the fields, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
    target.nameView = null;
  }
}
