/*
 * ButterKnife binding for the baccarat view, run after the base Game bindings set up by the super
 * constructor. Required views are looked up with a checked cast and fail when they are missing,
 * while the pool meters and amounts may stay null. Debounced click listeners are attached to the
 * super6 payout and hint views only if they exist. unbind clears the fields and listeners and then
 * the base bindings; a second call throws IllegalStateException.
 */
package gameplay.casinomobile.controls;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.lzyzsd.circleprogress.DonutProgress;

import gameplay.casinomobile.R;
import gameplay.casinomobile.controls.basic.PointCounter;
import gameplay.casinomobile.controls.cards.FullCardsHolder;

public class BaccaratGame_ViewBinding extends Game_ViewBinding {
  private BaccaratGame target;

  /**
   * These fields keep the views that got listeners so unbind can detach them; each stays null when
   * its view is absent.
   */
  private View view2131297386;

  private View view2131297385;

  public BaccaratGame_ViewBinding(BaccaratGame target) {
    // With one argument, the game view itself is the root searched for child views.
    this(target, target);
  }

  public BaccaratGame_ViewBinding(final BaccaratGame target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Required lookups throw if the view is missing or of the wrong type.
    target.bankerCounter = Utils.findRequiredViewAsType(source, R.id.banker_counter, "field 'bankerCounter'", PointCounter.class);
    target.playerCounter = Utils.findRequiredViewAsType(source, R.id.player_counter, "field 'playerCounter'", PointCounter.class);
    target.summary = Utils.findRequiredViewAsType(source, R.id.summary, "field 'summary'", Summary.class);
    target.cardsPanel = Utils.findRequiredViewAsType(source, R.id.cards_panel, "field 'cardsPanel'", RelativeLayout.class);
    target.cardsHolder = Utils.findRequiredViewAsType(source, R.id.cards_holder, "field 'cardsHolder'", FullCardsHolder.class);
    // Optional lookups leave null when the layout lacks the view, which updatePool checks for.
    target.playerPoolMeter = Utils.findOptionalViewAsType(source, R.id.pool_meter_player, "field 'playerPoolMeter'", DonutProgress.class);
    target.bankerPoolMeter = Utils.findOptionalViewAsType(source, R.id.pool_meter_banker, "field 'bankerPoolMeter'", DonutProgress.class);
    target.playerPoolAmount = Utils.findOptionalViewAsType(source, R.id.pool_amount_player, "field 'playerPoolAmount'", TextView.class);
    target.bankerPoolAmount = Utils.findOptionalViewAsType(source, R.id.pool_amount_banker, "field 'bankerPoolAmount'", TextView.class);
    // A plain lookup because the handler is marked optional: with no such view, no listener is
    // attached.
    view = source.findViewById(R.id.super6_payout);
    if (view != null) {
      view2131297386 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clicked) {
          target.onSuper6PayoutClicked(clicked);
        }
      });
    }
    view = source.findViewById(R.id.super6_hint);
    if (view != null) {
      view2131297385 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clicked) {
          target.onSuper6HintClicked(clicked);
        }
      });
    }
  }

  @Override
  public void unbind() {
    BaccaratGame target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bankerCounter = null;
    target.playerCounter = null;
    target.summary = null;
    target.cardsPanel = null;
    target.cardsHolder = null;
    target.playerPoolMeter = null;
    target.bankerPoolMeter = null;
    target.playerPoolAmount = null;
    target.bankerPoolAmount = null;

    if (view2131297386 != null) {
      view2131297386.setOnClickListener(null);
      view2131297386 = null;
    }
    if (view2131297385 != null) {
      view2131297385.setOnClickListener(null);
      view2131297385 = null;
    }

    // This class's fields are cleared first, then the base class releases its own bindings.
    super.unbind();
  }
}
