/*
 * Binds the views of a blackjack bet-area layout to the fields of a BlackJackBetArea and clears
 * them again, following the Butter Knife Unbinder contract. The constructor looks up each field by
 * its view id in the source view. Required lookups fail at once if the view is missing or of
 * another type, while the pair and insurance buttons are optional and may stay null. unbind nulls
 * every field once and drops the target, so a second call throws.
 */
package gameplay.casinomobile.controls.betarea;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import gameplay.casinomobile.R;
import gameplay.casinomobile.controls.basic.BackJackPlayerCountdown;
import gameplay.casinomobile.controls.cards.blackJack.BlackJackCardsPlayerHolder;

public class BlackJackBetArea_ViewBinding implements Unbinder {
  /**
   * Holds the bound object until unbind; null afterwards marks the bindings as cleared.
   */
  private BlackJackBetArea target;

  /**
   * Used when the target is itself the view tree to search.
   */
  public BlackJackBetArea_ViewBinding(BlackJackBetArea target) {
    this(target, target);
  }

  public BlackJackBetArea_ViewBinding(BlackJackBetArea target, View source) {
    this.target = target;

    // Each seat, numbered 1, 2, 3 and 5, has a main bet, split, double and split-double button,
    // two card holders and two point labels.
    target.bet1 = Utils.findRequiredViewAsType(source, R.id.bet_1, "field 'bet1'", ImageView.class);
    target.bet1Split = Utils.findRequiredViewAsType(source, R.id.bet_1_split, "field 'bet1Split'", ImageView.class);
    target.bet1Double = Utils.findRequiredViewAsType(source, R.id.bet_1_double, "field 'bet1Double'", ImageView.class);
    target.bet1SplitDouble = Utils.findRequiredViewAsType(source, R.id.bet_1_split_double, "field 'bet1SplitDouble'", ImageView.class);
    // An optional lookup: when the layout has no such view the field is left null, so code that
    // uses it must check for null.
    target.bet1Pair = Utils.findOptionalViewAsType(source, R.id.bet_1_pair, "field 'bet1Pair'", ImageView.class);
    // Card holders must be BlackJackCardsPlayerHolder views; a view of another class under this id
    // makes the binding fail.
    target.cardsHolderPlayer1 = Utils.findRequiredViewAsType(source, R.id.cards_holder_player1, "field 'cardsHolderPlayer1'", BlackJackCardsPlayerHolder.class);
    target.cardsHolderPlayer1Split = Utils.findRequiredViewAsType(source, R.id.cards_holder_player1_split, "field 'cardsHolderPlayer1Split'", BlackJackCardsPlayerHolder.class);
    target.bet2 = Utils.findRequiredViewAsType(source, R.id.bet_2, "field 'bet2'", ImageView.class);
    target.bet2Split = Utils.findRequiredViewAsType(source, R.id.bet_2_split, "field 'bet2Split'", ImageView.class);
    target.bet2Double = Utils.findRequiredViewAsType(source, R.id.bet_2_double, "field 'bet2Double'", ImageView.class);
    target.bet2SplitDouble = Utils.findRequiredViewAsType(source, R.id.bet_2_split_double, "field 'bet2SplitDouble'", ImageView.class);
    target.bet2Pair = Utils.findOptionalViewAsType(source, R.id.bet_2_pair, "field 'bet2Pair'", ImageView.class);
    target.cardsHolderPlayer2 = Utils.findRequiredViewAsType(source, R.id.cards_holder_player2, "field 'cardsHolderPlayer2'", BlackJackCardsPlayerHolder.class);
    target.cardsHolderPlayer2Split = Utils.findRequiredViewAsType(source, R.id.cards_holder_player2_split, "field 'cardsHolderPlayer2Split'", BlackJackCardsPlayerHolder.class);
    target.bet3 = Utils.findRequiredViewAsType(source, R.id.bet_3, "field 'bet3'", ImageView.class);
    target.bet3Split = Utils.findRequiredViewAsType(source, R.id.bet_3_split, "field 'bet3Split'", ImageView.class);
    target.bet3Double = Utils.findRequiredViewAsType(source, R.id.bet_3_double, "field 'bet3Double'", ImageView.class);
    target.bet3SplitDouble = Utils.findRequiredViewAsType(source, R.id.bet_3_split_double, "field 'bet3SplitDouble'", ImageView.class);
    target.bet3Pair = Utils.findOptionalViewAsType(source, R.id.bet_3_pair, "field 'bet3Pair'", ImageView.class);
    target.cardsHolderPlayer3 = Utils.findRequiredViewAsType(source, R.id.cards_holder_player3, "field 'cardsHolderPlayer3'", BlackJackCardsPlayerHolder.class);
    target.cardsHolderPlayer3Split = Utils.findRequiredViewAsType(source, R.id.cards_holder_player3_split, "field 'cardsHolderPlayer3Split'", BlackJackCardsPlayerHolder.class);
    target.bet5 = Utils.findRequiredViewAsType(source, R.id.bet_5, "field 'bet5'", ImageView.class);
    target.bet5Split = Utils.findRequiredViewAsType(source, R.id.bet_5_split, "field 'bet5Split'", ImageView.class);
    target.bet5Double = Utils.findRequiredViewAsType(source, R.id.bet_5_double, "field 'bet5Double'", ImageView.class);
    target.bet5SplitDouble = Utils.findRequiredViewAsType(source, R.id.bet_5_split_double, "field 'bet5SplitDouble'", ImageView.class);
    target.cardsHolderPlayer5 = Utils.findRequiredViewAsType(source, R.id.cards_holder_player5, "field 'cardsHolderPlayer5'", BlackJackCardsPlayerHolder.class);
    target.cardsHolderPlayer5Split = Utils.findRequiredViewAsType(source, R.id.cards_holder_player5_split, "field 'cardsHolderPlayer5Split'", BlackJackCardsPlayerHolder.class);
    target.bet5Pair = Utils.findOptionalViewAsType(source, R.id.bet_5_pair, "field 'bet5Pair'", ImageView.class);
    // All four insurance buttons are optional, like the pair buttons.
    target.bet1Insurance = Utils.findOptionalViewAsType(source, R.id.bet_1_insurance, "field 'bet1Insurance'", ImageView.class);
    target.bet2Insurance = Utils.findOptionalViewAsType(source, R.id.bet_2_insurance, "field 'bet2Insurance'", ImageView.class);
    target.bet3Insurance = Utils.findOptionalViewAsType(source, R.id.bet_3_insurance, "field 'bet3Insurance'", ImageView.class);
    target.bet5Insurance = Utils.findOptionalViewAsType(source, R.id.bet_5_insurance, "field 'bet5Insurance'", ImageView.class);
    // Point labels are required TextViews for both the main and the split hand of each seat.
    target.txtPointPlayer1 = Utils.findRequiredViewAsType(source, R.id.txt_point_player1, "field 'txtPointPlayer1'", TextView.class);
    target.txtPointPlayer1Split = Utils.findRequiredViewAsType(source, R.id.txt_point_player1_split, "field 'txtPointPlayer1Split'", TextView.class);
    target.txtPointPlayer2 = Utils.findRequiredViewAsType(source, R.id.txt_point_player2, "field 'txtPointPlayer2'", TextView.class);
    target.txtPointPlayer2Split = Utils.findRequiredViewAsType(source, R.id.txt_point_player2_split, "field 'txtPointPlayer2Split'", TextView.class);
    target.txtPointPlayer3 = Utils.findRequiredViewAsType(source, R.id.txt_point_player3, "field 'txtPointPlayer3'", TextView.class);
    target.txtPointPlayer3Split = Utils.findRequiredViewAsType(source, R.id.txt_point_player3_split, "field 'txtPointPlayer3Split'", TextView.class);
    target.txtPointPlayer5 = Utils.findRequiredViewAsType(source, R.id.txt_point_player5, "field 'txtPointPlayer5'", TextView.class);
    target.txtPointPlayer5Split = Utils.findRequiredViewAsType(source, R.id.txt_point_player5_split, "field 'txtPointPlayer5Split'", TextView.class);
    // A single countdown view serves the whole area.
    target.countdownPlayer = Utils.findRequiredViewAsType(source, R.id.countdown_player, "field 'countdownPlayer'", BackJackPlayerCountdown.class);
  }

