/*
 * Connects SuperHiloBetArea's annotated view fields to views found by id, and clears them again.
 * The one-argument constructor searches the target view itself, while the two-argument form
 * searches any given source view. unbind may run only once, since it nulls target and throws on a
 * second call.
 */
package gameplay.casinomobile.controls.betarea;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import gameplay.casinomobile.R;
import gameplay.casinomobile.controls.basic.SuperHiloPanel;

public class SuperHiloBetArea_ViewBinding implements Unbinder {
  private SuperHiloBetArea target;

  public SuperHiloBetArea_ViewBinding(SuperHiloBetArea target) {
    this(target, target);
  }

  public SuperHiloBetArea_ViewBinding(SuperHiloBetArea target, View source) {
    this.target = target;

    // Each lookup requires the view to exist and be of the stated class. It reports the quoted
    // field name when the view is missing or of another type.
    target.betHi = Utils.findRequiredViewAsType(source, R.id.bet_hi, "field 'betHi'", ImageView.class);
    target.betLo = Utils.findRequiredViewAsType(source, R.id.bet_lo, "field 'betLo'", ImageView.class);
    target.betOdd = Utils.findRequiredViewAsType(source, R.id.bet_odd, "field 'betOdd'", ImageView.class);
    target.betEven = Utils.findRequiredViewAsType(source, R.id.bet_even, "field 'betEven'", ImageView.class);
    target.betTie = Utils.findRequiredViewAsType(source, R.id.bet_tie, "field 'betTie'", ImageView.class);
    target.payoutHi = Utils.findRequiredViewAsType(source, R.id.payout_hi, "field 'payoutHi'", TextView.class);
    target.payoutLo = Utils.findRequiredViewAsType(source, R.id.payout_lo, "field 'payoutLo'", TextView.class);
    target.payoutOdd = Utils.findRequiredViewAsType(source, R.id.payout_odd, "field 'payoutOdd'", TextView.class);
    target.payoutEven = Utils.findRequiredViewAsType(source, R.id.payout_even, "field 'payoutEven'", TextView.class);
    target.payoutTie = Utils.findRequiredViewAsType(source, R.id.payout_tie, "field 'payoutTie'", TextView.class);
    target.card_panel = Utils.findRequiredViewAsType(source, R.id.card_panel, "field 'card_panel'", SuperHiloPanel.class);
  }

  @Override
  public void unbind() {
    SuperHiloBetArea target = this.target;
    // A second unbind throws IllegalStateException instead of repeating the clearing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the area's references to its views; using them after this throws
    // NullPointerException.
    target.betHi = null;
    target.betLo = null;
    target.betOdd = null;
    target.betEven = null;
    target.betTie = null;
    target.payoutHi = null;
    target.payoutLo = null;
    target.payoutOdd = null;
    target.payoutEven = null;
    target.payoutTie = null;
    target.card_panel = null;
  }
}
