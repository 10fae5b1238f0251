/*
 * Shows a color dice result in landscape as three dice images that fade in one after another,
 * followed by the total in a color picked by small, big or tie. It reuses container, dices,
 * totalPoint, reset and animateDice from SicboDices, supplying its own layout.
 */
package gameplay.casinomobile.controls.basic;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import gameplay.casinomobile.R;
import gameplay.casinomobile.domains.ColordiceResult;
import gameplay.casinomobile.domains.GameResult;
import gameplay.casinomobile.utils.Configuration;

import java.util.Hashtable;

public class ColordiceDices extends SicboDices {
    public ColordiceDices(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    @Override
    protected Integer getLayout() {
        return R.layout.view_colordice_virtual_desk;
    }

    @Override
    public void show(GameResult gameResult) {
        // In portrait it returns before reset, so earlier dice stay untouched.
        if (!Configuration.landscapeOrientation()) {
            return;
        }
        ColordiceResult result = (ColordiceResult) gameResult;
        reset();
        int delay = 500;
        for (int i = 0; i < 3; i++) {
            // The drawable name is built from each die value; a die of 4 looks up colordice_dice4.
            int resID = getResources().getIdentifier("colordice_dice" + result.getDice(i), "drawable", getContext().getPackageName());
            ImageView imageView = new ImageView(getContext());
            imageView.setImageResource(resID);
            imageView.setAlpha(0f);
            container.addView(imageView);

            Hashtable<Integer, ImageView> dices = this.dices;
            dices.put(i + 1, imageView);
            // Each die adds 200 ms, so the dice appear at 700, 900 and 1100 ms. The total reuses
            // the last delay, 1100 ms, and fades in together with the third die.
            delay += 200;
            final int pos = i + 1;
            postDelayed(new Runnable() {
                @Override
                public void run() {
                    animateDice(pos);
                }
            }, delay);
        }

        // At most one color is applied. If none of small, big or tie holds, the text keeps its
        // previous color.
        if (result.small()) {
            totalPoint.setTextColor(getResources().getColor(R.color.player));
        } else if (result.big()) {
            totalPoint.setTextColor(getResources().getColor(R.color.banker));
        } else if (result.tie()) {
            totalPoint.setTextColor(getResources().getColor(R.color.tie));
        }
        totalPoint.setAlpha(0f);
        totalPoint.setText(result.total + "");
        postDelayed(new Runnable() {
            @Override
            public void run() {
                totalPoint.animate().alpha(1f).setDuration(300).start();
            }
        }, delay);
    }
}
