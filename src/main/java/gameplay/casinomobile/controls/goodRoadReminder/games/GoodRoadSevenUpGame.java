/*
 * Adapts the shared good-road baccarat base game to the seven-up variant. Position 1 gets a fixed
 * placeholder card, "A7" counted as 7 on the player counter. It is placed without animation when
 * dealing starts with an empty player counter and again after betting stops. Bet type "4" is
 * refused after round index 40, and when tapped it also needs some placed or pending bet already
 * on the table.
 */
package gameplay.casinomobile.controls.goodRoadReminder.games;

import android.content.Context;

import gameplay.casinomobile.R;
import gameplay.casinomobile.controls.betarea.ActionsManager;
import gameplay.casinomobile.controls.betarea.BetArea;
import gameplay.casinomobile.controls.betarea.ChipsPileSimple;
import gameplay.casinomobile.controls.goodRoadReminder.betarea.GoodRoadSevenUpBetArea;
import gameplay.casinomobile.domains.Card;
import gameplay.casinomobile.domains.GameInfo;
import gameplay.casinomobile.domains.GameResult;
import gameplay.casinomobile.domains.SevenUpResult;
import gameplay.casinomobile.domains.messages.DealMessage;
import gameplay.casinomobile.games.SevenUpTypes;
import gameplay.casinomobile.utils.Configuration;

import java.math.BigDecimal;

import org.codehaus.jackson.node.ObjectNode;

public class GoodRoadSevenUpGame extends GoodRoadBaccaratBaseGame {
    public GoodRoadSevenUpGame(Context context, int tableId) {
        super(context, tableId);
    }

    @Override
    protected boolean additionRebetActionValidation(ActionsManager.SingleAction action) {
        String type = action.type;
        // Only a positive amount on "4" after round 40 makes the rebet fail. Zero amounts and
        // other types pass.
        if (gameInfo.roundIndex > 40 && type.equals("4") && action.amount.compareTo(BigDecimal.ZERO) > 0) {
            showToast(getContext().getString(R.string.super7_not_available));
            return false;
        }
        return true;
    }

    @Override
    protected GameInfo createGameInfo(int tableId) {
        return new GameInfo(new SevenUpTypes(), tableId, 5);
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_good_road_sevenup;
    }

    @Override
    public GameResult createResult(ObjectNode msg) {
        SevenUpResult result = new SevenUpResult(msg.get("result").asText());
        result.table = gameInfo.tableId;
        result.roundId = msg.get("roundid").asInt();
        result.shoe = msg.get("shoe").asInt();
        result.round = msg.get("round").asInt();
        result.cards = msg.get("cards").asText();
        return result;
    }

    @Override
    public void deal(DealMessage msg) {
        // If the player counter holds no cards yet, the placeholder is put in place before the
        // dealt card. This means the first real card never appears without it.
        if (playerCounter.cardSize() <= 0) {
            playerCounter.place(1, 7, false);
            cardsHolder.place(1, "A7", false);

        }

        Card c = new Card(msg.card);
        // getPointCounter chooses the counter by msg.pos. The value goes there and the card string
        // goes to cardsHolder, both animated.
        getPointCounter(msg.pos).place(msg.pos, getCardValue(c), true);
        cardsHolder.place(msg.pos, msg.card, true);
    }

    @Override
    protected void onBetTypeClick(String type, ChipsPileSimple ballView) {
        // Combines bets already placed with pending ones, so a pending chip counts as an existing
        // bet.
        BigDecimal amount = summary.getTotalBet().add(summary.getTotalPending());
        // The round check comes first, so after round 40 the unavailable toast wins even with no
        // other bet. Example: at round 30, tapping "4" with totals 0 and 0 shows must_bet_other,
        // but with 5 pending it bets.
        if (gameInfo.roundIndex > 40 && type.equals("4")) {
            showToast(getContext().getString(R.string.super7_not_available));
        } else if (type.equals("4") && amount.compareTo(new BigDecimal(0)) <= 0) {
            showToast(getContext().getString(R.string.must_bet_other));
        } else {
            betOn(type, ballView);
        }
        ba.highlight_ball("");
    }

    @Override
    protected void setupBetAreas() {
        ba = (GoodRoadSevenUpBetArea) betArea;

        ((GoodRoadSevenUpBetArea) betArea).setLayoutStudio(Configuration.tableStudio(gameInfo.tableId));
        setupBetArea();
    }

    @Override
    public void stopBet() {
        super.stopBet();

        // After the base stop, the placeholder is placed again without animation.
        playerCounter.place(1, 7, false);
        cardsHolder.place(1, "A7", false);
    }
}
