/*
 * Binds the eight payout labels and the bead panel declared in SuperFantanBetArea to views found
 * by id, following the Butter Knife Unbinder contract. The constructor looks up each id in the
 * source view and assigns the cast view to the matching public field. Butter Knife's
 * findRequiredViewAsType throws when an id is missing or has the wrong type. unbind nulls those
 * fields and drops the target, so a second call throws IllegalStateException.
 */
package gameplay.casinomobile.controls.betarea;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import gameplay.casinomobile.R;
import gameplay.casinomobile.controls.basic.SuperFantanPanel;

public class SuperFantanBetArea_ViewBinding implements Unbinder {
  private SuperFantanBetArea target;

  public SuperFantanBetArea_ViewBinding(SuperFantanBetArea target) {
    // Uses the target itself as the view hierarchy to search.
    this(target, target);
  }

  public SuperFantanBetArea_ViewBinding(SuperFantanBetArea target, View source) {
    // The target is kept only so unbind can clear its fields later.
    this.target = target;

    target.beadPanel = Utils.findRequiredViewAsType(source, R.id.bead_panel, "field 'beadPanel'", SuperFantanPanel.class);
    target.fantanFan1PayoutText = Utils.findRequiredViewAsType(source, R.id.fantan_fan1_payout_text, "field 'fantanFan1PayoutText'", TextView.class);
    target.fantanFan2PayoutText = Utils.findRequiredViewAsType(source, R.id.fantan_fan2_payout_text, "field 'fantanFan2PayoutText'", TextView.class);
    target.fantanFan3PayoutText = Utils.findRequiredViewAsType(source, R.id.fantan_fan3_payout_text, "field 'fantanFan3PayoutText'", TextView.class);
    target.fantanFan4PayoutText = Utils.findRequiredViewAsType(source, R.id.fantan_fan4_payout_text, "field 'fantanFan4PayoutText'", TextView.class);
    target.fantanFan1SuperPayoutText = Utils.findRequiredViewAsType(source, R.id.fantan_fan1_super_payout_text, "field 'fantanFan1SuperPayoutText'", TextView.class);
    target.fantanFan2SuperPayoutText = Utils.findRequiredViewAsType(source, R.id.fantan_fan2_super_payout_text, "field 'fantanFan2SuperPayoutText'", TextView.class);
    target.fantanFan3SuperPayoutText = Utils.findRequiredViewAsType(source, R.id.fantan_fan3_super_payout_text, "field 'fantanFan3SuperPayoutText'", TextView.class);
    target.fantanFan4SuperPayoutText = Utils.findRequiredViewAsType(source, R.id.fantan_fan4_super_payout_text, "field 'fantanFan4SuperPayoutText'", TextView.class);
  }

  @Override
  public void unbind() {
    SuperFantanBetArea target = this.target;
    // Reading the target into a local and clearing the field first makes a repeated unbind fail
    // fast instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.beadPanel = null;
    target.fantanFan1PayoutText = null;
    target.fantanFan2PayoutText = null;
    target.fantanFan3PayoutText = null;
    target.fantanFan4PayoutText = null;
    target.fantanFan1SuperPayoutText = null;
    target.fantanFan2SuperPayoutText = null;
    target.fantanFan3SuperPayoutText = null;
    target.fantanFan4SuperPayoutText = null;
  }
}
