/*
 * Binds a XocDiaHeader's count label and its four dice images and clears them on unbind. The
 * header colours the first numberRed dice red and the rest white, so all four ids must be present
 * in its layout or the lookup here throws.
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

public class HistoryDetailPage$XocDiaHeader_ViewBinding implements Unbinder {
  private HistoryDetailPage.XocDiaHeader target;

  @UiThread
  public HistoryDetailPage$XocDiaHeader_ViewBinding(HistoryDetailPage.XocDiaHeader target) {
    this(target, target);
  }

  @UiThread
  public HistoryDetailPage$XocDiaHeader_ViewBinding(HistoryDetailPage.XocDiaHeader target, View source) {
    this.target = target;

    target.totalLabel = Utils.findRequiredViewAsType(source, R.id.total_label, "field 'totalLabel'", TextView.class);
    target.dice1 = Utils.findRequiredViewAsType(source, R.id.dice1, "field 'dice1'", ImageView.class);
    target.dice2 = Utils.findRequiredViewAsType(source, R.id.dice2, "field 'dice2'", ImageView.class);
    target.dice3 = Utils.findRequiredViewAsType(source, R.id.dice3, "field 'dice3'", ImageView.class);
    target.dice4 = Utils.findRequiredViewAsType(source, R.id.dice4, "field 'dice4'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind throws.
    HistoryDetailPage.XocDiaHeader target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.totalLabel = null;
    target.dice1 = null;
    target.dice2 = null;
    target.dice3 = null;
    target.dice4 = null;
  }
}
