/*
 * Looks up the detail page's widgets inside a source view, stores them in the page's fields, and
 * links two back controls to the page's back action. The constructor runs each lookup by id, and
 * every lookup casts to the widget type the field needs. Both back controls get debounced click
 * listeners that call target.onBack(). unbind nulls the page's fields and removes both listeners,
 * and it can run only once because target is cleared on the first call.
 */
package gameplay.casinomobile.controls.history;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import gameplay.casinomobile.R;
import gameplay.casinomobile.controls.textfields.DecimalField;

public class HistoryDetailPage_ViewBinding implements Unbinder {
  /**
   * Holds the bound page until unbind, which sets it to null and later checks that null as its
   * "already cleared" marker.
   */
  private HistoryDetailPage target;

  /**
   * Kept only so unbind can detach the listener that this constructor puts on the view.
   */
  private View iconBackView;
  private View btnBackView;

  public HistoryDetailPage_ViewBinding(final HistoryDetailPage target, View source) {
    this.target = target;

    View view;
    // If the id is missing or the view has another type, the lookup fails and its message includes
    // the quoted description.
    target.layoutListBet = Utils.findRequiredViewAsType(source, R.id.layout_list_bet, "field 'layoutListBet'", LinearLayout.class);
    target.layoutDetail = Utils.findRequiredViewAsType(source, R.id.layout_detail, "field 'layoutDetail'", FrameLayout.class);
    target.betNo = Utils.findRequiredViewAsType(source, R.id.bet_no, "field 'betNo'", TextView.class);
    target.gameCode = Utils.findRequiredViewAsType(source, R.id.game_code, "field 'gameCode'", TextView.class);
    target.tvHeaderTime = Utils.findRequiredViewAsType(source, R.id.header_time, "field 'tvHeaderTime'", TextView.class);
    target.headerGameIcon = Utils.findRequiredViewAsType(source, R.id.header_game_icon, "field 'headerGameIcon'", ImageView.class);
    target.tvHeaderGameTitle = Utils.findRequiredViewAsType(source, R.id.txt_header_game_title, "field 'tvHeaderGameTitle'", TextView.class);
    target.tvHeaderGameTitleShort = Utils.findRequiredViewAsType(source, R.id.txt_header_game_title_short, "field 'tvHeaderGameTitleShort'", TextView.class);
    target.headerWinLose = Utils.findRequiredViewAsType(source, R.id.txt_header_win_lose, "field 'headerWinLose'", DecimalField.class);
    // The two result fields are bound as plain View, so no cast is checked for them.
    target.fieldResult = Utils.findRequiredView(source, R.id.field_result, "field 'fieldResult'");
    target.totalFieldResult = Utils.findRequiredView(source, R.id.total_field_result, "field 'totalFieldResult'");
    target.totalBet = Utils.findRequiredViewAsType(source, R.id.bet_total_amount, "field 'totalBet'", DecimalField.class);
    target.totalPayout = Utils.findRequiredViewAsType(source, R.id.total_win_lose, "field 'totalPayout'", DecimalField.class);
    // The description names the target method rather than a field, because this view is found only
    // to receive a click listener.
    view = Utils.findRequiredView(source, R.id.icon_back, "method 'onBack'");
    iconBackView = view;
    // A DebouncingOnClickListener drops taps that come in quick succession, so a double tap does
    // not call onBack twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onBack'");
    btnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onBack();
      }
    });
  }

  @Override
  public void unbind() {
    HistoryDetailPage target = this.target;
    // A second unbind call throws here instead of clearing an already released page again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutListBet = null;
    target.layoutDetail = null;
    target.betNo = null;
    target.gameCode = null;
    target.tvHeaderTime = null;
    target.headerGameIcon = null;
    target.tvHeaderGameTitle = null;
    target.tvHeaderGameTitleShort = null;
    target.headerWinLose = null;
    target.fieldResult = null;
    target.totalFieldResult = null;
    target.totalBet = null;
    target.totalPayout = null;

    // Removing the listeners drops the anonymous classes' references to the page, which they
    // captured as the final constructor parameter.
    iconBackView.setOnClickListener(null);
    iconBackView = null;
    btnBackView.setOnClickListener(null);
    btnBackView = null;
  }
}
