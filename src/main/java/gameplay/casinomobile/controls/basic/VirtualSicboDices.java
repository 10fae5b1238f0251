/*
 * Shows three dice from a sicbo result over three placeholder views. show zooms the panel in,
 * loads each die image by name, and hides the dice. It then queues three staggered calls on a
 * Handler that drop each die onto its placeholder. exit cancels pending drops, hide zooms the
 * panel out, and scale resizes the placeholders, which dice take on when they are next animated.
 */
package gameplay.casinomobile.controls.basic;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import gameplay.casinomobile.R;
import gameplay.casinomobile.domains.GameResult;
import gameplay.casinomobile.domains.SicboResult;

import java.util.Random;

public class VirtualSicboDices extends RelativeLayout {

    @BindView(R.id.main_layout)
    RelativeLayout mainLayout;

    @BindView(R.id.virtual_dice_place_1)
    ImageView dicePlace1;

    @BindView(R.id.virtual_dice_place_2)
    ImageView dicePlace2;

    @BindView(R.id.virtual_dice_place_3)
    ImageView dicePlace3;

    @BindView(R.id.virtual_dice_1)
    ImageView dice1;

    @BindView(R.id.virtual_dice_2)
    ImageView dice2;

    @BindView(R.id.virtual_dice_3)
    ImageView dice3;

    /**
     * Unscaled placeholder size in pixels, read once from the dimension resource.
     */
    private int dice_width;
    /**
     * Holds the staggered dice drops, so exit can cancel all of them at once.
     */
    private Handler handler;

    private Animation zoomIn;
    private Animation zoomOut;

    public VirtualSicboDices(Context context, AttributeSet attrs) {
        super(context, attrs);
        RelativeLayout.inflate(context, getLayout(), this);
        ButterKnife.bind(this);

        dice_width = getContext().getResources().getDimensionPixelSize(R.dimen.virtual_sicbo_dice_size);
        handler = new Handler();

        zoomIn = AnimationUtils.loadAnimation(getContext(), R.anim.virtual_sicbo_dice_zoom_in);
        zoomOut = AnimationUtils.loadAnimation(getContext(), R.anim.virtual_sicbo_dice_zoom_out);
    }

    /**
     * The die takes its placeholder's layout params, so it lands exactly where the placeholder is.
     * Start offsets range from -100 to 99 px and rotation from -360 to 359 degrees, and each runs
     * back to zero in 300 ms.
     */
    protected void animateDice(ImageView place, ImageView dice) {
        RelativeLayout.LayoutParams lp = (LayoutParams) place.getLayoutParams();
        dice.setLayoutParams(lp);

        // start at a random offset and rotation, then settle onto the place
        Random r = new Random();
        dice.setTranslationX(0 + r.nextInt(200) - 100);
        dice.setTranslationY(0 + r.nextInt(200) - 100);
        dice.setRotation(r.nextInt(720) - 360);

        dice.animate().alpha(1).setDuration(300).start();
        dice.animate().translationY(0).setDuration(300).start();
        dice.animate().translationX(0).setDuration(300).start();
        dice.animate().rotation(0).setDuration(300).start();


    }

    /**
     * Clears every queued callback on the handler, so no die animates after exit.
     */
    public void exit() {
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * Subclasses can override this to inflate another layout with the same view ids.
     */
    protected Integer getLayout() {
        return R.layout.view_sicbo_virtual_dices;
    }

    /**
     * Runs only the zoom-out animation and leaves visibility unchanged; show makes the panel
     * visible again.
     */
    public void hide() {
        mainLayout.startAnimation(zoomOut);
    }

    /**
     * Scales above 1 are clamped to 1, so placeholders never grow past the base size. For example,
     * with a size of 60 px, 0.5 gives 30 px and 1.5 gives 60 px. The int cast truncates fractions.
     */
    public void scale(float scale) {
        if (scale > 1) scale = 1;

        RelativeLayout.LayoutParams lp = (LayoutParams) dicePlace1.getLayoutParams();
        lp.width = (int) (dice_width * scale);
        lp.height = (int) (dice_width * scale);
        dicePlace1.setLayoutParams(lp);

        lp = (LayoutParams) dicePlace2.getLayoutParams();
        lp.width = (int) (dice_width * scale);
        lp.height = (int) (dice_width * scale);
        dicePlace2.setLayoutParams(lp);

        lp = (LayoutParams) dicePlace3.getLayoutParams();
        lp.width = (int) (dice_width * scale);
        lp.height = (int) (dice_width * scale);
        dicePlace3.setLayoutParams(lp);
    }

    /**
     * The result must be a SicboResult, otherwise the cast throws.
     */
    public void show(GameResult result_) {
        if (mainLayout.getVisibility() != VISIBLE) {
            mainLayout.setVisibility(VISIBLE);
        }

        mainLayout.startAnimation(zoomIn);

        SicboResult result = (SicboResult) result_;
        // Die values pick drawables named virtual_sicbo_dice_ plus the value. Each die starts
        // transparent until its drop fades it in.
        int dice = getResources().getIdentifier("virtual_sicbo_dice_" + result.getDice(0), "drawable", getContext().getPackageName());
        dice1.setImageResource(dice);
        dice1.setAlpha(0f);

        dice = getResources().getIdentifier("virtual_sicbo_dice_" + result.getDice(1), "drawable", getContext().getPackageName());
        dice2.setImageResource(dice);
        dice2.setAlpha(0f);

        dice = getResources().getIdentifier("virtual_sicbo_dice_" + result.getDice(2), "drawable", getContext().getPackageName());
        dice3.setImageResource(dice);
        dice3.setAlpha(0f);

        if (handler != null) {
            // The dice land 700, 900 and 1100 ms after show, one every 200 ms.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    animateDice(dicePlace1, dice1);
                }
            }, 700);

            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    animateDice(dicePlace2, dice2);
                }
            }, 900);

            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    animateDice(dicePlace3, dice3);
                }
            }, 1100);
        }


    }

}
