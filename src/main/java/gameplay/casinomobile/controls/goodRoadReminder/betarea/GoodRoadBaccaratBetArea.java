/*
 * Shows a baccarat bet area for the good-road reminder, with five bet buttons and payout labels
 * that switch between regular and super text. initLayout registers the buttons and builds a chip
 * holder over the main layout, and onLayoutHandler re-lays out that holder when the layout
 * changes. highlight lights the buttons that match a result. Once showPayout(true) has set
 * isSuperPayoutVisible, highlight also chooses which payout label each bet shows. setLayoutStudio
 * changes the button backgrounds and the payout flag for each studio.
 */
package gameplay.casinomobile.controls.goodRoadReminder.betarea;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import gameplay.casinomobile.R;
import gameplay.casinomobile.controls.betarea.BetAreaOptimize;
import gameplay.casinomobile.domains.BaccaratResult;
import gameplay.casinomobile.domains.GameResult;
import gameplay.casinomobile.utils.Configuration;

public class GoodRoadBaccaratBetArea extends BetAreaOptimize {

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

    @BindView(R.id.bet_player_pair_superpayout_text)
    public TextView betPlayerPairSuperPayoutText;
    @BindView(R.id.bet_player_pair_payout_text)
    public TextView betPlayerPairPayoutText;
    @BindView(R.id.bet_banker_pair_superpayout_text)
    public TextView betBankerPairSuperPayoutText;
    @BindView(R.id.bet_banker_pair_payout_text)
    public TextView betBankerPairPayoutText;
    @BindView(R.id.bet_player_superpayout_text)
    public TextView betPlayerSuperPayoutText;
    @BindView(R.id.bet_banker_superpayout_text)
    public TextView betBankerSuperPayoutText;
    @BindView(R.id.bet_tie_superpayout_text)
    public TextView betTieSuperPayoutText;
    @BindView(R.id.bet_tie_payout_text)
    public TextView betTiePayoutText;
    @BindView(R.id.payout_flag)
    TextView payoutFlag;

    /**
     * Only showPayout sets this; while it is false, showSuper98Payout returns at once and leaves
     * the labels as showPayout last set them.
     */
    private boolean isSuperPayoutVisible = false;

    public GoodRoadBaccaratBetArea(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Set after super(...) returns, so it replaces whatever value the base constructor left in
        // chipSize.
        chipSize = 35;
    }

    /**
     * Refines the labels set by showPayout. Each pair bet shows its super label if that pair came
     * up, and its regular label otherwise. The player or banker super label shows only on a win by
     * a natural from the cards. The tie shows super on a natural tie and regular otherwise.
     * Example: banker wins on a natural with no pairs, so the banker super label and both regular
     * pair labels are visible.
     */
    private void showSuper98Payout(BaccaratResult res) {
        if (!isSuperPayoutVisible){
            return;
        }
        showView(betBankerPairSuperPayoutText, res.isBankerPair());
        showView(betPlayerPairSuperPayoutText, res.isPlayerPair());

        showView(betBankerPairPayoutText, !res.isBankerPair());
        showView(betPlayerPairPayoutText, !res.isPlayerPair());

        if(res.isPlayer() && res.isPlayerNaturalFromCards()){
            showView(betPlayerSuperPayoutText, true);
        }
        else {
            showView(betPlayerSuperPayoutText, false);
        }

        if(res.isBanker() && res.isBankerNaturalFromCards()){
            showView(betBankerSuperPayoutText, true);
        }
        else {
            showView(betBankerSuperPayoutText, false);
        }

        if(res.isTieOnNatural()){
            showView(betTieSuperPayoutText, true);
            showView(betTiePayoutText, false);
        }
        else {
            showView(betTieSuperPayoutText, false);
            showView(betTiePayoutText, true);

        }
    }

    /**
     * Skips null views. INVISIBLE, not GONE, keeps a hidden label's space so the bet area does not
     * shift.
     */
    private void showView(View v, Boolean doShow){
        if(v != null){
            v.setVisibility(doShow ? VISIBLE : INVISIBLE);
        }
    }

