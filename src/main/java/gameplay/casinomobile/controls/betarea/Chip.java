/*
 * Image button that shows one chip denomination, with its picture looked up by name among the
 * app's drawables. CHIPS lists every accepted denomination from largest to smallest: available
 * checks values against it, and ChipsPile walks it in that order to break an amount into chips.
 * The measured size is fixed at construction, either from a caller's dp size or from the app's
 * default chip size. showBackground toggles an animated selection background.
 */
package gameplay.casinomobile.controls.betarea;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.widget.ImageButton;

import gameplay.casinomobile.R;
import gameplay.casinomobile.utils.Configuration;

import java.math.BigDecimal;
import java.util.Locale;

public class Chip extends ImageButton {

    private final static String TAG = "Chip";

    /**
     * The order matters, because ChipsPile relies on largest-first for its greedy split.
     */
    public final static double[] CHIPS = new double[]{
            100000000, 50000000, 10000000,
            5000000, 1000000, 500000, 100000,
            50000, 10000, 5000, 1000, 500,
            100, 50, 25, 10,
            5, 1, 0.5, 0.1,
    };

    /**
     * In dp; converted to pixels only when setSize is true.
     */
    private int chipSize = 60;

    private int resourceId;

    private AnimationDrawable animation;

    private int size;

    public BigDecimal value;

    public Chip(Context context, double value) {
        super(context);
        initialize(context, value, false);
    }

    public Chip(Context context, double value, boolean setSize) {
        super(context);
        initialize(context, value, setSize);
    }

    public Chip(Context context, double value, boolean setSize, int chipSize) {
        super(context);
        this.chipSize = chipSize;
        initialize(context, value, setSize);
    }

    /**
     * Uses exact double comparison, so only values equal to one of the literals in CHIPS pass.
     */
    public static boolean available(double value) {
        for (double v : CHIPS) {
            if (v == value) {
                return true;
            }
        }
        return false;
    }

    private void initialize(Context context, double value, boolean setSize) {
        // new BigDecimal(double) keeps the exact binary value, so a 0.1 chip holds slightly more
        // than one tenth.
        this.value = new BigDecimal(value);
        String dimen = nameOf(value, setSize);

        // getIdentifier returns 0 when no drawable has that name.
        resourceId = context.getResources().getIdentifier(
                dimen
                , "drawable",
                context.getPackageName());

        if (resourceId == 0)
            String.format("invalidate value(%s) of chip", value);

        setImageResource(resourceId);
        setBackgroundColor(Color.TRANSPARENT);

        // With setSize the image scales to fit the given size; otherwise it is centred at its
        // natural size inside the default size.
        if (setSize) {
            setAdjustViewBounds(true);
            size = Configuration.toPixels(chipSize);
        } else {
            setScaleType(ScaleType.CENTER);
            size = Configuration.toPixels(
                    getResources().getInteger(R.integer.default_chip_size));
        }
    }

    /**
     * Whole values print as integers, and fractions swap the dot for an underscore: 100 gives
     * chip100_off and 0.5 gives chip0_5_off.
     */
    private String nameOf(double chipValue, boolean setSize) {
        String resourceName = "";

        int chipVal = (int) chipValue;

        if (chipValue == chipVal)
            resourceName =
                    String.format(Locale.US,
                            "chip" +
                                    "%d"
                                    + "_off", chipVal);
        else {
            resourceName =
                    "chip" +
                            String.format("%s"
                                    + "_off", chipValue)
                                    .replace(".", "_");
        }
        return resourceName;
    }

    @Override
    public Drawable getDrawable() {
        return getContext().getResources().getDrawable(resourceId);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Both dimensions always use the precomputed size, and the parent's measure specs are
        // ignored.
        setMeasuredDimension(size, size);
    }

    public void showBackground(Boolean highlight) {
        if (highlight) {
            setBackgroundResource(R.drawable.chip_selection_animation);
            // The cast assumes the selection resource is an animation list.
            animation = (AnimationDrawable) getBackground();
            animation.start();
        } else {
            setBackgroundResource(0);
            animation = null;
        }
    }
}
