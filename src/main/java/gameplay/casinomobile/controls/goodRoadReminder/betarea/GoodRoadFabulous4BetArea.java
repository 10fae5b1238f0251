/*
 * Shows the Fabulous 4 bet area of the good-road reminder: seven bet buttons lit to match a
 * Fabulous4Result. initLayout registers the buttons and builds a chip holder over the main layout.
 * onLayoutHandler re-lays out that holder when the layout changes, and getLayout names the layout
 * resource. Unlike the baccarat area, it has no payout labels or studio styling.
 */
package gameplay.casinomobile.controls.goodRoadReminder.betarea;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;

import gameplay.casinomobile.R;
import gameplay.casinomobile.controls.betarea.BetAreaOptimize;
import gameplay.casinomobile.domains.Fabulous4Result;
import gameplay.casinomobile.domains.GameResult;

public class GoodRoadFabulous4BetArea extends BetAreaOptimize {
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
    @BindView(R.id.bet_player_fabulous4)
    public ImageView betPlayerFabulous4;
    @BindView(R.id.bet_banker_fabulous4)
    public ImageView betBankerFabulous4;

    public GoodRoadFabulous4BetArea(Context context, AttributeSet attrs) {
        super(context, attrs);
        chipSize = 35;
    }

    @Override
    public void highlight(GameResult res) {
        // Any other result type throws ClassCastException. Keys "1" to "7" each go with one flag;
        // the last two are the banker and player Fabulous 4 bets.
        Fabulous4Result bres = ((Fabulous4Result) res);
        setButtonState("1", bres.isBanker());
        setButtonState("2", bres.isPlayer());
        setButtonState("3", bres.isTie());
        setButtonState("4", bres.isBankerPair());
        setButtonState("5", bres.isPlayerPair());
        setButtonState("6", bres.isBankerFabulous4());
        setButtonState("7", bres.isPlayerFabulous4());
    }

    @Override
    public void initLayout(int w, int h, Boolean firstInitiated)
    {
        // Registers the buttons in the same order as highlight's flags. The else branch assumes an
        // earlier call with true created chipsHolder.
        if (firstInitiated) {
            addBetType(betBanker);
            addBetType(betPlayer);
            addBetType(betTie);
            addBetType(betBankerPair);
            addBetType(betPlayerPair);
            addBetType(betBankerFabulous4);
            addBetType(betPlayerFabulous4);

            RelativeLayout.LayoutParams layoutParams =
                    new RelativeLayout.LayoutParams(mainLayout.getWidth(), mainLayout.getHeight());
            chipsHolder = new RelativeLayout(getContext());
            mainLayout.addView(chipsHolder, layoutParams);
            chipsHolder.layout(0, 0, mainLayout.getWidth(), mainLayout.getHeight());
        }
        else {
            chipsHolder.layout(0, 0, mainLayout.getWidth(), mainLayout.getHeight());
        }

    }

    @Override
    protected void onLayoutHandler(boolean changed, int left, int top, int right, int bottom) {
        // Passes false so a layout change never registers the seven buttons a second time.
        if (changed) initLayout(mainLayout.getWidth(), mainLayout.getHeight(),false);
    }

    @Override
    protected int getLayout() {
        return R.layout.view_good_road_fabulous4_betarea;
    }

}
