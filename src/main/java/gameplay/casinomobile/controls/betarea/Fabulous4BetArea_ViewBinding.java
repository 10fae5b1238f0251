/*
 * Fills the seven public ImageView fields of Fabulous4BetArea from a view tree and clears them on
 * unbind. Passing only the target makes the bet area itself the search root. Once unbound, the
 * fields are null and the binding cannot be used again.
 */
package gameplay.casinomobile.controls.betarea;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import gameplay.casinomobile.R;

public class Fabulous4BetArea_ViewBinding implements Unbinder {
  private Fabulous4BetArea target;

  public Fabulous4BetArea_ViewBinding(Fabulous4BetArea target) {
    this(target, target);
  }

  public Fabulous4BetArea_ViewBinding(Fabulous4BetArea target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is absent or the view is not an ImageView. A
    // layout missing any of these ids therefore fails at construction time.
    target.betPlayer = Utils.findRequiredViewAsType(source, R.id.bet_player, "field 'betPlayer'", ImageView.class);
    target.betTie = Utils.findRequiredViewAsType(source, R.id.bet_tie, "field 'betTie'", ImageView.class);
    target.betBanker = Utils.findRequiredViewAsType(source, R.id.bet_banker, "field 'betBanker'", ImageView.class);
    target.betPlayerPair = Utils.findRequiredViewAsType(source, R.id.bet_player_pair, "field 'betPlayerPair'", ImageView.class);
    target.betBankerPair = Utils.findRequiredViewAsType(source, R.id.bet_banker_pair, "field 'betBankerPair'", ImageView.class);
    target.betPlayerFabulous4 = Utils.findRequiredViewAsType(source, R.id.bet_player_fabulous4, "field 'betPlayerFabulous4'", ImageView.class);
    target.betBankerFabulous4 = Utils.findRequiredViewAsType(source, R.id.bet_banker_fabulous4, "field 'betBankerFabulous4'", ImageView.class);
  }

  @Override
  public void unbind() {
    Fabulous4BetArea target = this.target;
    // target is checked and then cleared, so calling unbind twice throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the bet area's references to its views.
    target.betPlayer = null;
    target.betTie = null;
    target.betBanker = null;
    target.betPlayerPair = null;
    target.betBankerPair = null;
    target.betPlayerFabulous4 = null;
    target.betBankerFabulous4 = null;
  }
}
