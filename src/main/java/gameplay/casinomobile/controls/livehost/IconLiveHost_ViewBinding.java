/*
 * Finds the four child views of IconLiveHost by id and stores them in its fields, and unbind
 * clears them again. The constructor that takes only the view uses that view as its own lookup
 * source.
 */
package gameplay.casinomobile.controls.livehost;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import gameplay.casinomobile.R;

public class IconLiveHost_ViewBinding implements Unbinder {
  private IconLiveHost target;

  public IconLiveHost_ViewBinding(IconLiveHost target) {
    // The view is both target and source, which suits a compound view that has inflated its
    // children into itself.
    this(target, target);
  }

  public IconLiveHost_ViewBinding(IconLiveHost target, View source) {
    this.target = target;

    // Each lookup fails if the id is missing or the view has another type, and its message
    // includes the quoted field description.
    target.mainLayout = Utils.findRequiredViewAsType(source, R.id.main_layout, "field 'mainLayout'", RelativeLayout.class);
    target.tvLiveHostOnline = Utils.findRequiredViewAsType(source, R.id.tv_live_host_online, "field 'tvLiveHostOnline'", TextView.class);
    target.tvLiveHostOffline = Utils.findRequiredViewAsType(source, R.id.tv_live_host_offline, "field 'tvLiveHostOffline'", TextView.class);
    target.imLiveHost = Utils.findRequiredViewAsType(source, R.id.im_live_host, "field 'imLiveHost'", ImageView.class);
  }

  @Override
  public void unbind() {
    IconLiveHost target = this.target;
    // A second unbind throws, because the first call has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mainLayout = null;
    target.tvLiveHostOnline = null;
    target.tvLiveHostOffline = null;
    target.imLiveHost = null;
  }
}
