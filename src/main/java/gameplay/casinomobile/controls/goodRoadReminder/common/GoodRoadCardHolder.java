/*
 * Lays out dealt cards in two groups around the view's horizontal centre: player-side cards step
 * leftward and banker-side cards step rightward. A layout change resets the centre and zeroes the
 * card size. The first card shown after that is measured, which fixes the card size and rebuilds
 * the position table. Each card then fades in after its own delay.
 */
package gameplay.casinomobile.controls.goodRoadReminder.common;

import android.content.Context;
import android.util.AttributeSet;

import gameplay.casinomobile.controls.cards.FullCardView;
import gameplay.casinomobile.controls.cards.FullCardsHolder;

import java.util.Hashtable;

public class GoodRoadCardHolder extends FullCardsHolder {

    public GoodRoadCardHolder(Context context, AttributeSet attrs) {
        super(context, attrs);
        setupRotate(false);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);

        if (changed) {
            // Only a real size change recomputes the centre, so ordinary relayouts keep the
            // current positions.
            setup(right - left, bottom - top);
        }
    }

    public void setup(int width, int height) {
        this.screenWidth = width;
        this.screenHeight = height;

        this.x = this.screenWidth / 2;
        this.y = this.screenHeight - bottom;

        // Zeroing width and height makes the next show measure a card and recompute positions for
        // the new size.
        this.width = 0;
        this.height = 0;
    }

    @Override
    protected void setupPosition() {
        // Example with x 500, paddingFromCenter 20, offset 0, width 60 and PADDING 5: playerLeft
        // 480 gives 415, 383 and 350 for the left group, and bankerLeft 520 gives 525, 560 and 595
        // for the right group.
        int playerLeft = this.x - paddingFromCenter - offset;
        int bankerLeft = this.x + paddingFromCenter - offset;

        positionList = new Hashtable<>();
        positionList.put(positionIndex.get(0), playerLeft - (width + PADDING));
        positionList.put(positionIndex.get(2), playerLeft - (width + PADDING) * 3 / 2);
        positionList.put(positionIndex.get(4), playerLeft - (width + PADDING) * 2);

        positionList.put(positionIndex.get(1), bankerLeft + PADDING);
        positionList.put(positionIndex.get(3), (int) (bankerLeft + width / 2 + PADDING + PADDING));
        positionList.put(positionIndex.get(5), bankerLeft + (width  + PADDING + PADDING + PADDING));
    }

    @Override
    protected void show(final int pos, final String cardId, long delay) {
        // A card already at this position is removed first, so only one view occupies each slot.
        if (cards.containsKey(pos)) {
            removeView(cards.get(pos));
        }

        final FullCardView card = new FullCardView(getContext(), cardId);

        // measure(0, 0) passes unspecified specs, so the card reports its natural size. This runs
        // only for the first card after setup.
        if (this.width == 0 || this.height == 0) {
            card.measure(0, 0);
            this.width = card.getMeasuredWidth();
            this.offset = 0;
            this.height = card.getMeasuredHeight();

            setupPosition();
        }

        card.setTranslationX(positionList.get(pos));

        int angle = 0;
        if (needRotate) {
            if (pos == 5) angle = 90;
            if (pos == 6) angle = -90;
        }

        // The card starts transparent and is revealed by animateCard once the delay elapses,
        // keeping any rotation chosen above.
        card.setAlpha(0f);
        card.setRotation(angle);

        addView(card);
        cards.put(pos, card);
        final int f_angle = angle;
        postDelayed(new Runnable() {
            @Override
            public void run() {
                animateCard(pos, 0, f_angle);
            }
        }, delay);
    }
}