    @Override
    public void highlight(GameResult res) {
        // Any other GameResult type throws ClassCastException here. Each setButtonState key goes
        // with one result flag, and the payout labels are updated only after all five buttons.
        BaccaratResult bres = ((BaccaratResult) res);
        setButtonState("1", bres.isBanker());
        setButtonState("2", bres.isPlayer());
        setButtonState("3", bres.isTie());
        setButtonState("4", bres.isBankerPair());
        setButtonState("5", bres.isPlayerPair());
        showSuper98Payout(bres);
    }

    @Override
    public void initLayout(int w, int h, Boolean firstInitiated)
    {
        // The first call registers the five buttons and creates chipsHolder. Later calls only
        // re-lay out that holder, so a call with firstInitiated true must come first.
        if (firstInitiated) {
            addBetType(betBanker);
            addBetType(betPlayer);
            addBetType(betTie);
            addBetType(betBankerPair);
            addBetType(betPlayerPair);

            RelativeLayout.LayoutParams layoutParams =
                    new RelativeLayout.LayoutParams(mainLayout.getWidth(), mainLayout.getHeight());
            chipsHolder = new RelativeLayout(getContext());
            mainLayout.addView(chipsHolder, layoutParams);
            // Places the holder at once over the whole main layout, for example from 0,0 to
            // 600,200 for a 600x200 layout, instead of waiting for a layout pass.
            chipsHolder.layout(0, 0, mainLayout.getWidth(), mainLayout.getHeight());
        }
        else {
            chipsHolder.layout(0, 0, mainLayout.getWidth(), mainLayout.getHeight());
        }

    }

    @Override
    protected void onLayoutHandler(boolean changed, int left, int top, int right, int bottom) {
        // Passes false, so a layout change resizes the holder without registering the buttons
        // again.
        if (changed) initLayout(mainLayout.getWidth(), mainLayout.getHeight(),false);
    }

    @Override
    protected int getLayout() {
        return R.layout.view_good_road_baccarat_betarea;
    }

    public void setLayoutStudio(Integer studioId, boolean remindersPayoutFlagVisible) {
        int betAreaId = Configuration.getStudioAsset("drawable", "betarea_btn_bg_baccarat_player", studioId);
        betPlayer.setBackgroundResource(betAreaId);
        betPlayerPair.setBackgroundResource(betAreaId);

        betAreaId = Configuration.getStudioAsset("drawable", "betarea_btn_bg_baccarat_tie", studioId);
        betTie.setBackgroundResource(betAreaId);

        betAreaId = Configuration.getStudioAsset("drawable", "betarea_btn_bg_baccarat_banker", studioId);
        betBanker.setBackgroundResource(betAreaId);
        betBankerPair.setBackgroundResource(betAreaId);

        // When true, the flag is hidden completely. Otherwise only studios 2 and 3 recolour its
        // text, and other studios keep its current colour.
        if (remindersPayoutFlagVisible) {
            payoutFlag.setVisibility(GONE);
        } else {

            if (studioId == 2) {
                payoutFlag.setTextColor(getResources().getColor(R.color.payout_green));
            } else if (studioId == 3) {
                payoutFlag.setTextColor(getResources().getColor(R.color.payout_betarea_theme3));
            }
        }
    }

    /**
     * Sets the starting state that the next highlight refines. True shows all five super labels
     * and hides the regular pair and tie labels; false does the reverse. Player and banker have no
     * regular label.
     */
    @Override
    public void showPayout(Boolean show){
        isSuperPayoutVisible = show;
        showView(betPlayerSuperPayoutText, show);
        showView(betBankerSuperPayoutText, show);

        showView(betPlayerPairSuperPayoutText, show);
        showView(betPlayerPairPayoutText, !show);

        showView(betBankerPairSuperPayoutText, show);
        showView(betBankerPairPayoutText, !show);

        showView(betTieSuperPayoutText, show);
        showView(betTiePayoutText, !show);
    }
}
