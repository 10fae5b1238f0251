/*
 * Extends the roulette bet area with super-number overlays: a fire image and an "N:1" payout label
 * placed over each bet spot named in a JSON payout object. showSuperNumber resets state, stores
 * that object in superapay and calls drawNumber. drawNumber walks the object's fields in order and
 * asks drawSuperNumber to create each overlay, revealing them one after another through delayed
 * runnables. Later initLayout calls run drawNumber again, which then only moves existing overlays
 * to the bet views' new bounds. clear cancels pending reveals and removes all overlays, and exit
 * stops any further drawing.
 */
package gameplay.casinomobile.controls.betarea;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import gameplay.casinomobile.R;
import gameplay.casinomobile.utils.CommonUtils;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;

import org.codehaus.jackson.JsonNode;

public class SuperRouletteBetArea extends RouletteBetArea {

    /**
     * Sits above chipsHolder and below the marker. It holds every overlay view, so clear can
     * remove them in one call.
     */
    private RelativeLayout superNumberHolder;
    /**
     * Holds the overlay pair for each bet key. It stays null until the first showSuperNumber that
     * finds the layout ready, and drawSuperNumber draws nothing while it is null.
     */
    private Hashtable<String, SuperNumber> superNumberViews;
    /**
     * The last payout object, mapping bet key to payout multiple. It is kept so relayouts can
     * redraw, and clear resets it.
     */
    private JsonNode superapay = null;
    private Animation animation;
    /**
     * Reveal runnables still waiting on the view's handler. Each removes itself when it runs, so
     * clear cancels only those that have not fired.
     */
    private final List<Runnable> pendingReveals = new ArrayList<>();
    private boolean isPortrait = true;
    /**
     * Set by exit and never reset. It blocks drawNumber and any late reveal.
     */
    private boolean isGameExit = false;
    private int paddingV;
    private int paddingH;
    private int riseNumberWidth = getContext().getResources().getDimensionPixelSize(R.dimen.roulette_rise_number_width);
    private int riseNumberHeight = getContext().getResources().getDimensionPixelSize(R.dimen.roulette_rise_number_height);
    private int riseNumberBg;
    private int riseNumberColor = getContext().getResources().getColor(R.color.payout_yellow);
    /**
     * An integer resource read as a float and used as a text size in sp units.
     */
    private float riseNumberSize = getContext().getResources().getInteger(R.integer.roulette_rise_number_size);

    public SuperRouletteBetArea(Context context, AttributeSet attrs) {
        super(context, attrs);
        animation = AnimationUtils.loadAnimation(getContext(), R.anim.fade_in_fade_out);
    }

    /**
     * Picks padding and the rise-number background for the current isPortrait. It runs only on the
     * first layout, so these values stay fixed to the orientation seen then.
     */
    private void setupPadding(){
        if(isPortrait){
            paddingH = getContext().getResources().getDimensionPixelSize(R.dimen.roulette_fire_padding_portrait_horizontal);
            paddingV = getContext().getResources().getDimensionPixelSize(R.dimen.roulette_fire_padding_portrait_vertical);
            riseNumberBg = R.drawable.super_roulette_rise_number_portrait_bg;
        } else {
            paddingH = getContext().getResources().getDimensionPixelSize(R.dimen.roulette_fire_padding_landscape_horizontal);
            paddingV = getContext().getResources().getDimensionPixelSize(R.dimen.roulette_fire_padding_landscape_vertical);
            riseNumberBg = R.drawable.super_roulette_rise_number_landscape_bg;
        }
    }

    protected void setUpInitPortrait(Boolean isFirstTime, int buttonWidth, int buttonHeight) {
        // isPortrait is set before setupPadding and before any overlay is drawn, because both read
        // it.
        isPortrait = true;
        if (isFirstTime) {
            setupPadding();
            RelativeLayout.LayoutParams lytPramsChipsHolder = new RelativeLayout.LayoutParams(width, height);
            chipsHolder = new RelativeLayout(getContext());
            mainLayout.addView(chipsHolder, lytPramsChipsHolder);
            superNumberHolder = new RelativeLayout(getContext());
            // Both holders share one full-size params object. superNumberHolder is added second,
            // so overlays draw above chips.
            mainLayout.addView(superNumberHolder, lytPramsChipsHolder);

            // The marker is three buttons wide and tall and starts invisible. It is added last, so
            // it draws above both holders.
            RelativeLayout.LayoutParams lytParamsMarker = new RelativeLayout.LayoutParams(buttonWidth * 3, buttonHeight * 3);
            marker = new ImageView(getContext());
            marker.setEnabled(false);
            marker.setClickable(false);
            marker.setImageResource(R.drawable.roulette_marker);
            mainLayout.addView(marker, lytParamsMarker);
            marker.setVisibility(View.INVISIBLE);
        }
        else {
            // Later calls only move the existing views to the stored width and height, so the
            // first-time call must already have created them.
            mainLayout.layout(0, 0, width, height);
            superNumberHolder.layout(0, 0, width, height);
            chipsHolder.layout(0, 0, width, height);
            marker.layout(0, 0, buttonWidth * 3, buttonHeight * 3);
        }
    }

