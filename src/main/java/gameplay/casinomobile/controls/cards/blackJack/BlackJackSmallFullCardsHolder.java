/*
 * Variant of the full-card hand that is muted, so no blackjack or pair sounds play. It draws cards
 * at 0.6 scale, or 0.4 from the sixth card, and sets the point label lower, at 40% of the card
 * width from the top.
 */
package gameplay.casinomobile.controls.cards.blackJack;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import gameplay.casinomobile.controls.cards.FullCardView;
import gameplay.casinomobile.utils.Configuration;

/**
 * This class control cards from server in black jack table
 * here is information who control card position, card add,...
 * 
 *
 */
public class BlackJackSmallFullCardsHolder extends BlackJackFullCardsHolder {

	/**
	 * @param context
	 * @param attrs
	 */
	public BlackJackSmallFullCardsHolder(Context context, AttributeSet attrs) {
		super(context, attrs);
		isMute = true;
	}

	/**
	 * Show point position on cards
	 */
	@Override
	protected void setTxtPointPosition() {
		int totalWidth = width * countCards + PADDING * (countCards - 1);

		RelativeLayout.LayoutParams pointParam = (RelativeLayout.LayoutParams) this.txtPoint.getLayoutParams();
		pointParam.leftMargin = x + totalWidth / 2 + Configuration.toPixels(2);
		pointParam.topMargin = (int) (width * 0.4);

		txtPoint.setLayoutParams(pointParam);
	}

	@Override
	protected void show(final int pos, String code, long delay) {
		if (cards.containsKey(pos)) {
			removeView(cards.get(pos));
		}

		FullCardView cardView = new FullCardView(getContext(), code,
				"profile_card_full");

		// E.g. measured width 100 gives width 60 and offset 20.
		float scale = 0.6f;
		if (countCards >= 6) {
			scale = 0.4f;

			//reset it
			width = 0;
		}

		cardView.setScaleX(scale);
		cardView.setScaleY(scale);

		if (width == 0 || height == 0) {
			cardView.measure(0, 0);
			width = (int) (cardView.getMeasuredWidth() * scale);
			offset = (int) ((cardView.getMeasuredWidth() - cardView
					.getMeasuredWidth() * scale) / 2f);
			// Height keeps the unscaled measured height, while the parent scales it.
			height = cardView.getMeasuredHeight();

			setupPosition();
		}

		// Same lookup as the parent: slots are keyed by pos, running left to right.
		cardView.setTranslationX(positionList.get(pos));
		cardView.setAlpha(0f);
		addView(cardView);
		cards.put(pos, cardView);

		postDelayed(new Runnable() {

			@Override
			public void run() {
				animateCard(pos, 0, 0);
			}
		}, delay);
	}
}
