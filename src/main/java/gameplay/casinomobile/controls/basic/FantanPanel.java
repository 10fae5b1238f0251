/*
 * Shows a bead-board total for a fan-tan style table: card values arrive per position, are summed,
 * and light up beads in a 16-column grid of 4 beads each. The constructor inflates a
 * theme-dependent layout, and getLayout also picks the bead images and label colour that init
 * later uses to build the grid. init must run before add, remove or clear, since only init fills
 * the bead and label tables. add stores a value and, after a 4-second delay, updateTotal re-sums
 * positions 1 to 12 and updateBead redraws the visible window of beads. showPowerup separately
 * shows a dice image and plays a sound on 8 or 9.
 */
package gameplay.casinomobile.controls.basic;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import gameplay.casinomobile.R;
import gameplay.casinomobile.controls.media.SoundManager;
import gameplay.casinomobile.domains.Card;
import gameplay.casinomobile.utils.Configuration;

import java.util.Hashtable;

public class FantanPanel extends RelativeLayout
{
    @BindView(R.id.container) public RelativeLayout container;
    @BindView(R.id.total_label) public TextView total_label;
    @BindView(R.id.total) public TextView total_txt;
    public ImageView logo;
    public ImageView dice;

    /**
     * Sum of the shown values for positions 1 to 12, recomputed by updateTotal.
     */
    protected int total = 0;
    /**
     * Count of beads already lit before the current update; beads with a higher index fade in up
     * to total.
     */
    protected int currentTotal = 0;
    protected int groupSize = 4;
    protected int beadSlots = 64;
    protected int totalBeads = 144;
    /**
     * Integer division runs before ceil, so this is 64 / 4 = 16 columns on screen.
     */
    protected int groupSlots = (int) Math.ceil(beadSlots / groupSize);
    /**
     * 144 / 4 = 36 groups overall, so the visible 16-column window can shift by up to 20 groups.
     */
    protected int totalGroups = (int) Math.ceil(totalBeads / groupSize);
    protected int beadColor = 0;
    protected int offsetX = 2;
    protected int offsetY = 5;
    protected int space = 12;
    /**
     * Wait in milliseconds between add storing a value and the board showing it.
     */
    protected long delay_mills = 4000;
    protected String beadOn;
    protected String beadOFF;

    /**
     * Keys "bead1" to "bead64" (only the "on" images), filled by init.
     */
    protected Hashtable<String, ImageView> mBeadList;
    /**
     * Keys "txt1" to "txt16", one label per column, filled by init.
     */
    protected Hashtable<String, TextView> mTextList;
    /**
     * Latest value stored per position by add or remove; it reaches the display only once
     * updateTotal copies it.
     */
    protected Hashtable<Integer, Integer> result;
    /**
     * Values actually counted in total; updateTotal copies one position across at a time.
     */
    protected Hashtable<Integer, Integer> displayResult;

    public FantanPanel(Context context, AttributeSet attrs)
    {
        super(context, attrs);

        inflate(context, getLayout(), this);
        ButterKnife.bind(this);

        mBeadList = new Hashtable<>();
        mTextList = new Hashtable<>();
        result = new Hashtable<>();
        displayResult = new Hashtable<>();

        logo = (ImageView) findViewById(R.id.super98_logo);
        dice = (ImageView) findViewById(R.id.dice);

    }

    private void animateTotal() {

        if(currentTotal < total) {
            postDelayed(new Runnable() {
                @Override
                public void run() {
                    total_txt.setText(""+(currentTotal ++));
                    animateTotal();
                }
            }, 1);
        } else {
            total_txt.setText(""+total);
        }


    }

