/*
 * Connects XocDiaGame's fields and payout buttons to views found under a source view, and undoes
 * this in unbind. The pool meters, pool amounts and small cards panel are looked up as optional
 * and may stay null. The cards panel and all four payout buttons are required. Each button gets a
 * debouncing click listener that forwards to the matching handler on the game, and the button
 * views are kept so unbind can detach those listeners. The base binding runs first in the
 * constructor and last in unbind.
 */
package gameplay.casinomobile.controls;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.lzyzsd.circleprogress.DonutProgress;

import gameplay.casinomobile.R;

public class XocDiaGame_ViewBinding extends Game_ViewBinding {
  private XocDiaGame target;

  /**
   * Button views held only so unbind can remove their click listeners.
   */
  private View view2131297136;
  private View view2131296718;
  private View view2131296471;
  private View view2131297343;

  public XocDiaGame_ViewBinding(XocDiaGame target) {
    this(target, target);
  }

  public XocDiaGame_ViewBinding(XocDiaGame target, View source) {
    // Binds the base Game fields first, before any of the dice-game views.
    super(target, source);

    this.target = target;

    View view;
    // Optional lookups leave the field null when the id is absent, whereas the required lookups
    // below throw.
    target.oddPoolMeter = Utils.findOptionalViewAsType(source, R.id.pool_meter_odd, "field 'oddPoolMeter'", DonutProgress.class);
    target.evenPoolMeter = Utils.findOptionalViewAsType(source, R.id.pool_meter_even, "field 'evenPoolMeter'", DonutProgress.class);
    target.oddPoolAmount = Utils.findOptionalViewAsType(source, R.id.pool_amount_odd, "field 'oddPoolAmount'", TextView.class);
    target.evenPoolAmount = Utils.findOptionalViewAsType(source, R.id.pool_amount_even, "field 'evenPoolAmount'", TextView.class);
    target.cardsPanel = Utils.findRequiredViewAsType(source, R.id.cards_panel, "field 'cardsPanel'", RelativeLayout.class);
    target.cardsPanelSmall = Utils.findOptionalViewAsType(source, R.id.cards_panel_small, "field 'cardsPanelSmall'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.odd_payout, "method 'onOddPayoutClick'");
    view2131297136 = view;
    // The debouncing listener drops rapid repeat clicks before forwarding the tap to the game.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOddPayoutClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.even_payout, "method 'onEvenPayoutClick'");
    view2131296718 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEvenPayoutClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.big_payout, "method 'onBigPayoutClick'");
    view2131296471 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBigPayoutClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.small_payout, "method 'onSmallPayoutClick'");
    view2131297343 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSmallPayoutClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    XocDiaGame target = this.target;
    // A second unbind finds target already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.oddPoolMeter = null;
    target.evenPoolMeter = null;
    target.oddPoolAmount = null;
    target.evenPoolAmount = null;
    target.cardsPanel = null;
    target.cardsPanelSmall = null;

    view2131297136.setOnClickListener(null);
    view2131297136 = null;
    view2131296718.setOnClickListener(null);
    view2131296718 = null;
    view2131296471.setOnClickListener(null);
    view2131296471 = null;
    view2131297343.setOnClickListener(null);
    view2131297343 = null;

    // The base bindings are released only after this class has cleared its own fields and
    // listeners.
    super.unbind();
  }
}
