/*
 * Binds RouletteGame's French sector views, save-bet panel and cover to its fields, and routes
 * their clicks to its handlers. layout_cover and btn_save_bet both call onBtnSaveBetClick, and
 * btn_save_bet is kept only so its listener can be removed later. unbind nulls the fields,
 * detaches each listener and then runs the parent unbind.
 */
package gameplay.casinomobile.controls;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import gameplay.casinomobile.R;
import gameplay.casinomobile.controls.rouletteFrenchSector.RouletteFrenchSector;
import gameplay.casinomobile.controls.rouletteSaveBet.RouletteSaveBet;

public class RouletteGame_ViewBinding extends GameWithDice_ViewBinding {
  private RouletteGame target;

  /**
   * Views with click listeners are kept here so unbind can detach them.
   */
  private View layoutFrenchSectorView;

  private View btnFrenchSectorView;

  private View layoutCoverView;

  private View btnSaveBetView;

  /**
   * The game view is also the root searched for child views.
   */
  public RouletteGame_ViewBinding(RouletteGame target) {
    this(target, target);
  }

  public RouletteGame_ViewBinding(final RouletteGame target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView fails with a message naming both the field and the method when the id is
    // absent.
    view = Utils.findRequiredView(source, R.id.layout_french_sector, "field 'layoutFrenchSector' and method 'onLayoutFrenchSectorClick'");
    target.layoutFrenchSector = Utils.castView(view, R.id.layout_french_sector, "field 'layoutFrenchSector'", ViewGroup.class);
    layoutFrenchSectorView = view;
    // Butter Knife's debouncing listener drops rapid repeat clicks before calling the handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLayoutFrenchSectorClick();
      }
    });
    target.frenchSector = Utils.findRequiredViewAsType(source, R.id.french_sector, "field 'frenchSector'", RouletteFrenchSector.class);
    view = Utils.findRequiredView(source, R.id.btn_french_sector, "field 'btnFrenchSector' and method 'onBtnFrenchSectorClick'");
    target.btnFrenchSector = Utils.castView(view, R.id.btn_french_sector, "field 'btnFrenchSector'", ImageView.class);
    btnFrenchSectorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnFrenchSectorClick();
      }
    });
    target.rouletteSaveBet = Utils.findRequiredViewAsType(source, R.id.roulette_save_bet, "field 'rouletteSaveBet'", RouletteSaveBet.class);
    view = Utils.findRequiredView(source, R.id.layout_cover, "field 'layoutCover' and method 'onBtnSaveBetClick'");
    target.layoutCover = Utils.castView(view, R.id.layout_cover, "field 'layoutCover'", FrameLayout.class);
    layoutCoverView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnSaveBetClick();
      }
    });
    // No field is bound for this button; only its click goes to the save-bet handler.
    view = Utils.findRequiredView(source, R.id.btn_save_bet, "method 'onBtnSaveBetClick'");
    btnSaveBetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnSaveBetClick();
      }
    });
  }

  @Override
  public void unbind() {
    RouletteGame target = this.target;
    // A second unbind throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutFrenchSector = null;
    target.frenchSector = null;
    target.btnFrenchSector = null;
    target.rouletteSaveBet = null;
    target.layoutCover = null;

    layoutFrenchSectorView.setOnClickListener(null);
    layoutFrenchSectorView = null;
    btnFrenchSectorView.setOnClickListener(null);
    btnFrenchSectorView = null;
    layoutCoverView.setOnClickListener(null);
    layoutCoverView = null;
    btnSaveBetView.setOnClickListener(null);
    btnSaveBetView = null;

    // The parent's bindings are released last, after this class's own.
    super.unbind();
  }
}
