/*
 * Dragon Tiger bet area. Its seven bet views are injected by the generated binding class,
 * registered once on first layout, and set from each round's result. A chip overlay sized to
 * mainLayout is created on first load, and onLayoutHandler keeps the overlay's bounds in step
 * whenever the layout changes.
 */
package gameplay.casinomobile.controls.betarea;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;

import gameplay.casinomobile.R;
import gameplay.casinomobile.domains.DragonTigerResult;
import gameplay.casinomobile.domains.GameResult;

public class DragonTigerBetArea extends BetAreaOptimize {
    @BindView(R.id.bet_dragon)
    public ImageView betDragon;
    @BindView(R.id.bet_dragoneven)
    public ImageView betDragonEven;
    @BindView(R.id.bet_dragonodd)
    public ImageView betDragonOdd;
    @BindView(R.id.bet_tie)
    public ImageView betTie;
    @BindView(R.id.bet_tiger)
    public ImageView betTiger;
    @BindView(R.id.bet_tigereven)
    public ImageView betTigerEven;
    @BindView(R.id.bet_tigerodd)
    public ImageView betTigerOdd;

    public DragonTigerBetArea(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected int getLayout() {
        return R.layout.view_dragontiger_betarea;
    }

    @Override
    public void highlight(GameResult result) {
        DragonTigerResult dragonTigerResult = (DragonTigerResult)result;
        // The keys map as follows: 1 dragon, 2 tiger, 3 tie, 4 dragon odd, 5 tiger odd, 6 dragon
        // even, 7 tiger even. Every key is passed its predicate's value each round, whether true
        // or false.
        setButtonState("1", dragonTigerResult.isDragon());
        setButtonState("2", dragonTigerResult.isTiger());
        setButtonState("3", dragonTigerResult.isTie());
        setButtonState("4", dragonTigerResult.isDragonOdd());
        setButtonState("6", dragonTigerResult.isDragonEven());
        setButtonState("5", dragonTigerResult.isTigerOdd());
        setButtonState("7", dragonTigerResult.isTigerEven());
    }

    @Override
    public void initLayout(int width, int height, Boolean firstLoad) {
        // The else branch and onLayoutHandler both use the chipsHolder created here, so the first
        // call must pass true.
        if (firstLoad) {
            addBetType(betDragonOdd);
            addBetType(betDragonEven);
            addBetType(betDragon);
            addBetType(betTie);
            addBetType(betTiger);
            addBetType(betTigerOdd);
            addBetType(betTigerEven);

            RelativeLayout.LayoutParams tempLayoutParams =  new RelativeLayout.LayoutParams(mainLayout.getWidth(), mainLayout.getHeight());
            chipsHolder = new RelativeLayout(getContext());
            mainLayout.addView(chipsHolder, tempLayoutParams);
            // Calling layout() directly gives the new overlay its bounds at once, without waiting
            // for the next layout pass.
            chipsHolder.layout(0, 0, mainLayout.getWidth(), mainLayout.getHeight());
        } else {
            chipsHolder.layout(0, 0, mainLayout.getWidth(), mainLayout.getHeight());
        }
    }

    @Override
    protected void onLayoutHandler(boolean changed, int left, int top, int right, int bottom) {
        // Setup re-runs only on a real change, and with firstLoad false, so no bet type is
        // registered twice.
        if (changed) {
            initLayout(mainLayout.getWidth(), mainLayout.getHeight(), false);
        }
    }
}
