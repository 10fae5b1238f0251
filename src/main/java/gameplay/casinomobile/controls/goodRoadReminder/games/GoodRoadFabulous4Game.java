/*
 * Fabulous4 table built on the baccarat base. It uses Fabulous4Types with a fixed game id of 12
 * and parses result JSON into Fabulous4Result. It applies the same round-60 block on pair bet
 * types "4" and "5", with its own message, both on click and on rebet. Unlike the base class, it
 * always uses a purple background regardless of studio.
 */
package gameplay.casinomobile.controls.goodRoadReminder.games;

import android.content.Context;

import com.squareup.picasso.Picasso;

import gameplay.casinomobile.R;
import gameplay.casinomobile.controls.betarea.ActionsManager;
import gameplay.casinomobile.controls.betarea.ChipsPileSimple;
import gameplay.casinomobile.controls.goodRoadReminder.betarea.GoodRoadFabulous4BetArea;
import gameplay.casinomobile.domains.Fabulous4Result;
import gameplay.casinomobile.domains.GameInfo;
import gameplay.casinomobile.domains.GameResult;
import gameplay.casinomobile.games.Fabulous4Types;

import java.math.BigDecimal;

import org.codehaus.jackson.node.ObjectNode;

public class GoodRoadFabulous4Game extends GoodRoadBaccaratBaseGame {


    public GoodRoadFabulous4Game(Context context, int tableId) {
        super(context, tableId);
    }

    @Override
    protected boolean additionRebetActionValidation(ActionsManager.SingleAction action) {
        String betType = action.type;
        if (gameInfo.roundIndex > 60) {
            // pair bets
            if (betType.equals("4") || betType.equals("5")) {
                if (action.amount.compareTo(BigDecimal.ZERO) > 0) {
                    showToast(getContext().getString(R.string.fabulous4_pairs_not_available));
                    return false;
                }
            }
        }
        return true;
    }

    @Override
    protected GameInfo createGameInfo(int tableId) {
        // Game id 12 is used for every table id.
        return new GameInfo(new Fabulous4Types(), tableId, 12);
    }

    @Override
    public GameResult createResult(ObjectNode content) {
        // Reads the same JSON keys as the baccarat result, and each must be present.
        Fabulous4Result result = new Fabulous4Result(content.get("result").asText());
        result.table = this.gameInfo.tableId;
        result.roundId = content.get("roundid").asInt();
        result.shoe = content.get("shoe").asInt();
        result.round = content.get("round").asInt();
        result.cards = content.get("cards").asText();

        return result;
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_good_road_fabulous4;
    }

    @Override
    protected void onBetTypeClick(String betType, ChipsPileSimple pile) {
        // A pair click after round 60 only shows a toast. The ball highlight is cleared either
        // way.
        if (gameInfo.roundIndex > 60) {
            if (betType.equals("4") || betType.equals("5")) {
                showToast(getContext().getString(R.string.fabulous4_pairs_not_available));
            } else {
                betOn(betType, pile);
            }
        } else {
            betOn(betType, pile);
        }
        ba.highlight_ball("");
    }

    @Override
    protected void setBackgroundParent(int tableId) {
        // Overrides the base class's studio-based choice, so every Fabulous4 table loads the
        // purple image.
        Picasso.with(getContext()).load(R.drawable.bg_baccarat_good_road_purple_port)
                .resize(imgBackground.getMeasuredWidth(),
                        imgBackground.getMeasuredHeight()).into(imgBackground);
    }

    @Override
    protected void setupBetAreas() {
        // Unlike the baccarat table, no studio or commission layout is set on the bet area before
        // setupBetArea.
        ba = (GoodRoadFabulous4BetArea) betArea;
        setupBetArea();
    }

}
