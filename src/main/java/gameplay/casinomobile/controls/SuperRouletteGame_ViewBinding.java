/*
 * Binds SuperRouletteGame's overlay, logo and cinematic icon, and wires the straight-up button to
 * onButtonStraightUpClick, after the base roulette bindings; unbind reverses all of this.
 */
package gameplay.casinomobile.controls;

import android.view.View;
import android.widget.ImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import gameplay.casinomobile.R;
import gameplay.casinomobile.controls.superRoulette.RouletteSuperNumberView;

public class SuperRouletteGame_ViewBinding extends RouletteGame_ViewBinding {
  private SuperRouletteGame target;

  private View btnStraightUp;

  public SuperRouletteGame_ViewBinding(SuperRouletteGame target) {
    this(target, target);
  }

  public SuperRouletteGame_ViewBinding(SuperRouletteGame target, View source) {
    super(target, source);

    this.target = target;

    // A required lookup makes binding fail if the layout lacks the id, so the game uses logo and
    // iconSuperCinematic without null checks.
    target.rouletteSuperNumberView = Utils.findRequiredViewAsType(source, R.id.roulette_super_number, "field 'rouletteSuperNumberView'", RouletteSuperNumberView.class);
    target.logo = Utils.findRequiredViewAsType(source, R.id.logo, "field 'logo'", ImageView.class);
    target.iconSuperCinematic = Utils.findRequiredViewAsType(source, R.id.icon_super_cinematic, "field 'iconSuperCinematic'", ImageView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_straight_up, "method 'onButtonStraightUpClick'");
    btnStraightUp = view;
    // The debouncing listener forwards clicks to the game; the button view is kept so that unbind
    // can detach the listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onButtonStraightUpClick();
      }
    });
  }

  @Override
  public void unbind() {
    SuperRouletteGame target = this.target;
    // A second unbind throws; the click listener is removed before the base bindings are released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rouletteSuperNumberView = null;
    target.logo = null;
    target.iconSuperCinematic = null;

    btnStraightUp.setOnClickListener(null);
    btnStraightUp = null;

    super.unbind();
  }
}
