/*
 * Binds the number and payout text views of one SuperRoulettePayout row; rows are built per payout
 * entry, so each instance gets its own binding and unbind. The row writes its number with every F
 * removed and its payout followed by ":1".
 */
package gameplay.casinomobile.controls.history;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import gameplay.casinomobile.R;

public class HistoryDetailPage$SuperRoulettePayout_ViewBinding implements Unbinder {
  private HistoryDetailPage.SuperRoulettePayout target;

  @UiThread
  public HistoryDetailPage$SuperRoulettePayout_ViewBinding(HistoryDetailPage.SuperRoulettePayout target) {
    this(target, target);
  }

  @UiThread
  public HistoryDetailPage$SuperRoulettePayout_ViewBinding(HistoryDetailPage.SuperRoulettePayout target,
      View source) {
    this.target = target;

    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
    target.tvPayout = Utils.findRequiredViewAsType(source, R.id.tv_payout, "field 'tvPayout'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HistoryDetailPage.SuperRoulettePayout target = this.target;
    // Repeat unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNumber = null;
    target.tvPayout = null;
  }
}
