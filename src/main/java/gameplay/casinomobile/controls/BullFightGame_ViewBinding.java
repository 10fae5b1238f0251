/*
 * Binds the Bull Fight screen's summary, card panel and pool meters onto the BullFightGame fields
 * after the shared Game bindings. It also wires taps on the three hint icons and the logo to the
 * game's handlers, passing the tapped view along. unbind clears the fields, detaches the four
 * listeners, and then calls the superclass unbind.
 */
package gameplay.casinomobile.controls;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.lzyzsd.circleprogress.DonutProgress;

import gameplay.casinomobile.R;
import gameplay.casinomobile.controls.basic.BullFightPanel;

public class BullFightGame_ViewBinding extends Game_ViewBinding {
  private BullFightGame target;

  private View hintBullView;
  private View hintDoubleBullView;
  private View hintSuperBullView;
  private View logoContainerView;

  public BullFightGame_ViewBinding(BullFightGame target) {
    this(target, target);
  }

  public BullFightGame_ViewBinding(final BullFightGame target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // The summary and card panel are required, so a missing id fails here. The four pool views are
    // optional and become null when absent.
    target.summary = Utils.findRequiredViewAsType(source, R.id.summary, "field 'summary'", Summary.class);
    target.cardsPanel = Utils.findRequiredViewAsType(source, R.id.cards_panel, "field 'cardsPanel'", BullFightPanel.class);
    target.playerPoolMeter = Utils.findOptionalViewAsType(source, R.id.pool_meter_player, "field 'playerPoolMeter'", DonutProgress.class);
    target.bankerPoolMeter = Utils.findOptionalViewAsType(source, R.id.pool_meter_banker, "field 'bankerPoolMeter'", DonutProgress.class);
    target.playerPoolAmount = Utils.findOptionalViewAsType(source, R.id.pool_amount_player, "field 'playerPoolAmount'", TextView.class);
    target.bankerPoolAmount = Utils.findOptionalViewAsType(source, R.id.pool_amount_banker, "field 'bankerPoolAmount'", TextView.class);
    // The hint views get a listener but no field, and the tapped view p0 is forwarded so the hint
    // can be placed next to it.
    view = Utils.findRequiredView(source, R.id.hint_bull, "method 'bullHintClick'");
    hintBullView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bullHintClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.hint_double_bull, "method 'doubleBullHintClick'");
    hintDoubleBullView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doubleBullHintClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.hint_super_bull, "method 'superbullHintClick'");
    hintSuperBullView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.superbullHintClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.logo_container, "method 'onLogoClicked'");
    logoContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLogoClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BullFightGame target = this.target;
    // Clearing target before anything else makes a repeated unbind throw instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.summary = null;
    target.cardsPanel = null;
    target.playerPoolMeter = null;
    target.bankerPoolMeter = null;
    target.playerPoolAmount = null;
    target.bankerPoolAmount = null;

    // All four click views came from required lookups, so they are detached without null checks.
    hintBullView.setOnClickListener(null);
    hintBullView = null;
    hintDoubleBullView.setOnClickListener(null);
    hintDoubleBullView = null;
    hintSuperBullView.setOnClickListener(null);
    hintSuperBullView = null;
    logoContainerView.setOnClickListener(null);
    logoContainerView = null;

    super.unbind();
  }
}
