/*
 * Binds each view field of the good-road item holder to its child view in the inflated row by
 * resource id, and sets those fields back to null on unbind. The constructor looks up all fourteen
 * views at once, so a row layout lacking any of these ids fails when the holder is built, not
 * later when update runs; unbind may run only once.
 */
package gameplay.casinomobile.controls.goodRoadReminder;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import gameplay.casinomobile.R;
import gameplay.casinomobile.controls.trends.GoodRoadTrendsPanel;

public class GoodRoadReminderAdapter$ItemHolder_ViewBinding implements Unbinder {
  /**
   * Holds the bound holder until unbind; null afterwards marks the bindings as cleared.
   */
  private GoodRoadReminderAdapter.ItemHolder target;

  public GoodRoadReminderAdapter$ItemHolder_ViewBinding(GoodRoadReminderAdapter.ItemHolder target,
      View source) {
    this.target = target;

    // Each lookup needs the id inside source and a view of the given class; the quoted text names
    // the field in the exception raised when either is not met.
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", RelativeLayout.class);
    target.layoutInfo = Utils.findRequiredViewAsType(source, R.id.layout_info, "field 'layoutInfo'", LinearLayout.class);
    target.frame = Utils.findRequiredViewAsType(source, R.id.frame, "field 'frame'", ImageView.class);
    target.photograph = Utils.findRequiredViewAsType(source, R.id.photograph, "field 'photograph'", ImageView.class);
    target.table_num = Utils.findRequiredViewAsType(source, R.id.table_num, "field 'table_num'", TextView.class);
    // Some fields bind to ids with other names: turbo_icon to turbo, isqueeze_icon to isqueeze,
    // trendPanel to trends_panel, txtTitle to title and btnInfo to icon_info.
    target.turbo_icon = Utils.findRequiredViewAsType(source, R.id.turbo, "field 'turbo_icon'", ImageView.class);
    target.isqueeze_icon = Utils.findRequiredViewAsType(source, R.id.isqueeze, "field 'isqueeze_icon'", ImageView.class);
    target.game_icon = Utils.findRequiredViewAsType(source, R.id.game_icon, "field 'game_icon'", ImageView.class);
    target.txtShoe = Utils.findRequiredViewAsType(source, R.id.txt_shoe, "field 'txtShoe'", TextView.class);
    target.iconDelete = Utils.findRequiredViewAsType(source, R.id.icon_delete, "field 'iconDelete'", ImageButton.class);
    target.trendPanel = Utils.findRequiredViewAsType(source, R.id.trends_panel, "field 'trendPanel'", GoodRoadTrendsPanel.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'txtTitle'", TextView.class);
    target.btnPlay = Utils.findRequiredViewAsType(source, R.id.btn_play, "field 'btnPlay'", ImageView.class);
    target.btnInfo = Utils.findRequiredViewAsType(source, R.id.icon_info, "field 'btnInfo'", ImageView.class);
  }

  @Override
  public void unbind() {
    GoodRoadReminderAdapter.ItemHolder target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field lets the holder drop its references to the row's views.
    target.container = null;
    target.layoutInfo = null;
    target.frame = null;
    target.photograph = null;
    target.table_num = null;
    target.turbo_icon = null;
    target.isqueeze_icon = null;
    target.game_icon = null;
    target.txtShoe = null;
    target.iconDelete = null;
    target.trendPanel = null;
    target.txtTitle = null;
    target.btnPlay = null;
    target.btnInfo = null;
  }
}
