/*
 * Binds the three child views of RouletteSuperNumberView by id into its fields and clears them on
 * unbind. The one-argument constructor searches the view itself, which matches the layout having
 * been inflated into it. A missing id or a wrong view type throws during the lookup.
 */
package gameplay.casinomobile.controls.superRoulette;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import gameplay.casinomobile.R;

public class RouletteSuperNumberView_ViewBinding implements Unbinder {
  private RouletteSuperNumberView target;

  public RouletteSuperNumberView_ViewBinding(RouletteSuperNumberView target) {
    this(target, target);
  }

  public RouletteSuperNumberView_ViewBinding(RouletteSuperNumberView target, View source) {
    this.target = target;

    target.rvSuperNumber = Utils.findRequiredViewAsType(source, R.id.super_number, "field 'rvSuperNumber'", RecyclerView.class);
    target.superWin = Utils.findRequiredViewAsType(source, R.id.super_win, "field 'superWin'", ImageView.class);
    target.rlSuperWin = Utils.findRequiredViewAsType(source, R.id.rl_super_win, "field 'rlSuperWin'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    RouletteSuperNumberView target = this.target;
    // unbind works once; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvSuperNumber = null;
    target.superWin = null;
    target.rlSuperWin = null;
  }
}
