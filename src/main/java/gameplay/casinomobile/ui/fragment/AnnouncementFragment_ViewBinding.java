/*
 * Binds the fragment's expandable list to the entries view of the inflated layout and clears it on
 * unbind. The lookup throws if the view is missing, and a second unbind throws too.
 */
package gameplay.casinomobile.ui.fragment;

import android.view.View;
import android.widget.ExpandableListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import gameplay.casinomobile.R;

public class AnnouncementFragment_ViewBinding implements Unbinder {
  private AnnouncementFragment target;

  public AnnouncementFragment_ViewBinding(AnnouncementFragment target, View source) {
    this.target = target;

    target.expandedListView = Utils.findRequiredViewAsType(source, R.id.entries, "field 'expandedListView'", ExpandableListView.class);
  }

  @Override
  public void unbind() {
    AnnouncementFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.expandedListView = null;
  }
}
