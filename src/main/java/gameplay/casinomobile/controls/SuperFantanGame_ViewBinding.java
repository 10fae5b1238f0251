/*
 * Connects a SuperFantanGame to its inflated views. The constructor looks up each required view by
 * id, casts it to the field's type, stores it on the target, and wires a debounced click on the
 * logo to onLogoClick. unbind reverses this, clearing the fields and the logo listener before the
 * parent binding unbinds its own views. A second unbind throws IllegalStateException because the
 * target reference is already null.
 */
package gameplay.casinomobile.controls;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import gameplay.casinomobile.R;
import gameplay.casinomobile.controls.cards.CardCurlView;
import gameplay.casinomobile.controls.cards.FullCardsHolder;

public class SuperFantanGame_ViewBinding extends Game_ViewBinding {
  private SuperFantanGame target;

  private View logoClickView;

  public SuperFantanGame_ViewBinding(SuperFantanGame target) {
    // Uses the game view itself as the root in which the views are searched.
    this(target, target);
  }

  public SuperFantanGame_ViewBinding(final SuperFantanGame target, View source) {
    super(target, source);

    this.target = target;

    target.summary = Utils.findRequiredViewAsType(source, R.id.summary, "field 'summary'", Summary.class);
    target.cardsPanel = Utils.findRequiredViewAsType(source, R.id.cards_panel, "field 'cardsPanel'", RelativeLayout.class);
    target.cardsHolder = Utils.findRequiredViewAsType(source, R.id.cards_holder, "field 'cardsHolder'", FullCardsHolder.class);
    target.squeezeCard = Utils.findRequiredViewAsType(source, R.id.squeeze_card, "field 'squeezeCard'", CardCurlView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.super98_logo, "field 'logo' and method 'onLogoClick'");
    target.logo = Utils.castView(view, R.id.super98_logo, "field 'logo'", ImageView.class);
    // The logo view is kept here so unbind can remove its click listener later.
    logoClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onLogoClick(clicked);
      }
    });
    target.dice = Utils.findRequiredViewAsType(source, R.id.super98_dice, "field 'dice'", ImageView.class);
  }

  @Override
  public void unbind() {
    SuperFantanGame target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.summary = null;
    target.cardsPanel = null;
    target.cardsHolder = null;
    target.squeezeCard = null;
    target.logo = null;
    target.dice = null;

    logoClickView.setOnClickListener(null);
    logoClickView = null;

    super.unbind();
  }
}
