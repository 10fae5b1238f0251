/*
 * Fabulous 4 bet area. Its seven bet views (banker, player, tie, both pairs and both Fabulous 4
 * bets) are injected by the generated binding class and registered once on first layout. highlight
 * then sets each bet from the round result. A chip overlay sized to mainLayout is created on first
 * load, and onLayoutHandler re-fits the overlay whenever the layout changes.
 */
package gameplay.casinomobile.controls.betarea;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;

import gameplay.casinomobile.R;
import gameplay.casinomobile.domains.Fabulous4Result;
import gameplay.casinomobile.domains.GameResult;

public class Fabulous4BetArea extends BetAreaOptimize {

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

    public Fabulous4BetArea(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected int getLayout() {
        return R.layout.view_fabulous4_betarea;
    }

    @Override
    public void highlight(GameResult result) {
        Fabulous4Result fabulous4Result = (Fabulous4Result)result;

        // The keys map as follows: 1 banker, 2 player, 3 tie, 4 banker pair, 5 player pair, 6
        // banker Fabulous 4, 7 player Fabulous 4. Each key is given its predicate's value every
        // round, not only when it is true.
        setButtonState("1", fabulous4Result.isBanker());
        setButtonState("2", fabulous4Result.isPlayer());
        setButtonState("3", fabulous4Result.isTie());
        setButtonState("4", fabulous4Result.isBankerPair());
        setButtonState("5", fabulous4Result.isPlayerPair());
        setButtonState("6", fabulous4Result.isBankerFabulous4());
        setButtonState("7", fabulous4Result.isPlayerFabulous4());
    }

    @Override
    public void initLayout(int width, int height, Boolean firstLoad) {
        // Only the first call registers bets and creates chipsHolder; the else branch and
        // onLayoutHandler assume that call has already happened.
        if (firstLoad) {
            addBetType(betBanker);
            addBetType(betPlayer);
            addBetType(betTie);
            addBetType(betBankerPair);
            addBetType(betPlayerPair);
            addBetType(betBankerFabulous4);
            addBetType(betPlayerFabulous4);

            RelativeLayout.LayoutParams tempLayoutParams =  new RelativeLayout.LayoutParams(mainLayout.getWidth(), mainLayout.getHeight());
            chipsHolder = new RelativeLayout(getContext());
            mainLayout.addView(chipsHolder, tempLayoutParams);
            // Laying out the overlay immediately gives it mainLayout's bounds before the next
            // layout pass.
            chipsHolder.layout(0, 0, mainLayout.getWidth(), mainLayout.getHeight());
        } else {
            chipsHolder.layout(0, 0, mainLayout.getWidth(), mainLayout.getHeight());
        }
    }

    @Override
    protected void onLayoutHandler(boolean changed, int left, int top, int right, int bottom) {
        if (changed) {
            // Runs only when the view's position or size actually changed, and passes false so the
            // bets are not added again.
            initLayout(mainLayout.getWidth(), mainLayout.getHeight(), false);
        }
    }
}
