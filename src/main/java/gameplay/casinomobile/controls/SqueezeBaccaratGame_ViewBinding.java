/*
 * Fills in the two squeeze views of SqueezeBaccaratGame from a view tree after the parent binding
 * has filled the baccarat views, and nulls them again on unbind. Both lookups are required, so a
 * layout missing either id fails at binding time.
 */
package gameplay.casinomobile.controls;

import android.view.View;
import android.widget.ImageButton;

import butterknife.internal.Utils;

import gameplay.casinomobile.R;
import gameplay.casinomobile.controls.cards.CardCurlView;

public class SqueezeBaccaratGame_ViewBinding extends BaccaratGame_ViewBinding {
  private SqueezeBaccaratGame target;

  public SqueezeBaccaratGame_ViewBinding(SqueezeBaccaratGame target) {
    // Uses the game view itself as the tree to search.
    this(target, target);
  }

  public SqueezeBaccaratGame_ViewBinding(SqueezeBaccaratGame target, View source) {
    super(target, source);

    this.target = target;

    target.squeezeCard = Utils.findRequiredViewAsType(source, R.id.squeeze_card, "field 'squeezeCard'", CardCurlView.class);
    target.btnSqueeze = Utils.findRequiredViewAsType(source, R.id.btn_manual_squeeze, "field 'btnSqueeze'", ImageButton.class);
  }

  @Override
  public void unbind() {
    SqueezeBaccaratGame target = this.target;
    // A second unbind throws, because the target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.squeezeCard = null;
    target.btnSqueeze = null;

    super.unbind();
  }
}
