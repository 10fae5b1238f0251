/*
 * Shows three fish-prawn-crab dice and their total, reusing the dice container, animation and
 * total text inherited from SicboDices. In portrait it does nothing; in landscape each die fades
 * in one after another, and the total is coloured by whether the result is a triple, small, or
 * neither.
 */
package gameplay.casinomobile.controls.basic;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import gameplay.casinomobile.R;
import gameplay.casinomobile.domains.FishPrawnCrabResult;
import gameplay.casinomobile.domains.GameResult;
import gameplay.casinomobile.utils.Configuration;

public class FishPrawnCrabDices extends SicboDices {

    public FishPrawnCrabDices(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    /**
     * Expects a FishPrawnCrabResult; any other GameResult fails on the cast.
     */
    @Override
    public void show(GameResult gameResult)
    {
        if(!Configuration.landscapeOrientation()) return;
        FishPrawnCrabResult result = (FishPrawnCrabResult) gameResult;
        // Runs before the new dice are added so this result is not drawn over the previous one.
        reset();
        int delay = 500;

        for (int i = 0; i < 3; i ++) {
            int resId = getResources().getIdentifier("fpc_result_dice" + result.getDice(i) + "_large", "drawable", getContext().getPackageName());
            ImageView dice = new ImageView(getContext());
            dice.setImageResource(resId);
            dice.setAlpha(0f);
            container.addView(dice);

            // Dice are keyed 1 to 3 so animateDice can find each one by position.
            dices.put(i + 1, dice);
            // Dice appear at 700, 900 and 1100 ms; the copy into pos keeps each Runnable on its
            // own die.
            delay += 200; final int pos = i + 1;
            postDelayed(new Runnable()
            {
                @Override
                public void run()
                {
                    animateDice(pos);
                }
            }, delay);
        }

        // Triple is checked first, so a triple gets the tie colour even if it would also count as
        // small.
        if (result.triple())
        {
           totalPoint.setTextColor(getResources().getColor(R.color.tie));
        }
        else if (result.small())
        {
            totalPoint.setTextColor(getResources().getColor(R.color.player));
        }
        else
        {
            totalPoint.setTextColor(getResources().getColor(R.color.banker));
        }

        totalPoint.setAlpha(0);
        totalPoint.setText("" + result.total);
        // Uses the final delay of 1100 ms, so the total fades in as the last die appears.
        postDelayed(new Runnable() {
            @Override
            public void run() {
                totalPoint.animate().alpha(1).setDuration(300).start();
            }
        }, delay);
    }
}
