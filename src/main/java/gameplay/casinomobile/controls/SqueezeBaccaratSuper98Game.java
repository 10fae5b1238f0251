/*
 * Adds a Super 98 power-up display on top of the squeeze baccarat table. Each round starts with
 * the power-up hidden. showPowerup takes a number from 1 to 12 and shows the matching dice image
 * with a sound effect. Values 8 and 9 also highlight the logo and show the payout on the Super 98
 * bet area. Tapping the logo posts EventShowPayout on the shared bus. Squeeze handling and card
 * opening are inherited unchanged.
 */
package gameplay.casinomobile.controls;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.squareup.otto.Subscribe;

import gameplay.casinomobile.R;
import gameplay.casinomobile.controls.betarea.BaccaratSuper98BetArea;
import gameplay.casinomobile.controls.media.SoundManager;
import gameplay.casinomobile.domains.GameInfo;
import gameplay.casinomobile.events.EventOpenCard;
import gameplay.casinomobile.events.EventShowPayout;
import gameplay.casinomobile.games.BaccaratTypes;
import gameplay.casinomobile.utils.Configuration;

public class SqueezeBaccaratSuper98Game extends SqueezeBaccaratGame {
    @BindView(R.id.super98_logo)
    public ImageView logo;

    @BindView(R.id.super98_dice)
    public ImageView dice;

    public SqueezeBaccaratSuper98Game(Context context, int tableId) {
        super(context, tableId);
    }

    protected GameInfo createGameInfo(int tableId) {
        // Uses a fixed third argument instead of the commission check used by the parent.
        return new GameInfo(new BaccaratTypes(), tableId, 201);
    }

    public void init() {
        super.init();

        // Starts with the dice hidden and no payout shown.
        showPowerup(-1);

        logo.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    mBus.post(new EventShowPayout(view));
                }

                return true;
            }
        });
    }

    @Subscribe
    public void openCardEvent(EventOpenCard event) {
        super.openCardEvent(event);
    }

    protected void setupBetAreas() {
        // ba has to be assigned before setupBetArea and showPowerup use it, so betArea must be a
        // BaccaratSuper98BetArea.
        ba = (BaccaratSuper98BetArea) betArea;

        setupBetArea();

        if (Configuration.newTheme() && !Configuration.landscapeOrientation()) {
            logo.setImageResource(R.drawable.super98_logo_port_green);
        }
    }

    /**
     * Any value outside 1 to 12, such as the -1 used on reset, hides the dice after the logo and
     * payout have been cleared. Sounds are skipped while Configuration reports the good road
     * showing.
     */
    public void showPowerup(int powerup) {
        logo.setSelected(false);

        ba.showPayout(false);

        if (powerup >= 1 && powerup <= 12) {
            // For example, powerup 8 loads drawable colordice_dice8; getIdentifier returns 0 if
            // that drawable does not exist.
            String powerupName = "colordice_dice" + powerup;

            int resId = getResources().getIdentifier(powerupName, "drawable", getContext().getPackageName());

            dice.setImageResource(resId);

            dice.setVisibility(View.VISIBLE);

            dice.getTop();

            if (powerup == 8 || powerup == 9) {
                if (!Configuration.isGoodRoadShowing()) {
                    SoundManager.play(R.raw.sfx_super98);
                }

                ba.showPayout(true);

                logo.setSelected(true);
            } else {
                if (!Configuration.isGoodRoadShowing()) {
                    SoundManager.play(R.raw.sfx_super98_dice);
                }
            }
        } else {
            dice.setVisibility(View.INVISIBLE);
        }
    }

    public void startBet() {
        super.startBet();

        // Clears the previous round's power-up at the start of each betting round.
        showPowerup(-1);
    }

    protected int getLayout() {
        return R.layout.fragment_squeeze_baccarat_super98;
    }
}
