/*
 * A Baccarat-based table screen that adds one betting rule: once the round index passes 60, bet
 * types "4" and "5" are refused, both on a direct bet-type tap and on rebet. In both cases a toast
 * is shown instead. Round results are built from a JSON node. A tap on the logo posts a payout
 * event on the bus. Bet-area setup stores the bet area as a Fabulous4BetArea in ba before the
 * shared setup runs.
 */
package gameplay.casinomobile.controls;

import android.content.Context;
import android.view.View;

import butterknife.OnClick;

import gameplay.casinomobile.R;
import gameplay.casinomobile.controls.betarea.ActionsManager;
import gameplay.casinomobile.controls.betarea.ChipsPileSimple;
import gameplay.casinomobile.controls.betarea.Fabulous4BetArea;
import gameplay.casinomobile.domains.Fabulous4Result;
import gameplay.casinomobile.domains.GameInfo;
import gameplay.casinomobile.domains.GameResult;
import gameplay.casinomobile.events.EventShowPayout;
import gameplay.casinomobile.games.Fabulous4Types;

import java.math.BigDecimal;

import org.codehaus.jackson.node.ObjectNode;

public class Fabulous4Game extends BaccaratGame {
    public Fabulous4Game(Context context, int tableId) {
        super(context, tableId);
    }

    @Override
    protected boolean additionRebetActionValidation(ActionsManager.SingleAction action) {
        String id = action.type;
        // A rebet action is refused only when all three conditions hold: round index above 60,
        // type "4" or "5", and an amount above zero. For example, round 61 with type "4" and
        // amount 0 still returns true. Returning false rejects just this action.
        if (gameInfo.roundIndex > 60 && (id.equals("4") || id.equals("5")) && action.amount.compareTo(BigDecimal.ZERO) > 0) {
            String message = getContext().getString(R.string.fabulous4_pairs_not_available);
            showToast(message);
            return false;
        }
        return true;
    }


    @Override
    protected GameInfo createGameInfo(int tableNum) {
        return new GameInfo(new Fabulous4Types(), tableNum, 12);
    }

    @Override
    public GameResult createResult(ObjectNode rNode) {
        // Every field but table is read by key from the node. ObjectNode.get returns null for a
        // missing key, so the asText or asInt call after it would throw NullPointerException. The
        // table id comes from the current game info, not from the message.
        Fabulous4Result result = new Fabulous4Result(rNode.get("result").asText());
        result.table = gameInfo.tableId;
        result.roundId = rNode.get("roundid").asInt();
        result.shoe = rNode.get("shoe").asInt();
        result.round = rNode.get("round").asInt();
        result.cards = rNode.get("cards").asText();
        return result;
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_fabulous4;
    }

    @OnClick(R.id.fabulous4_logo)
    public void logoClick(View v) {
        mBus.post(new EventShowPayout(v));
    }

    @Override
    protected void onBetTypeClick(String type, ChipsPileSimple bet_track) {
        // This is the same round check as in rebet, but with no amount condition: the tap is
        // dropped with a toast, and nothing is placed.
        if (gameInfo.roundIndex > 60 && (type.equals("4") || type.equals("5"))) {
            String message = getContext().getString(R.string.fabulous4_pairs_not_available);
            showToast(message);
        } else {
            betOn(type, bet_track);
        }
        // Runs after either branch, so the highlight is reset whether or not the bet was placed.
        ba.highlight_ball("");
    }

    @Override
    protected void setupBetAreas() {
        // The cast throws ClassCastException if betArea is some other type, and ba is assigned
        // before setupBetArea runs.
        ba = (Fabulous4BetArea) betArea;
        setupBetArea();
    }

    /**
     * Left empty, so the parent's table background setup does not run for this game.
     */
    @Override
    protected void setupTableBg() {
    }

    @Override
    protected void setupVideoBackground() {
        videoPlayer.updateLoadingBackground(getResources().getDrawable(R.drawable.table_background_fabulous4_video));
    }

    /**
     * Left empty, so the parent's portrait background update does not run.
     */
    @Override
    protected void updatePortraitBackground() {
    }
}
