/*
 * Standard baccarat good-road table. It picks a numeric game id from the table configuration and
 * parses result JSON into BaccaratResult. Once the round index passes 60 it blocks pair bets
 * (types "4" and "5"), both on click and on rebet. On super98 tables it shows a logo and, through
 * showPowerup, a numbered dice image with sound and payout highlighting.
 */
package gameplay.casinomobile.controls.goodRoadReminder.games;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import gameplay.casinomobile.R;
import gameplay.casinomobile.controls.betarea.ActionsManager;
import gameplay.casinomobile.controls.betarea.ChipsPileSimple;
import gameplay.casinomobile.controls.goodRoadReminder.betarea.GoodRoadBaccaratBetArea;
import gameplay.casinomobile.controls.media.SoundManager;
import gameplay.casinomobile.domains.BaccaratResult;
import gameplay.casinomobile.domains.GameInfo;
import gameplay.casinomobile.domains.GameResult;
import gameplay.casinomobile.domains.messages.Message;
import gameplay.casinomobile.games.BaccaratTypes;
import gameplay.casinomobile.utils.Configuration;

import java.math.BigDecimal;

import org.codehaus.jackson.node.ObjectNode;

public class GoodRoadBaccaratGame extends GoodRoadBaccaratBaseGame {

    /**
     * dice and logo are set by GoodRoadBaccaratGame_ViewBinding.
     */
    @BindView(R.id.super98_dice)
    public ImageView dice;

    @BindView(R.id.super98_logo)
    public ImageView logo;

    public GoodRoadBaccaratGame(Context context, int tableId) {
        super(context, tableId);
    }

    @Override
    protected boolean additionRebetActionValidation(ActionsManager.SingleAction action) {
        String betType = action.type;
        if (gameInfo.roundIndex > 60) {
            // pair bets
            if (betType.equals("4") || betType.equals("5")) {
                if (action.amount.compareTo(BigDecimal.ZERO) > 0) {
                    showToast(getContext().getString(R.string.baccarat_pairs_not_available));
                    return false;
                }
            }
        }
        return true;
    }

    @Override
    protected GameInfo createGameInfo(int tableId) {
        // squeeze_baccarat gives 201 on super98 tables, otherwise 21 with commission or 401
        // without. virtual and cinematic give 1 or 301, virtual_squeeze gives 21 or 401, and any
        // other type gives 101 on super98, otherwise 1 or 301. For example, squeeze_baccarat, not
        // super98, no commission gives 401.
        String tableType = Configuration.gameType(tableId);
        int gameId;
        if (tableType.equals("squeeze_baccarat")) {
            if (Configuration.super98Table(tableId)) {
                gameId = 201;
                // Showing the logo is a side effect of choosing the super98 id.
                logo.setVisibility(View.VISIBLE);
            } else {
                gameId = Configuration.isCommissionBaccarat(tableId) ? 21 : 401;
            }
        } else if (tableType.equals("virtual") ||
                tableType.equals("cinematic")) {
            gameId = Configuration.isCommissionBaccarat(tableId) ? 1 : 301;
        } else if (tableType.equals("virtual_squeeze")) {
            gameId = Configuration.isCommissionBaccarat(tableId) ? 21 : 401;
        } else {
            if (Configuration.super98Table(tableId)) {
                gameId = 101;
                logo.setVisibility(View.VISIBLE);
            } else {
                gameId = Configuration.isCommissionBaccarat(tableId) ? 1 : 301;
            }
        }

        return new GameInfo(
                new BaccaratTypes(),
                tableId,
                gameId
        );
    }

    @Override
    public GameResult createResult(ObjectNode content) {
        // Each of the keys result, roundid, shoe, round and cards must be present, since get
        // returns null for a missing key.
        BaccaratResult result = new BaccaratResult(content.get("result").asText());
        result.table = this.gameInfo.tableId;
        result.roundId = content.get("roundid").asInt();
        result.shoe = content.get("shoe").asInt();
        result.round = content.get("round").asInt();
        result.cards = content.get("cards").asText();

        return result;
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_good_road_baccarat;
    }

    @Override
    public void init() {
        super.init();

        // Passing -1 is outside 1 to 12, so the dice is hidden.
        showPowerup(-1);
    }

    @Override
    protected void onBetTypeClick(String betType, ChipsPileSimple pile) {
        // A pair click after round 60 only shows a toast and places no bet. In every case the ball
        // highlight is cleared afterwards.
        if (gameInfo.roundIndex > 60) {
            if (betType.equals("4") || betType.equals("5")) {
                showToast(getContext().getString(R.string.baccarat_pairs_not_available));
            } else {
                betOn(betType, pile);
            }
        } else {
            betOn(betType, pile);
        }
        ba.highlight_ball("");
    }

    @Override
    protected void setupBetAreas() {
        // The inherited betArea must be a GoodRoadBaccaratBetArea for these casts to succeed. The
        // studio and commission layout is set before setupBetArea runs.
        ba = (GoodRoadBaccaratBetArea) betArea;
        boolean commission = Configuration.isCommissionBaccarat(gameInfo.tableId);
        ((GoodRoadBaccaratBetArea) betArea).setLayoutStudio(Configuration.tableStudio(gameInfo.tableId), commission);
        setupBetArea();
    }

    @Override
    public void showPowerup(int diceNumber) {
        // Non-super98 tables return here and leave the dice, logo and payout untouched.
        if (!Configuration.super98Table(gameInfo.tableId)) {
            return;
        }

        // The logo and payout are switched off on every call before a dice of 8 or 9 can switch
        // them back on.
        logo.setSelected(false);
        ba.showPayout(false);

        // A value of 1 to 12 loads the drawable named "colordice_dice" plus the number. 8 or 9
        // plays the super98 sound, shows the payout and selects the logo, while 5 only plays the
        // dice sound. Other values hide the dice.
        if (diceNumber >= 1 && diceNumber <= 12) {
            // getIdentifier returns 0 when no drawable has that name.
            int diceID = getResources().getIdentifier(
                    "colordice_dice" + diceNumber,
                    "drawable",
                    getContext().getPackageName());
            this.dice.setImageResource(diceID);
            this.dice.setVisibility(View.VISIBLE);

            if (diceNumber != 8 && diceNumber != 9) {
                SoundManager.play(R.raw.sfx_super98_dice);
            } else {
                SoundManager.play(R.raw.sfx_super98);
                ba.showPayout(true);
                logo.setSelected(true);
            }
        } else {
            this.dice.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void squeezeRollbackSucceed(Message message) {
        showToast("Error in card dealing, resetting now...");
        int startCor;
        // Removes cards from the position after pos through position 6: pos 3 removes 4, 5 and 6,
        // while pos 0 or below removes 1 through 6. Position 0 is never removed here.
        int startPos = message.content.get("pos").getIntValue();
        if (startPos > 0) {
            startCor = startPos + 1;
        } else {
            startCor = 1;
        }
        for (int i = startCor; i <= 6; ++i) { //  6 cards
            getPointCounter(i).remove(i);
            cardsHolder.remove(i);
        }
    }

    @Override
    public void startBet() {
        super.startBet();
        // The dice is hidden at the start of each betting phase.
        showPowerup(-1);
    }
}
