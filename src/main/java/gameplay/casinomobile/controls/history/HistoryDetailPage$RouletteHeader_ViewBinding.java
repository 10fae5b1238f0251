/*
 * Gives a RouletteHeader its single result text view and clears it on unbind. The header writes
 * both the number and a ball-colour background onto this one view.
 */
package gameplay.casinomobile.controls.history;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import gameplay.casinomobile.R;

public class HistoryDetailPage$RouletteHeader_ViewBinding implements Unbinder {
  private HistoryDetailPage.RouletteHeader target;

  @UiThread
  public HistoryDetailPage$RouletteHeader_ViewBinding(HistoryDetailPage.RouletteHeader target) {
    this(target, target);
  }

  @UiThread
  public HistoryDetailPage$RouletteHeader_ViewBinding(HistoryDetailPage.RouletteHeader target,
      View source) {
    this.target = target;

    target.resultIcon = Utils.findRequiredViewAsType(source, R.id.result_icon, "field 'resultIcon'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HistoryDetailPage.RouletteHeader target = this.target;
    // A second unbind throws rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.resultIcon = null;
  }
}