    @Override
    protected void setUpInitLandscape(Boolean isFirstTime, int buttonWidth, int buttonHeight) {
        isPortrait = false;
        if (isFirstTime) {
            setupPadding();
            RelativeLayout.LayoutParams lytPramsChipsHolder = new RelativeLayout.LayoutParams(width, height);
            chipsHolder = new RelativeLayout(getContext());
            mainLayout.addView(chipsHolder, lytPramsChipsHolder);
            superNumberHolder = new RelativeLayout(getContext());
            mainLayout.addView(superNumberHolder, lytPramsChipsHolder);

            RelativeLayout.LayoutParams lytParamsMarker = new RelativeLayout.LayoutParams(buttonWidth * 3, buttonHeight * 3);
            marker = new ImageView(getContext());
            marker.setEnabled(false);
            marker.setClickable(false);
            marker.setImageResource(R.drawable.roulette_marker);
            mainLayout.addView(marker, lytParamsMarker);
            marker.setVisibility(View.INVISIBLE);
        }
        else {
            // Relayout reuses the views made on the first call and sizes both holders to the
            // stored width and height.
            superNumberHolder.layout(0,0,width,height);
            chipsHolder.layout(0,0,width,height);
            marker.layout(0, 0, buttonWidth * 3, buttonHeight * 3);
        }
    }

    private void drawSuperNumber(final ImageView betView, String key, int payout, long delay ) {
        // Does nothing until showSuperNumber has created the map and the first layout has created
        // the holder.
        if (superNumberViews != null && superNumberHolder != null) {
            // A new key creates its fire image and payout label at the bet view's top-left. A
            // known key, reached again through initLayout, only repositions them.
            if (!superNumberViews.containsKey(key)) {
                RelativeLayout.LayoutParams betSuperNumberLytParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                betSuperNumberLytParams.leftMargin = betView.getLeft();
                betSuperNumberLytParams.topMargin = betView.getTop();
                final ImageView betSuperNumber = getViewSuperNumber(key);

                RelativeLayout.LayoutParams betSuperLytParams = new RelativeLayout.LayoutParams(riseNumberWidth, riseNumberHeight);
                betSuperLytParams.leftMargin = betView.getLeft();
                betSuperLytParams.topMargin = betView.getTop();
                final TextView betSuperPayout = getViewSuperLayout();

                superNumberHolder.addView(betSuperNumber, betSuperNumberLytParams);
                superNumberHolder.addView(betSuperPayout, betSuperLytParams);

                superNumberViews.put(key, new SuperNumber(betSuperNumber, betSuperPayout));

                // A payout of 35 shows as 35:1.
                betSuperPayout.setText(payout + ":1");
                // A nonzero delay hides both views and posts a runnable that shows them later,
                // unless exit has happened in the meantime. A zero delay leaves them visible at
                // once.
                if (delay != 0) {
                    betSuperNumber.setVisibility(View.INVISIBLE);
                    betSuperPayout.setVisibility(View.INVISIBLE);
                    Runnable reveal = new Runnable() {
                        public void run() {
                            // Removed first, so clear no longer tries to cancel a runnable that
                            // has already run.
                            pendingReveals.remove(this);
                            if (!isGameExit) {
                                betSuperNumber.setVisibility(View.VISIBLE);
                                betSuperPayout.setVisibility(View.VISIBLE);
                                betSuperPayout.setAnimation(animation);
                            }
                        }
                    };
                    pendingReveals.add(reveal);
                    postDelayed(reveal, delay);
                }else{
                    betSuperPayout.setAnimation(animation);
                }
            } else {
                SuperNumber superNumber = superNumberViews.get(key);
                // The fire image extends past the bet view by paddingH on each side and by
                // paddingV top and bottom. For a 100x60 view with paddings 10 and 8, it spans
                // 120x76.
                superNumber.superNumberView.layout(betView.getLeft() - paddingH,
                        betView.getTop() - paddingV,
                        betView.getLeft() + betView.getWidth() + paddingH,
                        betView.getTop() + betView.getHeight() + paddingV);
                // Centers the label on the bet view: a 100-pixel view and a 60-pixel label give
                // marginLeft 20. A label wider than the view gets a negative margin and overhangs
                // both sides equally.
                int marginLeft = (betView.getWidth() - riseNumberWidth) / 2;
                int marginTop = (betView.getHeight() - riseNumberHeight) / 2;
                superNumber.superNumberPayout.layout(betView.getLeft() + marginLeft,
                        betView.getTop() + marginTop,
                        betView.getLeft() + marginLeft + riseNumberWidth,
                        betView.getTop() + marginTop + riseNumberHeight);
            }
        }
    }

