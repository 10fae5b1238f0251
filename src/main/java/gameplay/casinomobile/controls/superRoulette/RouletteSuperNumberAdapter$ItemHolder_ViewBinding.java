/*
 * Connects an adapter ItemHolder to the views inside its inflated item layout. The constructor
 * looks up the four child views by id and writes them into the holder's fields, and unbind later
 * clears them. Each lookup throws if its id is missing or the view has another type, so the item
 * layout must contain all four.
 */
package gameplay.casinomobile.controls.superRoulette;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import gameplay.casinomobile.R;
import gameplay.casinomobile.controls.custom.RiseNumberTextView;

public class RouletteSuperNumberAdapter$ItemHolder_ViewBinding implements Unbinder {
  private RouletteSuperNumberAdapter.ItemHolder target;

  public RouletteSuperNumberAdapter$ItemHolder_ViewBinding(RouletteSuperNumberAdapter.ItemHolder target,
      View source) {
    this.target = target;

    target.mainLayout = Utils.findRequiredViewAsType(source, R.id.mainLayout, "field 'mainLayout'", LinearLayout.class);
    target.imgAnimation = Utils.findRequiredViewAsType(source, R.id.img_animation, "field 'imgAnimation'", ImageView.class);
    target.number = Utils.findRequiredViewAsType(source, R.id.number, "field 'number'", TextView.class);
    target.payout = Utils.findRequiredViewAsType(source, R.id.payout, "field 'payout'", RiseNumberTextView.class);
  }

  @Override
  public void unbind() {
    RouletteSuperNumberAdapter.ItemHolder target = this.target;
    // unbind works once; a second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mainLayout = null;
    target.imgAnimation = null;
    target.number = null;
    target.payout = null;
  }
}