  @Override
  public void unbind() {
    BlackJackBetArea target = this.target;
    // Clearing twice is an error rather than a no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is dropped before its fields are nulled.
    this.target = null;

    // Every field bound in the constructor is set back to null, optional ones included, so the
    // views are no longer held through the target.
    target.bet1 = null;
    target.bet1Split = null;
    target.bet1Double = null;
    target.bet1SplitDouble = null;
    target.bet1Pair = null;
    target.cardsHolderPlayer1 = null;
    target.cardsHolderPlayer1Split = null;
    target.bet2 = null;
    target.bet2Split = null;
    target.bet2Double = null;
    target.bet2SplitDouble = null;
    target.bet2Pair = null;
    target.cardsHolderPlayer2 = null;
    target.cardsHolderPlayer2Split = null;
    target.bet3 = null;
    target.bet3Split = null;
    target.bet3Double = null;
    target.bet3SplitDouble = null;
    target.bet3Pair = null;
    target.cardsHolderPlayer3 = null;
    target.cardsHolderPlayer3Split = null;
    target.bet5 = null;
    target.bet5Split = null;
    target.bet5Double = null;
    target.bet5SplitDouble = null;
    target.cardsHolderPlayer5 = null;
    target.cardsHolderPlayer5Split = null;
    target.bet5Pair = null;
    target.bet1Insurance = null;
    target.bet2Insurance = null;
    target.bet3Insurance = null;
    target.bet5Insurance = null;
    target.txtPointPlayer1 = null;
    target.txtPointPlayer1Split = null;
    target.txtPointPlayer2 = null;
    target.txtPointPlayer2Split = null;
    target.txtPointPlayer3 = null;
    target.txtPointPlayer3Split = null;
    target.txtPointPlayer5 = null;
    target.txtPointPlayer5Split = null;
    target.countdownPlayer = null;
  }
}
