/*
 * Looks up the drawer and side menu views for SideMenuActivity and stores them in its fields. It
 * fails with a message naming the field if a view is missing or has the wrong type, and unbind
 * sets the fields back to null.
 */
package gameplay.casinomobile.core;

import android.support.v4.widget.DrawerLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import gameplay.casinomobile.R;
import gameplay.casinomobile.controls.SideMenu;

public class SideMenuActivity_ViewBinding implements Unbinder {
  private SideMenuActivity target;

  public SideMenuActivity_ViewBinding(SideMenuActivity target) {
    // When only the activity is given, its window's decor view is the root of the view search.
    this(target, target.getWindow().getDecorView());
  }

  public SideMenuActivity_ViewBinding(SideMenuActivity target, View source) {
    this.target = target;

    target.mDrawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'mDrawerLayout'", DrawerLayout.class);
    target.mSideMenus = Utils.findRequiredViewAsType(source, R.id.side_menus, "field 'mSideMenus'", SideMenu.class);
  }

  @Override
  public void unbind() {
    SideMenuActivity target = this.target;
    // A second unbind throws, since the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDrawerLayout = null;
    target.mSideMenus = null;
  }
}
