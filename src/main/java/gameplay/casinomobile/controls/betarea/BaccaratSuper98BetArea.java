/*
 * Drives a baccarat bet area with Super 98 payouts by binding ten bet images plus payout labels
 * that come in normal and super pairs. initLayout registers the images as bet types and adds a
 * chips overlay. showPayout switches the whole board between normal and super labels and records
 * that choice. highlight marks the winning bets for a result and, only while that choice is on,
 * narrows the super labels to the ones the result earns. Landscape uses four separate natural
 * labels, and portrait uses one combined pair.
 */
package gameplay.casinomobile.controls.betarea;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import gameplay.casinomobile.R;
import gameplay.casinomobile.domains.BaccaratResult;
import gameplay.casinomobile.domains.GameResult;
import gameplay.casinomobile.utils.Configuration;

/**
 * The ImageView fields are handed to addBetType. Each super label's visibility is set opposite to
 * its normal partner, except the player and banker super labels, which have no normal partner
 * here.
 */
public class BaccaratSuper98BetArea extends BetAreaOptimize {
    @BindView(R.id.bet_b_natural8)
    public ImageView betBNatural8;
    @BindView(R.id.bet_b_natural9)
    public ImageView betBNatural9;
    @BindView(R.id.bet_p_natural8)
    public ImageView betPNatural8;
    @BindView(R.id.bet_p_natural9)
    public ImageView betPNatural9;
    @BindView(R.id.bet_player)
    public ImageView betPlayer;
    @BindView(R.id.bet_tie)
    public ImageView betTie;
    @BindView(R.id.bet_banker)
    public ImageView betBanker;
    @BindView(R.id.bet_player_pair)
    public ImageView betPlayerPair;
    @BindView(R.id.bet_banker_pair)
    public ImageView betBankerPair;
    @BindView(R.id.bet_super_six_plus)
    public ImageView betSuperSix;

    @BindView(R.id.bet_player_superpayout_text)
    public TextView betPlayerSuperPayoutText;
    @BindView(R.id.bet_banker_superpayout_text)
    public TextView betBankerSuperPayoutText;
    @BindView(R.id.bet_tie_superpayout_text)
    public TextView betTieSuperPayoutText;
    @BindView(R.id.bet_tie_payout_text)
    public TextView betTiePayoutText;
    @BindView(R.id.bet_player_pair_superpayout_text)
    public TextView betPlayerPairSuperPayoutText;
    @BindView(R.id.bet_player_pair_payout_text)
    public TextView betPlayerPairPayoutText;
    @BindView(R.id.bet_banker_pair_superpayout_text)
    public TextView betBankerPairSuperPayoutText;
    @BindView(R.id.bet_banker_pair_payout_text)
    public TextView betBankerPairPayoutText;
    
    /**
     * These are touched only in the portrait branches. They are bound optionally, so they can be
     * null, and every use goes through showView's null check.
     */
    @BindView(R.id.bet_natural_superpayout_text)
    public TextView betNaturalSuperPayoutText;
    @BindView(R.id.bet_natural_payout_text)
    public TextView betNaturalPayoutText;
    
    /**
     * These are touched only in the landscape branches and, like the combined labels, are optional
     * and may be null.
     */
    @BindView(R.id.bet_p_natural_8_payout_text)
    public TextView betPlayerNatural8PayoutText;
    @BindView(R.id.bet_p_natural_9_payout_text)
    public TextView betPlayerNatural9PayoutText;
    @BindView(R.id.bet_b_natural_8_payout_text)
    public TextView betBankerNatural8PayoutText;
    @BindView(R.id.bet_b_natural_9_payout_text)
    public TextView betBankerNatural9PayoutText;

    @BindView(R.id.bet_p_natural_8_superpayout_text)
    public TextView betPlayerNatural8SuperPayoutText;
    @BindView(R.id.bet_p_natural_9_superpayout_text)
    public TextView betPlayerNatural9SuperPayoutText;
    @BindView(R.id.bet_b_natural_8_superpayout_text)
    public TextView betBankerNatural8SuperPayoutText;
    @BindView(R.id.bet_b_natural_9_superpayout_text)
    public TextView betBankerNatural9SuperPayoutText;

    /**
     * This starts false, so results change label visibility only after showPayout(true) has been
     * called.
     */
    private boolean isSuperPayoutVisible = false;

