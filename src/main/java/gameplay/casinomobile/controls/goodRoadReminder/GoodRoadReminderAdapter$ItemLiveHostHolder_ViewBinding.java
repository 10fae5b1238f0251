/*
 * Binds the seven view fields of the live-host row holder to views in its inflated layout by id,
 * and nulls them again on unbind. Every id is required, so a layout missing one fails as soon as
 * the holder is built.
 */
package gameplay.casinomobile.controls.goodRoadReminder;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import gameplay.casinomobile.R;

public class GoodRoadReminderAdapter$ItemLiveHostHolder_ViewBinding implements Unbinder {
  private GoodRoadReminderAdapter.ItemLiveHostHolder target;

  public GoodRoadReminderAdapter$ItemLiveHostHolder_ViewBinding(
      GoodRoadReminderAdapter.ItemLiveHostHolder target, View source) {
    this.target = target;

    // The quoted field name appears in the exception raised when the id is absent or the view has
    // another class.
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", RelativeLayout.class);
    target.frame = Utils.findRequiredViewAsType(source, R.id.frame, "field 'frame'", ImageView.class);
    target.photograph = Utils.findRequiredViewAsType(source, R.id.photograph, "field 'photograph'", ImageView.class);
    target.table_num = Utils.findRequiredViewAsType(source, R.id.table_num, "field 'table_num'", TextView.class);
    target.game_icon = Utils.findRequiredViewAsType(source, R.id.game_icon, "field 'game_icon'", ImageView.class);
    target.iconDelete = Utils.findRequiredViewAsType(source, R.id.icon_delete, "field 'iconDelete'", ImageButton.class);
    target.btnPlay = Utils.findRequiredViewAsType(source, R.id.btn_play, "field 'btnPlay'", ImageView.class);
  }

  @Override
  public void unbind() {
    GoodRoadReminderAdapter.ItemLiveHostHolder target = this.target;
    // Unbinding twice throws, since target is already null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.container = null;
    target.frame = null;
    target.photograph = null;
    target.table_num = null;
    target.game_icon = null;
    target.iconDelete = null;
    target.btnPlay = null;
  }
}
