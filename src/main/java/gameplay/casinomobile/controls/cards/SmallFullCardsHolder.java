/*
 * Card holder that draws every card at 60% size at one fixed height and only fades cards in;
 * turned cards get their rotation straight away instead of animating to it.
 */
package gameplay.casinomobile.controls.cards;

import android.content.Context;
import android.util.AttributeSet;

import java.util.Hashtable;

public class SmallFullCardsHolder extends FullCardsHolder {

	public SmallFullCardsHolder(Context context) {
		super(context);
	}

	public SmallFullCardsHolder(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	@Override
	protected void animateCard(int pos, int endy, int rotation) {
		if (cards.containsKey(pos)) {
			FullCardView card = cards.get(pos);
			card.animate().alpha(1).setDuration(300).start();
		}
	}
	
	@Override
	protected void setupPosition() {
		int x1 = x - paddingFromCenter - offset;
		int x2 = x + paddingFromCenter - offset;
		
		positionList = new Hashtable<Integer, Integer>();
		positionList.put(positionIndex.get(0), x1 - (width + PADDING));
		positionList.put(positionIndex.get(2), x1 - (width + PADDING) * 2);
		// The outer slots sit three PADDINGs beyond the plain step, and unlike the parent there is
		// no portrait adjustment.
		positionList.put(positionIndex.get(4), x1 - ((width + PADDING) * 3 + PADDING * 3));
		positionList.put(positionIndex.get(1), x2 + PADDING);
		positionList.put(positionIndex.get(3), x2 + width + PADDING + PADDING);
		positionList.put(positionIndex.get(5), x2 + ((width + PADDING) * 2 + PADDING * 3) + PADDING);
		
		if (!needRotate) {
			positionList.put(positionIndex.get(4), x1 - (width + PADDING) * 3 );
			positionList.put(positionIndex.get(5), x2 + (width + PADDING) * 2 + PADDING);
		}
	}
	
	@Override
	protected void show(final int pos, String code, long delay) {
		if (cards.containsKey(pos)) {
			FullCardView existingCard = cards.get(pos);
			removeView(existingCard);
		}

		final FullCardView card = new FullCardView(getContext(), code);
		// Scale is always 0.6, so a card measured 100 px wide gives width 60 and offset (100 - 60)
		// / 2 = 20.
		card.setScaleX(0.6f);
		card.setScaleY(0.6f);
		
		if (width == 0 || height == 0) {
			card.measure(0, 0);
			width = (int)(card.getMeasuredWidth() * 0.6);
			offset = (int)((card.getMeasuredWidth() - card.getMeasuredWidth() * 0.6) / 2);
			height = card.getMeasuredHeight();
			setupPosition();
		}
		
		card.setTranslationX(positionList.get(pos));

		// Every card rests at a fixed translationY of -15, whatever y, bottom or the view height
		// is.
		int endy =  -15;
		int rotation = 0;

		if (needRotate) {
			if (pos == 5) {
				rotation = 90;
			} else if (pos == 6){
				rotation = -90;
			}
		}

		card.setAlpha(0f);
		card.setTranslationY(endy);
		// Rotation is set here because this class's animateCard changes only alpha.
		card.setRotation(rotation);
		addView(card);
		cards.put(pos, card);

		final int finalEndy = endy;
		final int finalRotation = rotation;
		postDelayed(new Runnable() {
			@Override
			public void run() {
				animateCard(pos, finalEndy, finalRotation);
			}
		}, delay);
	}
}
