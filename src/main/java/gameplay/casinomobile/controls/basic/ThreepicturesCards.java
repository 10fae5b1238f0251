/*
 * Shows up to twelve card views in fixed placeholder slots and writes text into four labels, all
 * found in the inflated layout. Slots and labels are looked up by resource name once, in setup,
 * after inflation. place and show add a card to a slot, invisible at first, then animateCard fades
 * it in and slides it onto its placeholder. remove and reset take cards off again, and showPoint
 * sets a label's text, colour and visibility.
 */
package gameplay.casinomobile.controls.basic;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import gameplay.casinomobile.R;
import gameplay.casinomobile.controls.cards.FullCardView;

import java.util.Hashtable;

public class ThreepicturesCards extends RelativeLayout {

    /**
     * Maps slots 1 to 12 to their placeholder ImageViews; setup fills it and later code only reads
     * it.
     */
    private Hashtable<Integer, ImageView> holder;
    /**
     * Holds the card currently shown in each slot, so a slot has at most one card.
     */
    private Hashtable<Integer, FullCardView> cards;
    public Hashtable<Integer, TextView> mText;

    public ThreepicturesCards(Context context, AttributeSet attrs) {
        super(context, attrs);
        holder = new Hashtable<>();
        cards = new Hashtable<>();
        mText = new Hashtable<Integer, TextView>();
        // Inflation must come before setup, because setup finds its views among these inflated
        // children.
        RelativeLayout.inflate(context, R.layout.view_threepictures_virtual_desk, this);
        ButterKnife.bind(this);


        setup();
    }

    /**
     * Sizes the card to the placeholder's content box and moves it there by translation from the
     * layout's top-left. For example, a 120 px wide holder with 10 px padding on each side gives a
     * 100 px wide card.
     */
    private void animateCard(int pos) {
        // The slot can be empty by now, for example when the card was removed before a delayed
        // call ran; then nothing happens.
        if (cards.containsKey(pos)) {
            FullCardView c = cards.get(pos);
            ImageView h = holder.get(pos);
            int w = h.getWidth() - h.getPaddingLeft() - h.getPaddingRight();
            int hh = h.getHeight() - h.getPaddingTop() - h.getPaddingBottom();

            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(w, hh);
            c.setLayoutParams(lp);

            int top = (int) h.getY();

            // start above the holder and slide down into place while fading in
            c.setTranslationX(h.getX());
            // Starts 100 px above the final top, so the slide below covers 100 px in 300 ms.
            c.setTranslationY(top - 100);

            c.animate().alpha(1).setDuration(300).start();
            c.animate().translationY(top).setDuration(300).start();
        }
    }

    private void setup() {
        // Slots are looked up as card_place_1 to card_place_12, and every placeholder is dimmed to
        // half opacity.
        for (int i = 1; i <= 12; i++) {
            int id = getResources().getIdentifier("card_place_" + i, "id", getContext().getPackageName());
            ImageView v = (ImageView) findViewById(id);
            holder.put(i, v);
            v.setAlpha(0.5f);
        }

        for (int i = 1; i <= 4; i++) {
            int id = getResources().getIdentifier("p" + i, "id", getContext().getPackageName());
            TextView v = (TextView) findViewById(id);
            mText.put(i, v);
        }
    }

    /**
     * Any card already in the slot is taken off first, so placing into an occupied slot replaces
     * it.
     */
    private void show(final int pos, String cardCode, boolean animate) {
        if (cards.containsKey(pos)) {
            FullCardView card = cards.get(pos);
            removeView(card);
        }

        final FullCardView card = new FullCardView(getContext(), cardCode);
        // The card stays transparent until animateCard fades it in.
        card.setAlpha(0f);
        addView(card);

        cards.put(pos, card);

        if (animate) {
            // The delayed call reads the slot again after 4000 ms, so it animates whatever card is
            // in the slot at that time.
            postDelayed(new Runnable() {
                @Override
                public void run() {
                    animateCard(pos);
                }
            }, 4000);
        } else {
            animateCard(pos);
        }
    }

    public void place(int pos, String cardCode, boolean animate) {
        show(pos, cardCode, animate);
    }

    public void remove(int pos) {
        if (cards.containsKey(pos)) {
            FullCardView card = cards.get(pos);
            removeView(card);
            cards.remove(pos);
        }
    }

    /**
     * Clears slots 1 to 12 and then starts with an empty map.
     */
    public void reset() {
        for (int i = 1; i <= 12; i++) {
            remove(i);
        }
        cards = new Hashtable<>();
    }

    /**
     * i picks label 1 to 4; color 1, 2 or 3 picks a colour, and any other value leaves the label
     * white.
     */
    public void showPoint(int i, String point, int color) {
        TextView txt = mText.get(i);
        txt.setText(point);

        txt.setTextColor(getContext().getResources().getColor(R.color.white));
        // 1 = player, 2 = banker, 3 = tie
        switch (color) {
            case 1:
                txt.setTextColor(getContext().getResources().getColor(R.color.player));
                break;
            case 2:
                txt.setTextColor(getContext().getResources().getColor(R.color.banker));
                break;
            case 3:
                txt.setTextColor(getContext().getResources().getColor(R.color.tie));
                break;
        }

        // An empty point hides the label but keeps its space, because INVISIBLE still takes part
        // in layout.
        if (point.equals("")) {
            txt.setVisibility(INVISIBLE);
        } else {
            txt.setVisibility(VISIBLE);
        }
    }

}
