/*
 * Bet area for the Super Three Pictures table, with seven bet views: player win, player pair plus,
 * player three pictures, the same three for banker, and tie. initLayout registers them and creates
 * the chips holder on its first call. Later, onLayoutHandler calls it with false to resize that
 * holder to mainLayout, so the first call must come before any changed layout. highlight maps the
 * seven flags of a SuperThreepicturesResult onto the bet keys.
 */
package gameplay.casinomobile.controls.betarea;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;

import gameplay.casinomobile.R;
import gameplay.casinomobile.domains.GameResult;
import gameplay.casinomobile.domains.SuperThreepicturesResult;

public class SuperThreepicturesBetArea extends BetAreaOptimize {
    @BindView(R.id.bet_playerwin)
    public ImageView betPlayerwin;
    @BindView(R.id.bet_bankerwin)
    public ImageView betBankerwin;
    @BindView(R.id.bet_player_pairplus)
    public ImageView betPlayerPairplus;
    @BindView(R.id.bet_player_3pictures)
    public ImageView betPlayer3pictures;
    @BindView(R.id.bet_banker_3pictures)
    public ImageView betBanker3pictures;
    @BindView(R.id.bet_banker_pairplus)
    public ImageView betBankerPairplus;
    @BindView(R.id.bet_tie)
    public ImageView betTie;

    public SuperThreepicturesBetArea(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected int getLayout() {
        return R.layout.view_super_threepictures_betarea;
    }

    @Override
    protected void onLayoutHandler(boolean changed, int left, int top, int right, int bottom) {
        if (changed) {
            // Uses mainLayout's current size rather than the bounds passed in.
            initLayout(mainLayout.getWidth(), mainLayout.getHeight(), false);
        }
    }

    @Override
    public void highlight(GameResult result) {
        // Any other GameResult type throws ClassCastException. Each flag drives one of the seven
        // bet keys.
        SuperThreepicturesResult lhResult = (SuperThreepicturesResult) result;
        setButtonState("P1", lhResult.player());
        setButtonState("P2", lhResult.playerPairPlus());
        setButtonState("P3", lhResult.playerThreePicture());

        setButtonState("B1", lhResult.banker());
        setButtonState("B2", lhResult.bankerPairPlus());
        setButtonState("B3", lhResult.bankerThreePicture());

        setButtonState("BP", lhResult.tie());
    }

    @Override
    public void initLayout(int width, int height, Boolean isFirstTime) {
        if (isFirstTime) {
            addBetType(betPlayerwin);
            addBetType(betPlayer3pictures);
            addBetType(betPlayerPairplus);

            addBetType(betTie);

            addBetType(betBankerwin);
            addBetType(betBanker3pictures);
            addBetType(betBankerPairplus);

            RelativeLayout.LayoutParams lytPramsChipsHolder = new RelativeLayout.LayoutParams(mainLayout.getWidth(), mainLayout.getHeight());
            chipsHolder = new RelativeLayout(getContext());
            mainLayout.addView(chipsHolder, lytPramsChipsHolder);
            // The holder is also laid out immediately, so it has bounds before the next layout
            // pass.
            chipsHolder.layout(0, 0, mainLayout.getWidth(), mainLayout.getHeight());
        }
        else {
            chipsHolder.layout(0, 0, mainLayout.getWidth(), mainLayout.getHeight());
        }
    }
}
