/*
 * Horizontal row of card images that either show method rebuilds from scratch, giving each card
 * one pixel of padding on every side.
 */
package gameplay.casinomobile.controls.cards;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

public class CardsHolder extends LinearLayout {
    private final int PADDING = 1;

    public CardsHolder(Context context) {
        super(context);
        initialize();
    }

    public CardsHolder(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize();
    }

    private void initialize() {
        setOrientation(HORIZONTAL);

        // The sample hand appears only in the layout editor preview.
        if (isInEditMode()) {
            String[] cards = {"HT", "SA", "C8"};
            show(cards);
        }
    }

    public void show(String[] cards){
        // Clearing first makes each call replace the row instead of appending to it.
        removeAllViews();

        for(String str: cards){
            ImageView cardView = new CardView(getContext(), str);
            cardView.setPadding(PADDING, PADDING, PADDING, PADDING);
            addView(cardView);
        }
    }

    public void show(CardView[] cards){
        removeAllViews();
        // These views are added as given, so none may already have a parent, which addView
        // rejects.
        for(CardView cardView: cards){
            cardView.setPadding(PADDING, PADDING, PADDING, PADDING);
            addView(cardView);
        }
    }
}
