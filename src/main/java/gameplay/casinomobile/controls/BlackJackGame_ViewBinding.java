/*
 * Binds the blackjack game's card panel, point labels and action buttons from the inflated layout
 * onto the BlackJackGame fields, and routes each button tap to the matching game method. The
 * shared Game fields are bound first by the superclass constructor, then this class adds the
 * blackjack-specific ones. Views the layout must contain are looked up as required, while the
 * overlap layer, the payout panel and the two payout icons are optional and are skipped when
 * absent. unbind reverses the work: it clears the fields, detaches every listener it attached, and
 * then lets the superclass do its own cleanup.
 */
package gameplay.casinomobile.controls;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import gameplay.casinomobile.R;
import gameplay.casinomobile.controls.cards.blackJack.BlackJackFullCardsHolder;

public class BlackJackGame_ViewBinding extends Game_ViewBinding {
  /**
   * Non-null from construction until unbind; unbind sets it back to null and treats null as the
   * sign that the bindings were already cleared.
   */
  private BlackJackGame target;

  /**
   * These hold the views that received click listeners so unbind can detach them later. The last
   * three stay null when the layout lacks those views.
   */
  private View actionAddView;
  private View actionStandView;
  private View actionDoubleView;
  private View actionFoldView;
  private View actionSplitView;
  private View actionInsuranceView;
  private View layoutOverlapView;
  private View icPayoutView;
  private View icPayoutForPortView;

  public BlackJackGame_ViewBinding(BlackJackGame target) {
    // Uses the game view itself as the root that every id is searched under.
    this(target, target);
  }

  public BlackJackGame_ViewBinding(final BlackJackGame target, View source) {
    // The superclass binds the fields shared by all Game types before the blackjack-specific
    // lookups below.
    super(target, source);

    this.target = target;

    View view;
    target.cardsPanel = Utils.findRequiredViewAsType(source, R.id.cards_panel, "field 'cardsPanel'", RelativeLayout.class);
    target.cardsHolder = Utils.findRequiredViewAsType(source, R.id.cards_holder, "field 'cardsHolder'", BlackJackFullCardsHolder.class);
    target.txtPointBanker = Utils.findRequiredViewAsType(source, R.id.txt_point_banker, "field 'txtPointBanker'", TextView.class);
    target.txtPointBankerSmall = Utils.findRequiredViewAsType(source, R.id.txt_point_banker_small, "field 'txtPointBankerSmall'", TextView.class);
    target.layoutAction = Utils.findRequiredViewAsType(source, R.id.layout_action, "field 'layoutAction'", LinearLayout.class);
    // One lookup serves both the field and the click handler; if the id is missing, the
    // description string goes into the error that findRequiredView raises.
    view = Utils.findRequiredView(source, R.id.action_add, "field 'imActionAdd' and method 'onAddCard'");
    target.imActionAdd = Utils.castView(view, R.id.action_add, "field 'imActionAdd'", ImageView.class);
    actionAddView = view;
    // The debouncing listener filters out repeated taps before forwarding to the game, and the
    // same pattern repeats for each action button below.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddCard();
      }
    });
    view = Utils.findRequiredView(source, R.id.action_stand, "field 'imActionStand' and method 'onStandCard'");
    target.imActionStand = Utils.castView(view, R.id.action_stand, "field 'imActionStand'", ImageView.class);
    actionStandView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onStandCard();
      }
    });
    view = Utils.findRequiredView(source, R.id.action_double, "field 'imActionDouble' and method 'onDouble'");
    target.imActionDouble = Utils.castView(view, R.id.action_double, "field 'imActionDouble'", ImageView.class);
    actionDoubleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDouble();
      }
    });
    view = Utils.findRequiredView(source, R.id.action_fold, "field 'imActionFold' and method 'onFold'");
    target.imActionFold = Utils.castView(view, R.id.action_fold, "field 'imActionFold'", ImageView.class);
    actionFoldView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFold();
      }
    });
    view = Utils.findRequiredView(source, R.id.action_split, "field 'imActionSplit' and method 'onSplit'");
    target.imActionSplit = Utils.castView(view, R.id.action_split, "field 'imActionSplit'", ImageView.class);
    actionSplitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSplit();
      }
    });
    view = Utils.findRequiredView(source, R.id.action_insurance, "field 'imActionInsurance' and method 'onInsurance'");
    target.imActionInsurance = Utils.castView(view, R.id.action_insurance, "field 'imActionInsurance'", ImageView.class);
    actionInsuranceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onInsurance();
      }
    });
    // Plain findViewById is used here so that a layout without the overlap layer is tolerated, and
    // a listener is attached only when the view exists.
    view = source.findViewById(R.id.layout_overlap);
    target.layoutOverlap = Utils.castView(view, R.id.layout_overlap, "field 'layoutOverlap'", FrameLayout.class);
    if (view != null) {
      layoutOverlapView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          // The overlap layer and both payout icons all call the same handler, onIconPayoutClick.
          target.onIconPayoutClick();
        }
      });
    }
    // Optional bindings leave these fields null when the layout has no such views, and no listener
    // is attached to them.
    target.layoutPayout = Utils.findOptionalViewAsType(source, R.id.layout_payout, "field 'layoutPayout'", LinearLayout.class);
    target.titlePayout = Utils.findOptionalViewAsType(source, R.id.title_payout, "field 'titlePayout'", TextView.class);
    view = source.findViewById(R.id.ic_payout);
    if (view != null) {
      icPayoutView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onIconPayoutClick();
        }
      });
    }
    // The portrait payout icon is handled the same way as ic_payout: if it is absent,
    // icPayoutForPortView stays null and unbind skips it.
    view = source.findViewById(R.id.ic_payout_for_port);
    if (view != null) {
      icPayoutForPortView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onIconPayoutClick();
        }
      });
    }
  }

  @Override
  public void unbind() {
    // The field is copied to a local and then cleared, so a second call to unbind fails with
    // IllegalStateException instead of running the cleanup twice.
    BlackJackGame target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the game object from keeping references to views from the released
    // layout.
    target.cardsPanel = null;
    target.cardsHolder = null;
    target.txtPointBanker = null;
    target.txtPointBankerSmall = null;
    target.layoutAction = null;
    target.imActionAdd = null;
    target.imActionStand = null;
    target.imActionDouble = null;
    target.imActionFold = null;
    target.imActionSplit = null;
    target.imActionInsurance = null;
    target.layoutOverlap = null;
    target.layoutPayout = null;
    target.titlePayout = null;

    // The six action views were required in the constructor, so they are non-null here and are
    // detached without a check.
    actionAddView.setOnClickListener(null);
    actionAddView = null;
    actionStandView.setOnClickListener(null);
    actionStandView = null;
    actionDoubleView.setOnClickListener(null);
    actionDoubleView = null;
    actionFoldView.setOnClickListener(null);
    actionFoldView = null;
    actionSplitView.setOnClickListener(null);
    actionSplitView = null;
    actionInsuranceView.setOnClickListener(null);
    actionInsuranceView = null;
    // The optional views are detached only if the constructor found them.
    if (layoutOverlapView != null) {
      layoutOverlapView.setOnClickListener(null);
      layoutOverlapView = null;
    }
    if (icPayoutView != null) {
      icPayoutView.setOnClickListener(null);
      icPayoutView = null;
    }
    if (icPayoutForPortView != null) {
      icPayoutForPortView.setOnClickListener(null);
      icPayoutForPortView = null;
    }

    // The superclass cleanup runs last, after every blackjack-specific binding has been released.
    super.unbind();
  }
}
