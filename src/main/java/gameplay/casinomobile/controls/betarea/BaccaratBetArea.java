/*
 * Baccarat bet area view that supplies its layout resource, registers its ten bet-spot image views
 * with the base class and lights up the spots matching a round result. initLayout with flag true
 * runs the one-time setup and adds a chips holder view across the whole main layout. Later size
 * changes arrive through onLayoutHandler, which only lays out the existing holder again.
 */
package gameplay.casinomobile.controls.betarea;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;

import gameplay.casinomobile.R;
import gameplay.casinomobile.domains.BaccaratResult;
import gameplay.casinomobile.domains.GameResult;
import gameplay.casinomobile.utils.Configuration;

public class BaccaratBetArea extends BetAreaOptimize {


    @BindView(R.id.bet_b_natural8) public ImageView betBNatural8;
    @BindView(R.id.bet_b_natural9) public ImageView betBNatural9;
    @BindView(R.id.bet_p_natural8) public ImageView betPNatural8;
    @BindView(R.id.bet_p_natural9) public ImageView betPNatural9;
    @BindView(R.id.bet_player) public ImageView betPlayer;
    @BindView(R.id.bet_tie) public ImageView betTie;
    @BindView(R.id.bet_banker) public ImageView betBanker;
    @BindView(R.id.bet_player_pair) public ImageView betPlayerPair;
    @BindView(R.id.bet_banker_pair) public ImageView betBankerPair;
    @BindView(R.id.bet_super_six_plus) public ImageView betSuperSix;

    public BaccaratBetArea(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    @Override
    protected int getLayout() {
        // The layout id is resolved by type and name through Configuration.getStudioAsset rather
        // than a fixed R.layout reference.
        return Configuration.getStudioAsset("layout", "view_baccarat_betarea");
    }

    @Override
    public void highlight(GameResult result) {
        // result must be a BaccaratResult, or this cast throws ClassCastException; each string key
        // passed to setButtonState is paired with one result flag.
        BaccaratResult bacResult = (BaccaratResult) result;
        setButtonState("1", bacResult.isBanker());
        setButtonState("2", bacResult.isPlayer());
        setButtonState("3", bacResult.isTie());

        setButtonState("4", bacResult.isBankerPair());
        setButtonState("5", bacResult.isPlayerPair());
        setButtonState("8", bacResult.isBankerNatural8());
        setButtonState("10", bacResult.isBankerNatural9());
        setButtonState("9", bacResult.isPlayerNatural8());
        setButtonState("11", bacResult.isPlayerNatural9());
        setButtonState("12", bacResult.isSuperSixPlus());
    }

    @Override
    public void initLayout(int width, int height, Boolean flag) {
        // True means first-time setup; running it again would add a second holder view to
        // mainLayout.
        if (flag) {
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
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(mainLayout.getWidth(), mainLayout.getHeight());
            chipsHolder = new RelativeLayout(getContext());
            mainLayout.addView(chipsHolder, params);                    // Holder view for the placed chips.
            // Lays the holder out at once at the main layout's current size, so it has bounds
            // before the next layout pass.
            chipsHolder.layout(0, 0, mainLayout.getWidth(), mainLayout.getHeight());
        } else {
            // Relies on chipsHolder having been created by an earlier call with flag true.
            chipsHolder.layout(0, 0, mainLayout.getWidth(), mainLayout.getHeight());
        }

    }


    @Override
    protected void onLayoutHandler(boolean changed, int l, int t, int r, int b) {
        if (changed) {
            // Change by view size.
            initLayout(mainLayout.getWidth(), mainLayout.getHeight(), false);
        }
    }
}
