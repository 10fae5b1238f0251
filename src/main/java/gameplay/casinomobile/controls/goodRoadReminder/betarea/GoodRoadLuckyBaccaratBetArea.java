/*
 * Shows the Lucky Baccarat bet area of the good-road reminder, with five bet buttons lit to match
 * a LuckyBaccaratResult. initLayout registers the buttons and creates a chip holder over the main
 * layout. onLayoutHandler re-lays out that holder on layout changes, and getLayout names the
 * layout resource.
 */
package gameplay.casinomobile.controls.goodRoadReminder.betarea;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;

import gameplay.casinomobile.R;
import gameplay.casinomobile.controls.betarea.BetAreaOptimize;
import gameplay.casinomobile.domains.GameResult;
import gameplay.casinomobile.domains.LuckyBaccaratResult;

public class GoodRoadLuckyBaccaratBetArea extends BetAreaOptimize {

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

    public GoodRoadLuckyBaccaratBetArea(Context context, AttributeSet attrs) {
        super(context, attrs);
        chipSize = 35;
    }

    @Override
    public void highlight(GameResult res) {
        // The keys here are letters, not the digits used by the other areas: "A" banker, "B"
        // player, "C" tie, "T" banker pair, "S" player pair. Any other result type throws
        // ClassCastException.
        LuckyBaccaratResult bres = ((LuckyBaccaratResult) res);
        setButtonState("A", bres.isBanker());
        setButtonState("B", bres.isPlayer());
        setButtonState("C", bres.isTie());
        setButtonState("T", bres.isBankerPair());
        setButtonState("S", bres.isPlayerPair());
    }

    @Override
    public void initLayout(int w, int h, Boolean firstInitiated)
    {
        // Only the true branch creates chipsHolder; the else branch moves the holder from an
        // earlier call.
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
            chipsHolder.layout(0, 0, mainLayout.getWidth(), mainLayout.getHeight());
        }
        else {
            chipsHolder.layout(0, 0, mainLayout.getWidth(), mainLayout.getHeight());
        }

    }

    @Override
    protected int getLayout() {
        return R.layout.view_good_road_lucky_baccarat_betarea;
    }

    @Override
    protected void onLayoutHandler(boolean changed, int left, int top, int right, int bottom) {
        // Passes false, so a layout change only resizes the holder.
        if (changed) initLayout(mainLayout.getWidth(), mainLayout.getHeight(),false);
    }
}
