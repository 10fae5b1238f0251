/*
 * Baccarat variant with a logo and a dice image that show the round's power-up. showPowerup shows
 * the dice drawable for values 1–12 and plays a sound unless the good road is showing. For 8 or 9
 * it also selects the logo and shows the bet area payout. init and startBet call it with -1, which
 * hides the dice and clears the logo and payout.
 */
package gameplay.casinomobile.controls;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import gameplay.casinomobile.R;
import gameplay.casinomobile.controls.betarea.BaccaratSuper98BetArea;
import gameplay.casinomobile.controls.media.SoundManager;
import gameplay.casinomobile.domains.GameInfo;
import gameplay.casinomobile.events.EventShowPayout;
import gameplay.casinomobile.games.BaccaratTypes;
import gameplay.casinomobile.utils.Configuration;

public class BaccaratSuper98Game extends BaccaratGame {
    @BindView(R.id.super98_logo) public ImageView logo;
    @BindView(R.id.super98_dice) public ImageView dice;

    public BaccaratSuper98Game(Context context, int tableId) {
        super(context, tableId);
    }

    @Override
    protected GameInfo createGameInfo(int tableId) {
        BaccaratTypes types = new BaccaratTypes();
        return new GameInfo(types, tableId, 101);
    }

    @Override
    public void init() {
        super.init();
        // -1 is outside 1–12, so the dice is hidden and the logo and payout are reset.
        showPowerup(-1);
    }

    @OnClick(R.id.logo_container)
    public void onLogoClicked(View view) {
        mBus.post(new EventShowPayout(view));
    }

    @Override
    protected void setupBetAreas() {
        // The Super98 cast lets showPowerup call showPayout, and a different bet area type throws
        // here.
        ba = (BaccaratSuper98BetArea) betArea;
        setupBetArea();

        // Portrait uses a different logo drawable.
        if(!Configuration.landscapeOrientation()) {
            logo.setImageResource(R.drawable.super98_logo_port_green);
        }
    }

    @Override
    public void showPowerup(int powerup) {

        // The logo selection and payout are cleared first, so every call starts unselected and
        // only 8 or 9 turns them back on.
        logo.setSelected(false);
        ((BaccaratSuper98BetArea) ba).showPayout(false);

        if(powerup >= 1 && powerup <= 12) {
            Resources resources = getResources();
            // The drawable is found by name, e.g. 5 → "colordice_dice5"; getIdentifier returns 0
            // when no such drawable exists.
            int diceImage = resources.getIdentifier("colordice_dice" + powerup, "drawable", getContext().getPackageName());

            dice.setImageResource(diceImage);
            dice.setVisibility(View.VISIBLE);
            // 8 or 9 plays the super98 sound and shows the payout; other values play the dice
            // sound. Sounds are skipped while the good road shows, but the payout and logo still
            // update.
            if(powerup == 8 || powerup == 9) {
                if (!Configuration.isGoodRoadShowing())
                    SoundManager.play(R.raw.sfx_super98);
                ((BaccaratSuper98BetArea) ba).showPayout(true);
                logo.setSelected(true);
            } else if (!Configuration.isGoodRoadShowing()) {
                SoundManager.play(R.raw.sfx_super98_dice);
            }

        } else {
            dice.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void startBet() {
        super.startBet();
        showPowerup(-1);
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_baccarat_super98;
    }
}