    private ImageView getViewSuperNumber(String key) {
        ImageView imageView = new ImageView(getContext());
        imageView.setEnabled(false);
        imageView.setClickable(false);
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        imageView.setBackgroundResource(riseNumberBg);
        // Glide loads the fire drawable into the image, while the background holds the
        // orientation's rise-number frame.
        Glide.with(getContext()).load(Integer.valueOf(getSuperFireDrawable(key))).into(imageView);
        return imageView;
    }

    private int getSuperFireDrawable(String key) {
        if (isPortrait) {
            // Only key F0 gets the zero variant; every other key uses the plain fire image for the
            // orientation.
            if ("F0".equals(key)) {
                return R.drawable.super_fire_zero_port;
            }
            return R.drawable.super_fire_port;
        }
        if ("F0".equals(key)) {
            return R.drawable.super_fire_zero_land;
        }
        return R.drawable.super_fire_land;
    }

    private TextView getViewSuperLayout() {
        TextView betSuperLayout = new TextView(getContext());
        betSuperLayout.setEnabled(false);
        betSuperLayout.setClickable(false);
        betSuperLayout.setTextColor(riseNumberColor);
        betSuperLayout.setTypeface(null, Typeface.BOLD);
        betSuperLayout.setTextSize(TypedValue.COMPLEX_UNIT_SP, riseNumberSize);
        betSuperLayout.setGravity(Gravity.CENTER);
        betSuperLayout.setSingleLine(true);
        return betSuperLayout;
    }

    public void clear() {
        // Cancels every queued reveal, so none can show a view after the overlays are removed.
        for (Runnable reveal : pendingReveals) {
            removeCallbacks(reveal);
        }
        pendingReveals.clear();
        superapay = null;
        if(superNumberViews != null){
            // Animations are cleared on each label before the map and the holder are emptied.
            for (String key:superNumberViews.keySet()) {
                TextView superNumberPayout = superNumberViews.get(key).superNumberPayout;
                if (superNumberPayout != null) {
                    superNumberPayout.clearAnimation();
                }
            }
            superNumberViews.clear();
        }
        if(superNumberHolder!=null){
            superNumberHolder.removeAllViews();
        }
    }

    @Override
    public void exit() {
        super.exit();
        // The flag is set before clear and is never reset, so later showSuperNumber calls store
        // data but draw nothing.
        isGameExit = true;
        clear();
    }

    @Override
    public void initLayout(int width, int height, Boolean isFirstTime) {
        // After the base layout, redraws or repositions overlays for the stored payout object, so
        // they follow the bet views whenever the layout changes.
        super.initLayout(width, height, isFirstTime);
        drawNumber();
    }

    public void showSuperNumber(JsonNode superNumberPayout) {
        // Clearing first cancels reveals and removes old overlays, so each call replaces the
        // previous overlays rather than adding to them.
        clear();
        superapay = superNumberPayout;
        // If the holder or the main layout is missing, the method returns after storing the
        // payouts, without drawing.
        if (superNumberHolder != null){
            if(mainLayout != null){
                if(superNumberViews != null) {
                    superNumberViews.clear();
                }
                else {
                    superNumberViews = new Hashtable<>();
                }
            } else return;
        } else return;
        drawNumber();
    }

    private void drawNumber() {
        // Returns without drawing when there are no payouts, no bet buttons, or the game has
        // exited.
        if (superapay == null || mBetButton == null || isGameExit) {
            return;
        }
        Iterator<String> iterator = superapay.getFieldNames();
        // Delays accumulate in field order. If getDurationSuperRoulette gives 500 for the first
        // matching key and 800 for the second, they reveal at 500 and 1300 ms.
        long duration = 0;
        while (iterator.hasNext()) {
            String key = iterator.next();
            // Fields with no matching bet button are skipped and add nothing to the delay.
            if (mBetButton.containsKey(key)) {
                ImageView betView = mBetButton.get(key);
                int payoutValue = superapay.get(key).asInt();
                drawSuperNumber(betView, key, payoutValue, duration + CommonUtils.getDurationSuperRoulette(payoutValue));
                duration += CommonUtils.getDurationSuperRoulette(payoutValue);
            }
        }
    }

    /**
     * Pairs a key's fire image with its payout label, so both can be moved or cleared together.
     */
    class SuperNumber {
        ImageView superNumberView;
        TextView superNumberPayout;

        SuperNumber(ImageView superNumberView, TextView superNumberPayout) {
            this.superNumberView = superNumberView;
            this.superNumberPayout = superNumberPayout;
        }
    }

}
