/*
 * Connects a SuperThreepicturesGame to its inflated layout, on top of the base game binding. The
 * constructor first lets the parent binding fill its own fields from the same source. It then
 * looks up eleven view fields by id and wires nine clickable views to the game's hint and logo
 * handlers. The four pool meter and amount views are optional, so a layout without them leaves
 * those fields null instead of failing. unbind clears this class's fields and listeners before
 * handing over to the parent, and each binding can be unbound only once.
 */
package gameplay.casinomobile.controls;

import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.lzyzsd.circleprogress.DonutProgress;

import gameplay.casinomobile.R;
import gameplay.casinomobile.controls.basic.PointCounter;
import gameplay.casinomobile.controls.cards.CardCurlView;
import gameplay.casinomobile.controls.cards.FullCardsHolder;

public class SuperThreepicturesGame_ViewBinding extends Game_ViewBinding {
  /**
   * Held so unbind can reach the game; it is set to null on the first unbind, which is how a
   * second call is detected.
   */
  private SuperThreepicturesGame target;

  /**
   * Each clickable view is kept so unbind can detach its listener, since the game has no fields
   * for these nine views.
   */
  private View playerPairPlusHintView;
  private View player3picHintView;
  private View bankerPairPlusHintView;
  private View banker3picHintView;
  private View logoView;
  private View player3picPairPlusHintView;
  private View banker3picPairPlusHintView;
  private View playerPpHintView;
  private View bankerPpHintView;

  public SuperThreepicturesGame_ViewBinding(SuperThreepicturesGame target) {
    this(target, target);
  }

  public SuperThreepicturesGame_ViewBinding(final SuperThreepicturesGame target, View source) {
    // The parent binding runs first and binds the shared game views from the same source.
    super(target, source);

    this.target = target;

    View view;
    // A required lookup throws if the id is absent from the layout or the view is not of the given
    // class; the string names the field in that error.
    target.bankerCounter = Utils.findRequiredViewAsType(source, R.id.banker_counter, "field 'bankerCounter'", PointCounter.class);
    target.playerCounter = Utils.findRequiredViewAsType(source, R.id.player_counter, "field 'playerCounter'", PointCounter.class);
    target.summary = Utils.findRequiredViewAsType(source, R.id.summary, "field 'summary'", Summary.class);
    target.cardsPanel = Utils.findRequiredViewAsType(source, R.id.cards_panel, "field 'cardsPanel'", RelativeLayout.class);
    target.cardsHolder = Utils.findRequiredViewAsType(source, R.id.cards_holder, "field 'cardsHolder'", FullCardsHolder.class);
    target.squeezeCard = Utils.findRequiredViewAsType(source, R.id.squeeze_card, "field 'squeezeCard'", CardCurlView.class);
    target.btnSqueeze = Utils.findRequiredViewAsType(source, R.id.btn_manual_squeeze, "field 'btnSqueeze'", ImageButton.class);
    // An optional lookup leaves the field null when the layout has no such id, so game code must
    // check these four pool fields before use.
    target.playerPoolMeter = Utils.findOptionalViewAsType(source, R.id.pool_meter_player, "field 'playerPoolMeter'", DonutProgress.class);
    target.bankerPoolMeter = Utils.findOptionalViewAsType(source, R.id.pool_meter_banker, "field 'bankerPoolMeter'", DonutProgress.class);
    target.playerPoolAmount = Utils.findOptionalViewAsType(source, R.id.pool_amount_player, "field 'playerPoolAmount'", TextView.class);
    target.bankerPoolAmount = Utils.findOptionalViewAsType(source, R.id.pool_amount_banker, "field 'bankerPoolAmount'", TextView.class);
    // The string only labels the error if the view is missing; the lookup itself goes by id.
    view = Utils.findRequiredView(source, R.id.player_pairplus_hint, "method 'playerPairPlusHintClick'");
    playerPairPlusHintView = view;
    // DebouncingOnClickListener drops further clicks until the next frame, so a quick double tap
    // runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.playerPairPlusHintClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.player_3pictures_hint, "method 'player3picHintClick'");
    player3picHintView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.player3picHintClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.banker_pairplus_hint, "method 'bankerPairPlusHintClick'");
    bankerPairPlusHintView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bankerPairPlusHintClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.banker_3pictures_hint, "method 'banker3picHintClick'");
    banker3picHintView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.banker3picHintClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.logo, "method 'onLogoClick'");
    logoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLogoClick(p0);
      }
    });
    // This id and player_3pictures_hint both route to player3picHintClick; the handler gets the
    // tapped view in p0 if it needs to tell them apart.
    view = Utils.findRequiredView(source, R.id.player_pair_plus_hint, "method 'player3picHintClick'");
    player3picPairPlusHintView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.player3picHintClick(p0);
      }
    });
    // This view and banker_3pictures_hint both route to banker3picHintClick.
    view = Utils.findRequiredView(source, R.id.banker_pair_plus_hint, "method 'banker3picHintClick'");
    banker3picPairPlusHintView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.banker3picHintClick(p0);
      }
    });
    // player_pp_hint shares playerPairPlusHintClick with player_pairplus_hint, and banker_pp_hint
    // below shares bankerPairPlusHintClick in the same way.
    view = Utils.findRequiredView(source, R.id.player_pp_hint, "method 'playerPairPlusHintClick'");
    playerPpHintView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.playerPairPlusHintClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.banker_pp_hint, "method 'bankerPairPlusHintClick'");
    bankerPpHintView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bankerPairPlusHintClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SuperThreepicturesGame target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bankerCounter = null;
    target.playerCounter = null;
    target.summary = null;
    target.cardsPanel = null;
    target.cardsHolder = null;
    target.squeezeCard = null;
    target.btnSqueeze = null;
    target.playerPoolMeter = null;
    target.bankerPoolMeter = null;
    target.playerPoolAmount = null;
    target.bankerPoolAmount = null;

    // Removing each listener drops the anonymous class that captured the game, so the view no
    // longer holds a reference to it.
    playerPairPlusHintView.setOnClickListener(null);
    playerPairPlusHintView = null;
    player3picHintView.setOnClickListener(null);
    player3picHintView = null;
    bankerPairPlusHintView.setOnClickListener(null);
    bankerPairPlusHintView = null;
    banker3picHintView.setOnClickListener(null);
    banker3picHintView = null;
    logoView.setOnClickListener(null);
    logoView = null;
    player3picPairPlusHintView.setOnClickListener(null);
    player3picPairPlusHintView = null;
    banker3picPairPlusHintView.setOnClickListener(null);
    banker3picPairPlusHintView = null;
    playerPpHintView.setOnClickListener(null);
    playerPpHintView = null;
    bankerPpHintView.setOnClickListener(null);
    bankerPpHintView = null;

    // The parent unbinds last, after this class has released its own fields and listeners.
    super.unbind();
  }
}
