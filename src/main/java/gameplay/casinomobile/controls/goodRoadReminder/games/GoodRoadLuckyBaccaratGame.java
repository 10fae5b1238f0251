/*
 * Adapts the shared good-road baccarat base game to the lucky baccarat variant. It supplies the
 * game info, layout, background and player and banker bet type keys, and it builds result objects
 * from server messages. Bet types "T" and "S" are refused once the round index passes 60, both
 * when a rebet replays an action and when a bet spot is tapped, and a toast is shown instead.
 */
package gameplay.casinomobile.controls.goodRoadReminder.games;

import android.content.Context;

import com.squareup.picasso.Picasso;

import gameplay.casinomobile.R;
import gameplay.casinomobile.controls.betarea.ActionsManager;
import gameplay.casinomobile.controls.betarea.ChipsPileSimple;
import gameplay.casinomobile.controls.goodRoadReminder.betarea.GoodRoadLuckyBaccaratBetArea;
import gameplay.casinomobile.domains.GameInfo;
import gameplay.casinomobile.domains.GameResult;
import gameplay.casinomobile.domains.LuckyBaccaratResult;
import gameplay.casinomobile.games.LuckyBaccaratTypes;

import java.math.BigDecimal;

import org.codehaus.jackson.node.ObjectNode;

public class GoodRoadLuckyBaccaratGame extends GoodRoadBaccaratBaseGame {
    public GoodRoadLuckyBaccaratGame(Context context, int tableId) {
        super(context, tableId);
    }

    @Override
    protected boolean additionRebetActionValidation(ActionsManager.SingleAction action) {
        String type = action.type;
        // Only a positive amount on "T" or "S" is blocked, so zero-amount actions still pass. For
        // example, roundIndex 61, type "T" and amount 10 returns false, while roundIndex 60 with
        // the same action returns true.
        if (gameInfo.roundIndex > 60 && (type.equals("T") || type.equals("S")) && action.amount.compareTo(BigDecimal.ZERO) > 0) {
            showToast(getContext().getString(R.string.lucky_baccarat_pair_not_available));
            return false;
        }
        return true;
    }

    @Override
    protected GameInfo createGameInfo(int tableId) {
        return new GameInfo(new LuckyBaccaratTypes(), tableId, 501);
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_good_road_lucky_baccarat;
    }

    @Override
    public GameResult createResult(ObjectNode msg) {
        // The table id comes from gameInfo, not from the message. The message must carry result,
        // roundid, shoe, round and cards fields.
        LuckyBaccaratResult result = new LuckyBaccaratResult(msg.get("result").asText());
        result.table = gameInfo.tableId;
        result.roundId = msg.get("roundid").asInt();
        result.shoe = msg.get("shoe").asInt();
        result.round = msg.get("round").asInt();
        result.cards = msg.get("cards").asText();
        return result;
    }

    @Override
    protected String getPlayerBetType() {
        return LuckyBaccaratTypes.PLAYER;
    }

    @Override
    protected String getBankerBetType() {
        return LuckyBaccaratTypes.BANKER;
    }

    @Override
    protected void setupBetAreas() {
        // ba must be assigned before setupBetArea runs. The cast fails at runtime if the layout's
        // bet area is another class.
        ba = (GoodRoadLuckyBaccaratBetArea) betArea;
        setupBetArea();
    }

    @Override
    protected void setBackgroundParent(int devise) {
        // The background is scaled to the image view's current measured width and height.
        Picasso.with(getContext())
                .load(R.drawable.bg_baccarat_good_road_lucky_port)
                .resize(imgBackground.getMeasuredWidth(), imgBackground.getMeasuredHeight())
                .into(imgBackground);
    }

    @Override
    protected void onBetTypeClick(String type, ChipsPileSimple ballView) {
        // Unlike the rebet check, this tap check ignores the amount, so after round 60 any tap on
        // "T" or "S" only shows the toast.
        if (gameInfo.roundIndex > 60 && (type.equals("T") || type.equals("S"))) {
            showToast(getContext().getString(R.string.lucky_baccarat_pair_not_available));
        } else {
            betOn(type, ballView);
        }
        // The highlight is cleared in both branches, whether or not the bet was placed.
        ba.highlight_ball("");
    }
}
