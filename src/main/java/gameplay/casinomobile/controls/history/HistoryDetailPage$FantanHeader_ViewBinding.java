/*
 * Finds a FantanHeader's total label and its fan and dice images by id and clears them on unbind.
 * The header writes the label and fan right after binding, but sets the dice image only for lucky
 * numbers 1 to 12.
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

public class HistoryDetailPage$FantanHeader_ViewBinding implements Unbinder {
  private HistoryDetailPage.FantanHeader target;

  @UiThread
  public HistoryDetailPage$FantanHeader_ViewBinding(HistoryDetailPage.FantanHeader target) {
    this(target, target);
  }

  @UiThread
  public HistoryDetailPage$FantanHeader_ViewBinding(HistoryDetailPage.FantanHeader target, View source) {
    this.target = target;

    target.totalLabel = Utils.findRequiredViewAsType(source, R.id.total_label, "field 'totalLabel'", TextView.class);
    target.fan = Utils.findRequiredViewAsType(source, R.id.fan, "field 'fan'", ImageView.class);
    // Missing ids throw here while the header is constructed.
    target.dice = Utils.findRequiredViewAsType(source, R.id.dice, "field 'dice'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HistoryDetailPage.FantanHeader target = this.target;
    // Stops a second unbind with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.totalLabel = null;
    target.fan = null;
    target.dice = null;
  }
}
