/*
 * Binds the three table buttons of a TableQuickJump by id, all required, and clears them again in
 * unbind. TableQuickJump looks the same ids up by resource name in init, so these fields point to
 * the same buttons.
 */
package gameplay.casinomobile.controls;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import gameplay.casinomobile.R;

public class TableQuickJump_ViewBinding implements Unbinder {
  private TableQuickJump target;

  public TableQuickJump_ViewBinding(TableQuickJump target) {
    this(target, target);
  }

  public TableQuickJump_ViewBinding(TableQuickJump target, View source) {
    this.target = target;

    target.table1 = Utils.findRequiredViewAsType(source, R.id.table1, "field 'table1'", Button.class);
    target.table2 = Utils.findRequiredViewAsType(source, R.id.table2, "field 'table2'", Button.class);
    target.table3 = Utils.findRequiredViewAsType(source, R.id.table3, "field 'table3'", Button.class);
  }

  @Override
  public void unbind() {
    TableQuickJump target = this.target;
    // Unbinding twice throws, since the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.table1 = null;
    target.table2 = null;
    target.table3 = null;
  }
}
