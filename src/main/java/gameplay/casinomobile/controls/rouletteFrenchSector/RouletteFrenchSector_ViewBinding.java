/*
 * ButterKnife binding for RouletteFrenchSector: it fills the sector's bound image fields from the
 * inflated view tree, and clears them again. Each field is looked up by id and cast to ImageView.
 * A missing view makes the lookup throw, and the quoted field name appears in that error message.
 */
package gameplay.casinomobile.controls.rouletteFrenchSector;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import gameplay.casinomobile.R;

public class RouletteFrenchSector_ViewBinding implements Unbinder {
  private RouletteFrenchSector target;

  public RouletteFrenchSector_ViewBinding(RouletteFrenchSector target) {
    // The sector is itself a View, so it also serves as the root searched for its children.
    this(target, target);
  }

  public RouletteFrenchSector_ViewBinding(RouletteFrenchSector target, View source) {
    this.target = target;

    target.imageBg = Utils.findRequiredViewAsType(source, R.id.image_bg, "field 'imageBg'", ImageView.class);
    target.fr23 = Utils.findRequiredViewAsType(source, R.id.fr_23, "field 'fr23'", ImageView.class);
    target.fr10 = Utils.findRequiredViewAsType(source, R.id.fr_10, "field 'fr10'", ImageView.class);
    target.frTiger = Utils.findRequiredViewAsType(source, R.id.fr_tiger, "field 'frTiger'", ImageView.class);
    target.frOrphelins = Utils.findRequiredViewAsType(source, R.id.fr_orphelins, "field 'frOrphelins'", ImageView.class);
    target.frVoisinsDuZero = Utils.findRequiredViewAsType(source, R.id.fr_voisins_du_zero, "field 'frVoisinsDuZero'", ImageView.class);
    target.fr5 = Utils.findRequiredViewAsType(source, R.id.fr_5, "field 'fr5'", ImageView.class);
    target.fr8 = Utils.findRequiredViewAsType(source, R.id.fr_8, "field 'fr8'", ImageView.class);
    target.fr0 = Utils.findRequiredViewAsType(source, R.id.fr_0, "field 'fr0'", ImageView.class);
    target.fr3 = Utils.findRequiredViewAsType(source, R.id.fr_3, "field 'fr3'", ImageView.class);
    target.fr26 = Utils.findRequiredViewAsType(source, R.id.fr_26, "field 'fr26'", ImageView.class);
  }

  @Override
  public void unbind() {
    RouletteFrenchSector target = this.target;
    // A second unbind throws, because the target reference is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageBg = null;
    target.fr23 = null;
    target.fr10 = null;
    target.frTiger = null;
    target.frOrphelins = null;
    target.frVoisinsDuZero = null;
    target.fr5 = null;
    target.fr8 = null;
    target.fr0 = null;
    target.fr3 = null;
    target.fr26 = null;
  }
}
