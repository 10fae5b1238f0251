/*
 * A dice-table screen in fixed sensor-landscape orientation that mirrors each dealt item in two
 * places: the ThreepicturesCards desk and the bet area's bead panel. deal adds to both, clearCard
 * removes from both, and resetCounter clears both and hides the marker. showPowerup forwards the
 * value to the bead panel and shows the payout only for 8 or 9. startBet passes -1, so every new
 * betting phase starts with the payout hidden. exit nulls the desk and bet-area references, so
 * deal, clearCard, resetCounter and showPowerup must not run after it.
 */
package gameplay.casinomobile.controls;

import android.content.Context;
import android.content.pm.ActivityInfo;

import gameplay.casinomobile.R;
import gameplay.casinomobile.controls.basic.ThreepicturesCards;
import gameplay.casinomobile.controls.betarea.FantanBetArea;
import gameplay.casinomobile.domains.FantanResult;
import gameplay.casinomobile.domains.GameInfo;
import gameplay.casinomobile.domains.GameResult;
import gameplay.casinomobile.domains.messages.ClearCardMessage;
import gameplay.casinomobile.domains.messages.DealMessage;
import gameplay.casinomobile.games.FantanTypes;

import org.codehaus.jackson.node.ObjectNode;

public class FantanGame extends GameWithDice {
    private FantanBetArea fantanBa;
    private ThreepicturesCards holder;

    public FantanGame(Context context, int tableId) {
        super(context, tableId);
        // ba and fantanBa refer to the same object; fantanBa keeps the concrete type so beadPanel
        // and hide_marker can be reached without casting.
        ba = (FantanBetArea) betArea;
        fantanBa = (FantanBetArea) betArea;
        holder = (ThreepicturesCards) desk;
    }

    @Override
    public void clearCard(ClearCardMessage message) {
        fantanBa.beadPanel.remove(message.value);
        // Removal is keyed by message.value, while deal places items by message.pos.
        holder.remove(message.value);
    }

    @Override
    public void commitSucceed(GameResult result) {
        super.commitSucceed(result);
    }

    @Override
    protected GameInfo createGameInfo(int tableNum) {
        return new GameInfo(new FantanTypes(), tableNum, 10);
    }

    @Override
    public GameResult createResult(ObjectNode rNode) {
        FantanResult result = new FantanResult(rNode.get("result").asText());
        result.table = gameInfo.tableId;
        result.roundId = rNode.get("roundid").asInt();
        result.shoe = rNode.get("shoe").asInt();
        result.round = rNode.get("round").asInt();
        result.cards = rNode.get("cards").asText();
        return result;
    }

    @Override
    public void deal(DealMessage message) {
        // The desk is updated before the bead panel, so both hold the same card at the same
        // position.
        holder.place(message.pos, message.card, true);
        fantanBa.beadPanel.add(message.pos, message.card);
    }

    @Override
    public void exit() {
        super.exit();
        holder = null;
        // After these assignments, any later call that touches holder or fantanBa throws
        // NullPointerException.
        fantanBa = null;
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_fantan;
    }

    @Override
    public int getOrientation() {
        return ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE;
    }

    @Override
    public void init() {
        super.init();
        fantanBa.beadPanel.init();
        // The marker is also hidden in resetCounter, so it starts hidden both at init and after
        // each reset.
        fantanBa.hide_marker();
    }

    @Override
    public void resetCounter() {
        holder.reset();
        fantanBa.beadPanel.clear();
        fantanBa.hide_marker();
    }

    @Override
    protected void resizeVideo(Boolean cardTime) {}

    @Override
    public void showPowerup(int pt) {
        fantanBa.beadPanel.showPowerup(pt);
        // Only 8 and 9 show the payout. Any other value, including the -1 sent by startBet, hides
        // it.
        if (pt == 8 || pt == 9) {
            ba.showPayout(true);
        } else {
            ba.showPayout(false);
        }
    }

    @Override
    public void startBet() {
        super.startBet();
        // The -1 reaches the else branch of showPowerup, which hides the payout at the start of
        // each betting phase.
        showPowerup(-1);
    }
}
