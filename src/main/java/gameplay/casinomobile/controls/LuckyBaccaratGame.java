/*
 * Drives a Lucky Baccarat table on top of BaccaratGame. It supplies a GameInfo built on
 * LuckyBaccaratTypes, parses round results from JSON, names the banker and player bet types, and
 * chooses the layout and video background. Bet types are blocked once the round index passes fixed
 * thresholds. Lucky 6 is blocked after 30, win-on and 1:1 types after 40, and pairs after 60. The
 * same thresholds appear twice, once in onBetTypeClick for fresh bets and once in
 * additionRebetActionValidation for rebets, so both must change together. Hint and payout taps are
 * posted on the bus.
 */
package gameplay.casinomobile.controls;

import android.content.Context;
import android.view.View;

import butterknife.OnClick;
import butterknife.Optional;

import gameplay.casinomobile.R;
import gameplay.casinomobile.controls.betarea.ActionsManager;
import gameplay.casinomobile.controls.betarea.ChipsPileSimple;
import gameplay.casinomobile.controls.betarea.LuckyBaccaratBetArea;
import gameplay.casinomobile.domains.GameInfo;
import gameplay.casinomobile.domains.GameResult;
import gameplay.casinomobile.domains.LuckyBaccaratResult;
import gameplay.casinomobile.events.EventShowHint;
import gameplay.casinomobile.events.EventShowPayout;
import gameplay.casinomobile.games.LuckyBaccaratTypes;

import java.math.BigDecimal;

import org.codehaus.jackson.node.ObjectNode;

/**
 * Lucky Baccarat table
 */
public class LuckyBaccaratGame extends BaccaratGame {

    public LuckyBaccaratGame(Context context, int tableId) {
        super(context, tableId);
    }

    @Override
    protected boolean additionRebetActionValidation(ActionsManager.SingleAction singleAction) {
        // Lose and win on actions are not accepted.
        String betType = singleAction.type;
        // The checks run in order and the first matching rule decides. Only a positive amount on a
        // blocked type is rejected, with a toast; a zero amount passes. At round index 35, an R
        // rebet of 5 is rejected, while an N rebet falls through and is accepted.
        if (gameInfo.roundIndex > 40 && "LMNOPQXYZ".indexOf(betType) >= 0) {
            if (singleAction.amount.compareTo(BigDecimal.ZERO) > 0) {
                // typeToName yields a string resource whose text replaces the {0} placeholder in
                // the message.
                String points = getContext().getString(gameInfo.typeToName(betType));
                showToast(getContext().getString(R.string.lucky_baccarat_win_on_not_available).replace("{0}", points));
                return false;
            }

            return true;
        }

        // Lucky 6 action is not accepted.
        if (gameInfo.roundIndex > 30 && betType.equals("R")) {
            if (singleAction.amount.compareTo(BigDecimal.ZERO) > 0) {
                showToast(getContext().getString(R.string.lucky_baccarat_lucky6_not_available));
                return false;
            }

            return true;
        }

        // Pair actions are not accepted.
        if (gameInfo.roundIndex > 60 && (betType.equals("T") || betType.equals("S"))) {
            if (singleAction.amount.compareTo(BigDecimal.ZERO) > 0) {
                showToast(getContext().getString(R.string.lucky_baccarat_pair_not_available));
                return false;
            }

            return true;
        }

        // 1:1 actions are not accepted.
        if (gameInfo.roundIndex > 40 && (betType.equals("F") || betType.equals("E") || betType.equals("H") || betType.equals("G"))) {
            if (singleAction.amount.compareTo(BigDecimal.ZERO) > 0) {
                showToast(getContext().getString(R.string.lucky_baccarat_red_black_not_available));
                return false;
            }

            return true;
        }

        // Otherwise, action is accepted.
        return true;
    }

    @Override
    protected GameInfo createGameInfo(int tableId) {
        return new GameInfo(new LuckyBaccaratTypes(), tableId, 501);
    }

    @Override
    public GameResult createResult(ObjectNode jsonObject) {
        // Each of the keys result, roundid, shoe, round and cards must be present, because
        // ObjectNode.get returns null for an absent field. The table id comes from gameInfo, not
        // from the message.
        LuckyBaccaratResult result = new LuckyBaccaratResult(jsonObject.get("result").asText());

        result.table = gameInfo.tableId;
        result.roundId = jsonObject.get("roundid").asInt();
        result.shoe = jsonObject.get("shoe").asInt();
        result.round = jsonObject.get("round").asInt();
        result.cards = jsonObject.get("cards").asText();

        return result;
    }

    @Override
    protected String getBankerBetType() {
        return LuckyBaccaratTypes.BANKER;
    }

    @Override
    protected String getPlayerBetType() {
        return LuckyBaccaratTypes.PLAYER;
    }

    @OnClick(R.id.logoContainer)
    public void logoContainerClick(View view) {
        mBus.post(new EventShowPayout(view));
    }

    @OnClick(R.id.lucky6_betarea)
    public void lucky6HintClick(View view) {
        mBus.post(new EventShowHint(view, getContext().getString(R.string.lucky_baccarat_lucky6_hint)));
    }

    // The view may be missing from the layout, so the binding is optional
    @Optional
    @OnClick(R.id.odd_red_black_betarea)
    public void oddRedBlackHintClick(View view) {
        mBus.post(new EventShowHint(view, getContext().getString(R.string.lucky_baccarat_2_colon_1_hint)));
    }

    /**
     * Applies the same round thresholds as the rebet check but regardless of amount. A blocked
     * type only shows a toast and never reaches betOn.
     */
    @Override
    protected void onBetTypeClick(String betType, ChipsPileSimple chipsPile) {
        // Disable lose and win on action
        if (this.gameInfo.roundIndex > 40 && "LMNOPQXYZ".indexOf(betType) >= 0) {
            String points = getContext().getString(this.gameInfo.typeToName(betType));
            this.showToast(getContext().getString(R.string.lucky_baccarat_win_on_not_available).replace("{0}", points));
        }
        // Disable lucky6 action
        else if (this.gameInfo.roundIndex > 30 && betType.equals("R")) {
            this.showToast(getContext().getString(R.string.lucky_baccarat_lucky6_not_available));
        }
        // Disable pair action
        else if (this.gameInfo.roundIndex > 60 && (betType.equals("T") || betType.equals("S"))) {
            this.showToast(getContext().getString(R.string.lucky_baccarat_pair_not_available));
        }
        // Disable 1:1 action
        else if (this.gameInfo.roundIndex > 40 && (betType.equals("F") || betType.equals("E") || betType.equals("H") || betType.equals("G"))) {
            this.showToast(getContext().getString(R.string.lucky_baccarat_red_black_not_available));
        } else {
            betOn(betType, chipsPile);
        }

        // Runs after every branch, blocked or not.
        this.ba.highlight_ball("");
    }

    @Override
    protected void setupBetAreas() {
        // The bet area inflated from this layout must be a LuckyBaccaratBetArea, or the cast fails
        // before setupBetArea runs.
        ba = (LuckyBaccaratBetArea) betArea;

        setupBetArea();
    }

    @Override
    protected void setupVideoBackground() {
        videoPlayer.updateLoadingBackground(getResources().getDrawable(R.drawable.table_background_luckybaccarat_video));
    }

    @Override
    public void stopBet() {
        super.stopBet();
    }
    
    @Override
    protected int getLayout() {
        return R.layout.fragment_lucky_baccarat;
    }

    @Override
    protected void setupTableBg() {

    }

    @Override
    protected void updatePortraitBackground() {

    }
}
