/*
 * Binds the delete and play buttons of the too-many-alert row holder by id and clears them on
 * unbind; a second unbind throws.
 */
package gameplay.casinomobile.controls.goodRoadReminder;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import gameplay.casinomobile.R;

public class GoodRoadReminderAdapter$ItemManyAlertHolder_ViewBinding implements Unbinder {
  private GoodRoadReminderAdapter.ItemManyAlertHolder target;

  public GoodRoadReminderAdapter$ItemManyAlertHolder_ViewBinding(
      GoodRoadReminderAdapter.ItemManyAlertHolder target, View source) {
    this.target = target;

    // The delete button is an ImageButton and play is an ImageView; a view of another class at
    // either id fails the lookup.
    target.iconDelete = Utils.findRequiredViewAsType(source, R.id.icon_delete, "field 'iconDelete'", ImageButton.class);
    target.btnPlay = Utils.findRequiredViewAsType(source, R.id.btn_play, "field 'btnPlay'", ImageView.class);
  }

  @Override
  public void unbind() {
    GoodRoadReminderAdapter.ItemManyAlertHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iconDelete = null;
    target.btnPlay = null;
  }
}
