/*
 * Attaches a DragonTigerHeader to views inside the baccarat layout it inflates, and releases them
 * on unbind. The dragon side takes the left and player ids and the tiger side the right and banker
 * ids, so the header reuses that layout's two sides. Binding runs from ButterKnife.bind(this) in
 * the header's constructor, before icons, cards and points are set.
 */
package gameplay.casinomobile.controls.history;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import gameplay.casinomobile.R;
import gameplay.casinomobile.controls.cards.CardsHolder;

public class HistoryDetailPage$DragonTigerHeader_ViewBinding implements Unbinder {
  private HistoryDetailPage.DragonTigerHeader target;

  @UiThread
  public HistoryDetailPage$DragonTigerHeader_ViewBinding(HistoryDetailPage.DragonTigerHeader target) {
    this(target, target);
  }

  @UiThread
  public HistoryDetailPage$DragonTigerHeader_ViewBinding(HistoryDetailPage.DragonTigerHeader target, View source) {
    this.target = target;

    target.dragonCards = Utils.findRequiredViewAsType(source, R.id.left_cards, "field 'dragonCards'", CardsHolder.class);
    target.tigerCards = Utils.findRequiredViewAsType(source, R.id.right_cards, "field 'tigerCards'", CardsHolder.class);
    // The icon ids keep player and banker names; the header sets dragon and tiger images on these
    // views right after binding.
    target.imgDragonIcon = Utils.findRequiredViewAsType(source, R.id.img_player_icon, "field 'imgDragonIcon'", ImageView.class);
    target.imgTigerIcon = Utils.findRequiredViewAsType(source, R.id.img_banker_icon, "field 'imgTigerIcon'", ImageView.class);
    target.dragonPoint = Utils.findRequiredViewAsType(source, R.id.player_point, "field 'dragonPoint'", TextView.class);
    target.tigerPoint = Utils.findRequiredViewAsType(source, R.id.banker_point, "field 'tigerPoint'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HistoryDetailPage.DragonTigerHeader target = this.target;
    // Throws on a second unbind, before clearing anything.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dragonCards = null;
    target.tigerCards = null;
    target.imgDragonIcon = null;
    target.imgTigerIcon = null;
    target.dragonPoint = null;
    target.tigerPoint = null;
  }
}
