/*
 * Binds a ColordiceHeader's total label and three dice images and releases them on unbind. The
 * header inflates the sicbo layout, as SicboHeader and FishPrawnCrabHeader also do, so all three
 * bindings read the same four ids.
 */
package gameplay.casinomobile.controls.history;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import gameplay.casinomobile.R;

public class HistoryDetailPage$ColordiceHeader_ViewBinding implements Unbinder {
  private HistoryDetailPage.ColordiceHeader target;

  @UiThread
  public HistoryDetailPage$ColordiceHeader_ViewBinding(HistoryDetailPage.ColordiceHeader target) {
    this(target, target);
  }

  @UiThread
  public HistoryDetailPage$ColordiceHeader_ViewBinding(HistoryDetailPage.ColordiceHeader target, View source) {
    this.target = target;

    // Every lookup throws if its id is missing, so a layout lacking any of these four views fails
    // while the header is being built.
    target.totalLabel = Utils.findRequiredViewAsType(source, R.id.total_label, "field 'totalLabel'", TextView.class);
    target.dice1 = Utils.findRequiredViewAsType(source, R.id.dice1, "field 'dice1'", ImageView.class);
    target.dice2 = Utils.findRequiredViewAsType(source, R.id.dice2, "field 'dice2'", ImageView.class);
    target.dice3 = Utils.findRequiredViewAsType(source, R.id.dice3, "field 'dice3'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HistoryDetailPage.ColordiceHeader target = this.target;
    // A repeat unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.totalLabel = null;
    target.dice1 = null;
    target.dice2 = null;
    target.dice3 = null;
  }
}