    /**
     * Slides the 16-column window so the total stays in view, e.g. total 100 gives offset (100 -
     * 48) / 4 = 13, so columns show 56 to 116. Below 48 the integer division gives 0 or a negative
     * number, which is clamped to 0; the offset tops out at 36 - 16 = 20.
     */
    private void updateBead()
    {
        // calculate the offset
        int offset = (int)Math.ceil( (total - 48) / 4 );

        if (offset < 0)
            offset = 0;
        else if (offset > totalGroups - groupSlots)
            offset = totalGroups - groupSlots;

        // Grows by 20 ms per newly lit bead, so new beads fade in one after another.
        int delay = 0;
        for (int i = 1; i <= groupSlots; i ++) {
            for (int j = 1; j <= groupSize; j++) {
                ImageView bead = mBeadList.get("bead" + ((i - 1) * groupSize + j));
                // Bead number the slot stands for after the shift, e.g. offset 13, column 1, row 1
                // gives 53.
                int index = ((offset + i - 1) * groupSize + j);

                if (index <= currentTotal) {
                    bead.setAlpha(1f);
                } else if (index <= total) {
                    // Beads above currentTotal but within total are the new ones and get the
                    // staggered 500 ms fade.
                    delay += 20;
                    bead.setAlpha(0f);
                    bead.animate().alpha(1).setDuration(500).setStartDelay(delay).start();
                } else {
                    bead.setAlpha(0f);
                }
            }

            TextView text = mTextList.get("txt" + i);
            // Column label is the highest bead number in that column; it turns white once total
            // reaches it.
            int number = (offset + i) * groupSize;
            text.setText("" + number );
            if (number <= total)
            {
                text.setTextColor(getContext().getResources().getColor(R.color.white));
            } else
            {
                text.setTextColor(getContext().getResources().getColor(beadColor));
            }
        }
    }

    /**
     * Copies only the given position into the displayed values, then re-sums keys 1 to 12; keys
     * outside that range are stored but never counted.
     */
    private void updateTotal(int pos)
    {
        if (result.containsKey(pos)) {
            displayResult.put(pos, result.get(pos));
        }

        total = 0;

        for (int i = 1; i <= 12; i ++) {
            if (displayResult.containsKey(i)) {
                total += displayResult.get(i);
            }
        }

        // When the total drops (e.g. after remove), lowering currentTotal hides beads above the
        // new total instead of leaving them lit.
        if (currentTotal > total) {
            currentTotal = total;
        }

        total_txt.setText("" + total);
    }

    /**
     * pos is read later inside the Runnable, so it must stay effectively final.
     */
    public void add(int pos, String cardText)
    {
        // Marks everything up to the current total as already shown, so only the increase animates
        // after the delay.
        currentTotal = total;
        Card card = new Card(cardText);
        result.put(pos, card.getValue());
        postDelayed(new Runnable() {
            @Override
            public void run() {
                updateTotal(pos);
                updateBead();
            }
        }, delay_mills);
    }

    /**
     * Needs init to have run; it blanks every bead, puts labels back to 4, 8 … 64 and empties both
     * value tables.
     */
    public void clear()
    {
        // reset UI
        for (int i = 1; i <= groupSlots; i ++)
        {
            TextView text = mTextList.get("txt" + i);
            text.setText("" + i * 4);
            text.setTextColor(getContext().getResources().getColor(beadColor));
            for (int j = 1; j <= 4; j ++)
            {
                ImageView bead = mBeadList.get("bead" + ((i - 1) * 4 + j));
                bead.setAlpha(0f);
            }
        }

        result = new Hashtable<>();
        displayResult = new Hashtable<>();
        currentTotal = 0;

        // Position 0 is absent from the new empty tables, so this just sets total to 0 and its
        // text, and updateBead then redraws with offset 0.
        updateTotal(0);
        updateBead();
    }

    /**
     * Called from the constructor; besides returning the layout it sets beadOn, beadOFF and
     * beadColor, which init and the label colouring depend on.
     */
    protected Integer getLayout()
    {
        beadOn = "fantan_bead_on";

        if (Configuration.newTheme()) {
           beadColor = R.color.bead_green;
           beadOFF = "fantan_bead_off_green";
           return R.layout.view_fantan_panel_green;
       }
       else {
           beadColor = R.color.bead_blue;
           beadOFF = "fantan_bead_off";
           return R.layout.view_fantan_panel;
       }
    }

