/*
 * Card holder that tilts itself back 35 degrees about its bottom edge and deals cards out from a
 * shared point. Each show recomputes card size and slots from the view's current width, adds the
 * card invisible at startX/startY, and posts the four-argument animateCard, which shows the card
 * and then moves it to its slot on row endY. keepCard sends a card back to the deal point and
 * hides it, and showAllCards deals every card still held out again.
 */
package gameplay.casinomobile.controls.cards;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import java.util.Hashtable;

public class VirtualCardsHolder extends FullCardsHolder {
	
	/**
	 * Deal point and resting row. Each show writes them and keepCard and showAllCards read them;
	 * before the first show all three are 0.
	 */
	private int startX;
	private int startY;
	private int endY;

	public VirtualCardsHolder(Context context) {
		super(context);
	}

	public VirtualCardsHolder(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	/**
	 * The card becomes visible almost at once, then after 300 ms it moves and turns over 300 ms.
	 * Every call sets its start delay because the view's animator keeps the last delay it was
	 * given.
	 */
	protected void animateCard(int pos, int endx, int endy, int rotation) {		
		if (cards.containsKey(pos)) {
			FullCardView card = cards.get(pos);
			card.animate().alpha(1).setDuration(1).setStartDelay(0).start();
			card.animate().translationY(endy).setDuration(300).setStartDelay(300).start();
			card.animate().translationX(endx).setDuration(300).setStartDelay(300).start();
			card.animate().rotation(rotation).setDuration(300).setStartDelay(300).start();
		}
	}
	
	/**
	 * The card stays in cards and in the layout with alpha 0, so showAllCards can deal it out
	 * again.
	 */
	public void keepCard(int pos) {
		if (cards.containsKey(pos)) {
			FullCardView card = cards.get(pos);
			card.animate().translationY( startY ).setDuration(900).setStartDelay(0).start();
			card.animate().translationX( startX ).setDuration(900).setStartDelay(0).start();
			card.animate().rotation( 0 ).setDuration(300).setStartDelay(0).start();
			card.animate().alpha(0).setDuration(1).setStartDelay(1000).start();
		}
	}
	
	@Override
	protected void setupPosition() {
		// With a 1000 px view (card 50 x 70, paddingFromCenter 50, x1 450, x2 550) and PADDING 5,
		// the slots are slot0 395, slot2 340, slot4 450 - (110 + 70) = 270, slot1 555, slot3 610
		// and slot5 550 + 110 + 17 = 677.
		int x1 = x - paddingFromCenter - offset;
		int x2 = x + paddingFromCenter - offset;

		positionList = new Hashtable<Integer, Integer>();
		positionList.put(positionIndex.get(0), x1 - (width + PADDING));
		positionList.put(positionIndex.get(2), x1 - (width + PADDING) * 2);
		positionList.put(positionIndex.get(4), x1 - ((width + PADDING) * 2 + height));
		positionList.put(positionIndex.get(1), x2 + PADDING);
		positionList.put(positionIndex.get(3), x2 + width + PADDING + PADDING);
		positionList.put(positionIndex.get(5), x2 + ((width + PADDING) * 2 + height / 4));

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
		
		final FullCardView card = new FullCardView(getContext(), code, "full_card_small");

		// This uses the view's own width rather than the display width; screenHeight still comes
		// from setup.
		screenWidth = getWidth();
		
		x = screenWidth / 2 ;

		// With the pivot at bottom centre, the whole holder tilts about its bottom edge.
		setPivotX(0.5f * screenWidth);
		setPivotY(screenHeight);
		setRotationX(35.0f);
		
		// Card width is 5% of the view width and height is 1.4 times that, so a 1000 px view gives
		// 50 x 70. paddingFromCenter is 5% of the view width, 50 px there.
		float viewScale = 0.1f;
		float cardWidth = screenWidth * viewScale / 2.0f;
		width = (int) cardWidth;
		height = (int)(cardWidth * 1.4f);

		paddingFromCenter = (int) (screenWidth * 0.05);
		offset = 0;
		setupPosition();
	
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams( width, height );
		card.setScaleType(ImageView.ScaleType.FIT_XY);
		card.setLayoutParams(params);
		((BitmapDrawable)card.getDrawable()).setAntiAlias(true);

		// The deal point is centred across the view at 67% of its height; cards come to rest at
		// 82%.
		startX = (screenWidth - width)/2;
		startY = (int) (screenHeight * 0.67);
		endY = (int) (screenHeight * 0.82);
		int endx = positionList.get(pos);
		int rotation = 0;
		if (needRotate) {
			if (pos == 5) {
				rotation = 90;
			} else if (pos == 6){
				rotation = -90;
			}
		}
		
		card.setAlpha(0f);
		card.setTranslationX(startX);
		card.setTranslationY(startY);
		addView(card);
		cards.put(pos, card);

		final int finalEndy = endY;
		final int finalRotation = rotation;
		final int finalEndx = endx;
		postDelayed(new Runnable() {
			@Override
			public void run() {
				animateCard(pos, finalEndx, finalEndy, finalRotation);
			}
		}, delay);
	}

	public void showAllCards() {
		for (int i = 0; i < positionIndex.size(); i++) {
			int pos = positionIndex.get(i);
			if (cards.containsKey(pos)) {
				int rotation = 0;
				if (needRotate) {
					if (pos == 5) {
						rotation = 90;
					} else if (pos == 6) {
						rotation = -90;
					}
				}
				// endY is the row last computed by show, and positionList holds the slots from
				// that same call.
				animateCard(pos, positionList.get(pos), endY, rotation);
			}
		}
	}
}
