/*
 * Binds the result text and payout container of a SuperRouletteHeader and clears both on unbind.
 * The header empties llPayout and then adds one SuperRoulettePayout row per payout entry, and each
 * row has a binding of its own.
 */
package gameplay.casinomobile.controls.history;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import gameplay.casinomobile.R;

public class HistoryDetailPage$SuperRouletteHeader_ViewBinding implements Unbinder {
  private HistoryDetailPage.SuperRouletteHeader target;

  @UiThread
  public HistoryDetailPage$SuperRouletteHeader_ViewBinding(HistoryDetailPage.SuperRouletteHeader target) {
    this(target, target);
  }

  @UiThread
  public HistoryDetailPage$SuperRouletteHeader_ViewBinding(HistoryDetailPage.SuperRouletteHeader target,
      View source) {
    this.target = target;

    target.resultIcon = Utils.findRequiredViewAsType(source, R.id.result_icon, "field 'resultIcon'", TextView.class);
    target.llPayout = Utils.findRequiredViewAsType(source, R.id.ll_payout, "field 'llPayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HistoryDetailPage.SuperRouletteHeader target = this.target;
    // A second unbind throws before clearing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.resultIcon = null;
    target.llPayout = null;
  }
}
