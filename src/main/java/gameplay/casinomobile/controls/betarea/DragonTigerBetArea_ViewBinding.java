/*
 * Fills the seven public ImageView fields of DragonTigerBetArea from a view tree and clears them
 * again on unbind. The one-argument constructor searches the bet area itself, while the
 * two-argument one searches the given source view. After unbind the fields are null.
 */
package gameplay.casinomobile.controls.betarea;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import gameplay.casinomobile.R;

public class DragonTigerBetArea_ViewBinding implements Unbinder {
  private DragonTigerBetArea target;

  public DragonTigerBetArea_ViewBinding(DragonTigerBetArea target) {
    this(target, target);
  }

  public DragonTigerBetArea_ViewBinding(DragonTigerBetArea target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an exception naming the field if an id is missing or its
    // view is not an ImageView. A layout lacking any of these ids therefore fails at bind time,
    // not on first use.
    target.betDragonOdd = Utils.findRequiredViewAsType(source, R.id.bet_dragonodd, "field 'betDragonOdd'", ImageView.class);
    target.betDragonEven = Utils.findRequiredViewAsType(source, R.id.bet_dragoneven, "field 'betDragonEven'", ImageView.class);
    target.betDragon = Utils.findRequiredViewAsType(source, R.id.bet_dragon, "field 'betDragon'", ImageView.class);
    target.betTie = Utils.findRequiredViewAsType(source, R.id.bet_tie, "field 'betTie'", ImageView.class);
    target.betTiger = Utils.findRequiredViewAsType(source, R.id.bet_tiger, "field 'betTiger'", ImageView.class);
    target.betTigerOdd = Utils.findRequiredViewAsType(source, R.id.bet_tigerodd, "field 'betTigerOdd'", ImageView.class);
    target.betTigerEven = Utils.findRequiredViewAsType(source, R.id.bet_tigereven, "field 'betTigerEven'", ImageView.class);
  }

  @Override
  public void unbind() {
    DragonTigerBetArea target = this.target;
    // Because target is cleared before the fields are, a second unbind throws instead of running
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the bet area's references to the views it was bound to.
    target.betDragonOdd = null;
    target.betDragonEven = null;
    target.betDragon = null;
    target.betTie = null;
    target.betTiger = null;
    target.betTigerOdd = null;
    target.betTigerEven = null;
  }
}