    public BaccaratSuper98BetArea(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected int getLayout() {
        // The id is looked up by resource type and name through Configuration.getStudioAsset
        // rather than a compile-time R constant, and BetArea's constructor inflates whatever id
        // comes back.
        return Configuration.getStudioAsset("layout", "view_super98_betarea");
    }

    @Override
    public void highlight(GameResult result) {
        // Any other GameResult subtype throws ClassCastException here.
        BaccaratResult result1 = (BaccaratResult)result;

        // Each string key goes to setButtonState with its matching result flag. The keys are not
        // grouped by side: 8 and 10 go with the banker naturals, 9 and 11 with the player ones.
        setButtonState("1", result1.isBanker());
        setButtonState("2", result1.isPlayer());
        setButtonState("3", result1.isTie());
        setButtonState("4", result1.isBankerPair());
        setButtonState("5", result1.isPlayerPair());
        setButtonState("8", result1.isBankerNatural8());
        setButtonState("10", result1.isBankerNatural9());
        setButtonState("9", result1.isPlayerNatural8());
        setButtonState("11", result1.isPlayerNatural9());
        setButtonState("12", result1.isSuperSixPlus());

        showSuper98Payout(result1);
    }

    private void showSuper98Payout(BaccaratResult result) {
        if(!isSuperPayoutVisible) {
            return;
        }

        // One flag drives every natural label. For example, a banker natural 9 makes it true, so
        // in landscape all four natural super labels show, player 8 and 9 included.
        boolean isNaturalPayoutShow = result.isBankerNatural8() || result.isBankerNatural9() || result.isPlayerNatural8() || result.isPlayerNatural9();
        if(Configuration.landscapeOrientation()) {
            // landscape
            showView(betPlayerNatural8SuperPayoutText, isNaturalPayoutShow);
            showView(betPlayerNatural8PayoutText, !isNaturalPayoutShow);
            showView(betPlayerNatural9SuperPayoutText, isNaturalPayoutShow);
            showView(betPlayerNatural9PayoutText, !isNaturalPayoutShow);
            showView(betBankerNatural8SuperPayoutText, isNaturalPayoutShow);
            showView(betBankerNatural8PayoutText, !isNaturalPayoutShow);
            showView(betBankerNatural9SuperPayoutText, isNaturalPayoutShow);
            showView(betBankerNatural9PayoutText, !isNaturalPayoutShow);
        } else {
            // portrait
            showView(betNaturalSuperPayoutText, isNaturalPayoutShow);
            showView(betNaturalPayoutText, !isNaturalPayoutShow);
        }

        // Each pair label follows its own side, so banker pair true with player pair false shows
        // the banker pair super label and the player pair normal label.
        showView(betBankerPairSuperPayoutText, result.isBankerPair());
        showView(betPlayerPairSuperPayoutText, result.isPlayerPair());
        showView(betBankerPairPayoutText, !result.isBankerPair());
        showView(betPlayerPairPayoutText, !result.isPlayerPair());

        // This needs both a player win and a player natural from the cards. A non-natural player
        // win hides the label even though showPayout(true) had shown it.
        if(result.isPlayer() && result.isPlayerNaturalFromCards()) {
            showView(betPlayerSuperPayoutText, true);
        } else {
            showView(betPlayerSuperPayoutText, false);
        }
        if(result.isBanker() && result.isBankerNaturalFromCards()) {
            showView(betBankerSuperPayoutText, true);
        } else {
            showView(betBankerSuperPayoutText, false);
        }

        // A tie that is not on a natural, or no tie at all, falls back to the normal tie label.
        if(result.isTieOnNatural()) {
            showView(betTieSuperPayoutText, true);
            showView(betTiePayoutText, false);
        } else {
            showView(betTieSuperPayoutText, false);
            showView(betTiePayoutText, true);
        }
    }

    /**
     * INVISIBLE keeps each label's space in the layout, so swapping a pair does not shift its
     * neighbours. Null views are skipped, which the optional bindings rely on, and a null isShow
     * would throw when unboxed.
     */
    private void showView(View view, Boolean isShow) {
        if(view != null) {
            view.setVisibility(isShow? View.VISIBLE : View.INVISIBLE);
        }
    }

    @Override
    public void initLayout(int width, int height, Boolean forceInit){
        // With forceInit true, this registers the bet images and creates the overlay. With false,
        // it only lays out the existing chipsHolder, so it depends on an earlier forced call.
        if (forceInit) {
            addBetType(betBanker);
            addBetType(betPlayer);
            addBetType(betTie);
            addBetType(betBankerPair);
            addBetType(betPlayerPair);
            addBetType(betBNatural8);
            addBetType(betBNatural9);
            addBetType(betPNatural8);
            addBetType(betPNatural9);
            addBetType(betSuperSix);

            // The overlay takes mainLayout's current size, and the explicit layout call places it
            // at once instead of waiting for the next layout pass.
            LayoutParams params = new LayoutParams(mainLayout.getWidth(), mainLayout.getHeight());
            chipsHolder = new RelativeLayout(getContext());
            mainLayout.addView(chipsHolder, params);
            chipsHolder.layout(0, 0, mainLayout.getWidth(), mainLayout.getHeight());
        } else {
            chipsHolder.layout(0, 0, mainLayout.getWidth(), mainLayout.getHeight());
        }
    }

    @Override
    protected void onLayoutHandler(boolean changed, int l, int t, int r, int b) {
        // The overlay is resized only when the layout changed, and always with forceInit false, so
        // no bet types or overlays are added again.
        if (changed) {
            initLayout(mainLayout.getWidth(), mainLayout.getHeight(), false);
        }
    }

    @Override
    public void showPayout(Boolean isShow) {
        // This is stored so that later highlight calls know whether to refine the labels.
        isSuperPayoutVisible = isShow;
        // Every super label is shown regardless of result, and a later highlight narrows them
        // down.
        showView(betPlayerSuperPayoutText, isShow);
        showView(betBankerSuperPayoutText, isShow);

        showView(betPlayerPairSuperPayoutText, isShow);
        showView(betPlayerPairPayoutText, !isShow);
        showView(betBankerPairSuperPayoutText, isShow);
        showView(betBankerPairPayoutText, !isShow);

        showView(betTieSuperPayoutText, isShow);
        showView(betTiePayoutText, !isShow);

        // This uses the same orientation split as showSuper98Payout, so both methods touch the
        // same natural labels.
        if(Configuration.landscapeOrientation()) {
            // landscape
            showView(betPlayerNatural8SuperPayoutText, isShow);
            showView(betPlayerNatural8PayoutText, !isShow);
            showView(betPlayerNatural9SuperPayoutText, isShow);
            showView(betPlayerNatural9PayoutText, !isShow);
            showView(betBankerNatural8SuperPayoutText, isShow);
            showView(betBankerNatural8PayoutText, !isShow);
            showView(betBankerNatural9SuperPayoutText, isShow);
            showView(betBankerNatural9PayoutText, !isShow);
        } else {
            // portrait
            showView(betNaturalSuperPayoutText, isShow);
            showView(betNaturalPayoutText, !isShow);
        }
    }
}
