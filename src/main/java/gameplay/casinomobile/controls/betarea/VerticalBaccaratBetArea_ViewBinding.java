/*
 * Fills the five bet image fields of a VerticalBaccaratBetArea by looking up their ids in a source
 * view, and unbind later sets those fields back to null.
 */
package gameplay.casinomobile.controls.betarea;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import gameplay.casinomobile.R;

public class VerticalBaccaratBetArea_ViewBinding implements Unbinder {
  private VerticalBaccaratBetArea target;

  public VerticalBaccaratBetArea_ViewBinding(VerticalBaccaratBetArea target) {
    // The single-argument form searches the bet area itself for the views.
    this(target, target);
  }

  public VerticalBaccaratBetArea_ViewBinding(VerticalBaccaratBetArea target, View source) {
    this.target = target;

    // Each lookup throws when the id is missing or the view is not an ImageView, and the message
    // names the field.
    target.betPlayer = Utils.findRequiredViewAsType(source, R.id.bet_player, "field 'betPlayer'", ImageView.class);
    target.betTie = Utils.findRequiredViewAsType(source, R.id.bet_tie, "field 'betTie'", ImageView.class);
    target.betBanker = Utils.findRequiredViewAsType(source, R.id.bet_banker, "field 'betBanker'", ImageView.class);
    target.betPlayerPair = Utils.findRequiredViewAsType(source, R.id.bet_player_pair, "field 'betPlayerPair'", ImageView.class);
    target.betBankerPair = Utils.findRequiredViewAsType(source, R.id.bet_banker_pair, "field 'betBankerPair'", ImageView.class);
  }

  @Override
  public void unbind() {
    VerticalBaccaratBetArea target = this.target;
    // unbind works only once; the first call clears target, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.betPlayer = null;
    target.betTie = null;
    target.betBanker = null;
    target.betPlayerPair = null;
    target.betBankerPair = null;
  }
}