    /**
     * Builds 16 columns, 2 dp from the left and 12 dp apart, each with 4 bead slots stacked 5 dp
     * apart from a 1 dp top margin and a label under them.
     */
    public void init()
    {
        int bead_left_margin = Configuration.toPixels(offsetX);
        for (int i = 1; i <= groupSlots; i ++) {
            int bead_top_margin = Configuration.toPixels(1);

            for (int j = 1; j <= 4; j ++) {
                int resID = getResources().getIdentifier(beadOn, "drawable", getContext().getPackageName());
                ImageView bead = new ImageView(getContext());
                bead.setImageResource(resID);
                bead.setPadding(0, 0, 0, 0);
                bead.setScaleType(ImageView.ScaleType.FIT_XY); // Will maximize the size of your image to display. Image will lose aspect ratio to fill view
                bead.setAlpha(0f);

                int resID2 = getResources().getIdentifier(beadOFF, "drawable", getContext().getPackageName());
                ImageView beadOnSmall = new ImageView(getContext());
                beadOnSmall.setImageResource(resID2);
                beadOnSmall.setPadding(0, 0, 0, 0);
                beadOnSmall.setScaleType(ImageView.ScaleType.FIT_XY); // Will maximize the size of your image to display. Image will lose aspect ratio to fill view

                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.WRAP_CONTENT,
                        RelativeLayout.LayoutParams.WRAP_CONTENT
                );
                params.leftMargin = bead_left_margin;
                params.topMargin = bead_top_margin;

                // The "off" image is added first so the "on" image added next sits on top of it at
                // the same spot; fading the "on" image lights the bead.
                container.addView(beadOnSmall, params);
                container.addView(bead, params);
                bead_top_margin += Configuration.toPixels(offsetY);

                // Keys run 1 to 64 column by column, matching the slot numbers updateBead uses.
                mBeadList.put("bead" + ((i - 1) * 4 + j), bead);
            }



            // bet area text
            TextView text = new TextView(getContext());
            text.setText("000");
            text.setTextSize(TypedValue.COMPLEX_UNIT_SP,5);
            text.setTextColor(getContext().getResources().getColor(beadColor));
            text.setGravity(Gravity.CENTER); // Will Justify the text in the center.

            RelativeLayout.LayoutParams txtParams = new RelativeLayout.LayoutParams(
                    Configuration.toPixels(14),
                    RelativeLayout.LayoutParams.WRAP_CONTENT
            );
            // 14 dp wide label shifted 3 dp left so it centres under the column; its top is 2 dp
            // below the last bead.
            txtParams.leftMargin = bead_left_margin - Configuration.toPixels(3);
            txtParams.topMargin = bead_top_margin + Configuration.toPixels(2);
            container.addView(text, txtParams);
            text.setText("" + i * 4);
            mTextList.put("txt" + i, text);

            bead_left_margin += Configuration.toPixels(space);
        }
    }

    /**
     * Stores 0 rather than deleting the key, so updateTotal copies the 0 across and drops that
     * position's share right away, with no delay.
     */
    public void remove(int pos)
    {
        result.put(pos, 0);
        updateTotal(pos);
        updateBead();
    }

    public void showPowerup(int dice)
    {
        // Clears the pressed highlight first so it only stays on for 8 or 9.
        logo.setPressed(false);
        // Values outside 1 to 12 hide the dice; in range they load drawable "colordice_dice" plus
        // the number.
        if (dice < 1 || dice > 12) this.dice.setVisibility(View.INVISIBLE);
        else
        {
            int resId = getResources().getIdentifier("colordice_dice" + dice, "drawable", getContext().getPackageName());
            this.dice.setImageResource(resId);
            this.dice.setVisibility(View.VISIBLE);

            if (dice == 8 || dice == 9) {
                SoundManager.play(R.raw.sfx_super98);
                logo.setPressed(true);
            }
        }
    }
}
