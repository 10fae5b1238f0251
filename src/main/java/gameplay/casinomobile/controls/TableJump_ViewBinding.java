/*
 * Binds six views of a TableJump from its layout: the table grid, the root layout, a live-host
 * radio button, close and exit images, and the tab radio group. Every lookup is required, so a
 * layout missing any of these ids fails while the binding is built. unbind nulls the same fields
 * and may run only once.
 */
package gameplay.casinomobile.controls;

import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import gameplay.casinomobile.R;

public class TableJump_ViewBinding implements Unbinder {
  private TableJump target;

  public TableJump_ViewBinding(TableJump target) {
    // Uses the view itself as the search root for the ids.
    this(target, target);
  }

  public TableJump_ViewBinding(TableJump target, View source) {
    this.target = target;

    target.tableGrid = Utils.findRequiredViewAsType(source, R.id.tableGrid, "field 'tableGrid'", GridView.class);
    target.parent = Utils.findRequiredViewAsType(source, R.id.parent, "field 'parent'", RelativeLayout.class);
    target.btnLiveHost = Utils.findRequiredViewAsType(source, R.id.btn_livehost, "field 'btnLiveHost'", RadioButton.class);
    target.btnClose = Utils.findRequiredViewAsType(source, R.id.btn_close, "field 'btnClose'", ImageView.class);
    target.btnExit = Utils.findRequiredViewAsType(source, R.id.btnExit, "field 'btnExit'", ImageView.class);
    target.tabHost = Utils.findRequiredViewAsType(source, R.id.tab_host, "field 'tabHost'", RadioGroup.class);
  }

  @Override
  public void unbind() {
    TableJump target = this.target;
    // A second call throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tableGrid = null;
    target.parent = null;
    target.btnLiveHost = null;
    target.btnClose = null;
    target.btnExit = null;
    target.tabHost = null;
  }
}
