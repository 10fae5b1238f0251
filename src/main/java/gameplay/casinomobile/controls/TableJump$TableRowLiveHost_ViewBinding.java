/*
 * ButterKnife view binding for a live-host grid cell: the constructor looks up nine child views of
 * source by id and stores each one in the matching field of the target, and unbind clears the
 * target reference and every field. The quoted string names the field in the exception thrown when
 * a view is missing or has the wrong type.
 */
package gameplay.casinomobile.controls;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import gameplay.casinomobile.R;

public class TableJump$TableRowLiveHost_ViewBinding implements Unbinder {
  private TableJump.TableRowLiveHost target;

  /**
   * For a target that is itself a View, the target is also the root that is searched for the
   * children.
   */
  public TableJump$TableRowLiveHost_ViewBinding(TableJump.TableRowLiveHost target) {
    this(target, target);
  }

  public TableJump$TableRowLiveHost_ViewBinding(TableJump.TableRowLiveHost target, View source) {
    this.target = target;

    // Every lookup is required, so the inflated layout must contain all nine ids.
    target.frame = Utils.findRequiredViewAsType(source, R.id.frame, "field 'frame'", ImageView.class);
    target.layoutInfo = Utils.findRequiredViewAsType(source, R.id.ll_info, "field 'layoutInfo'", RelativeLayout.class);
    target.cover = Utils.findRequiredViewAsType(source, R.id.cover, "field 'cover'", ImageView.class);
    target.photograph = Utils.findRequiredViewAsType(source, R.id.photograph, "field 'photograph'", ImageView.class);
    target.table_num = Utils.findRequiredViewAsType(source, R.id.table_num, "field 'table_num'", TextView.class);
    target.tvSchedule = Utils.findRequiredViewAsType(source, R.id.tv_schedule, "field 'tvSchedule'", TextView.class);
    target.turbo_icon = Utils.findRequiredViewAsType(source, R.id.turbo, "field 'turbo_icon'", ImageView.class);
    target.isqueeze_icon = Utils.findRequiredViewAsType(source, R.id.isqueeze, "field 'isqueeze_icon'", ImageView.class);
    target.game_icon = Utils.findRequiredViewAsType(source, R.id.game_icon, "field 'game_icon'", ImageView.class);
  }

  @Override
  public void unbind() {
    TableJump.TableRowLiveHost target = this.target;
    // unbind may be called only once; a second call throws because the first call already cleared
    // target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.frame = null;
    target.layoutInfo = null;
    target.cover = null;
    target.photograph = null;
    target.table_num = null;
    target.tvSchedule = null;
    target.turbo_icon = null;
    target.isqueeze_icon = null;
    target.game_icon = null;
  }
}
