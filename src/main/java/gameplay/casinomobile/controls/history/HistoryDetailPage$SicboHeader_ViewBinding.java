/*
 * Binds a SicboHeader's total label and three dice images from the sicbo layout and releases them
 * on unbind. The header fills dice1, dice2 and dice3 from dice 0, 1 and 2 of the parsed result.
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

public class HistoryDetailPage$SicboHeader_ViewBinding implements Unbinder {
  private HistoryDetailPage.SicboHeader target;

  @UiThread
  public HistoryDetailPage$SicboHeader_ViewBinding(HistoryDetailPage.SicboHeader target) {
    this(target, target);
  }

  @UiThread
  public HistoryDetailPage$SicboHeader_ViewBinding(HistoryDetailPage.SicboHeader target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing, naming the field in the message.
    target.totalLabel = Utils.findRequiredViewAsType(source, R.id.total_label, "field 'totalLabel'", TextView.class);
    target.dice1 = Utils.findRequiredViewAsType(source, R.id.dice1, "field 'dice1'", ImageView.class);
    target.dice2 = Utils.findRequiredViewAsType(source, R.id.dice2, "field 'dice2'", ImageView.class);
    target.dice3 = Utils.findRequiredViewAsType(source, R.id.dice3, "field 'dice3'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HistoryDetailPage.SicboHeader target = this.target;
    // A repeat unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.totalLabel = null;
    target.dice1 = null;
    target.dice2 = null;
    target.dice3 = null;
  }
}
