/*
 * Shows a blackjack hand as an overlapping row anchored to the view's right edge; a view whose
 * resource id name contains "split" starts as a split hand. Cards come in through the base add,
 * which raises countCards and calls place. show builds a card view for a slot, recomputes
 * positions from the current count and fades the card in through animateCard. The newest card
 * takes the rightmost slot, so earlier cards shift left as the hand grows. The point label is
 * moved each time the point is shown, and split takes the second card out of an eligible pair and
 * returns its code.
 */
package gameplay.casinomobile.controls.cards.blackJack;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import gameplay.casinomobile.R;
import gameplay.casinomobile.controls.betarea.BlackJackBetArea;
import gameplay.casinomobile.controls.cards.FullCardView;
import gameplay.casinomobile.utils.CommonUtils;
import gameplay.casinomobile.utils.Configuration;

import java.util.Hashtable;

/**
 * This class control cards from server in black jack table
 * here is information who control card position, card add,...
 * 
 *
 */
public class BlackJackCardsPlayerHolder extends BlackJackCardsHolder {

	boolean isHighLight = false;

	/**
	 * @param context
	 * @param attrs
	 */
	public BlackJackCardsPlayerHolder(Context context, AttributeSet attrs) {
		super(context, attrs);
		// Split state comes from the view id, so the split holder is split without any call to
		// setIsSplit; reset restores it the same way.
		isSplit = defaultSplit();
	}

	private boolean defaultSplit() {
		String name = this.getContext().getResources().getResourceEntryName(this.getId());
		if (name.contains("split")) {
			// This is id of split view
			return true;
		}
		return false;
	}

	private int getOverlap() {
		// Step between cards is half a card width, tightened to a third from the fifth card; e.g.
		// width 60 gives 30, then 20.
		int overlap = width / 2;
		if (countCards > 4) {
			overlap = width / 3;
		}
		return overlap;
	}

	private int getPointLeft() {
		if (cards == null || cards.size() == 0) {
			return 0;
		}

		// Distance of the label from the view's right edge; e.g. width 60 and 3 cards gives 30 * 3
		// + 30 = 120 pixels.
		int point = getOverlap() * cards.size() + width / 2;
		return point;
	}

	/**
	 * Show point position on cards
	 */
	private void setTxtPointPosition() {
		String name = this.getContext().getResources().getResourceEntryName(this.getId());
		RelativeLayout.LayoutParams pointParam = (RelativeLayout.LayoutParams) this.txtPoint.getLayoutParams();
		pointParam.rightMargin = getPointLeft() + Configuration.toPixels(1);
		// Split hands anchor the label to the bottom with a negative margin, the main hand to the
		// top raised by half a card width.
		if (name.contains("split")) {
			// This is id of split view
			pointParam.addRule(RelativeLayout.ALIGN_BOTTOM, this.getId());
			pointParam.bottomMargin = this.getContext().getResources()
					.getDimensionPixelOffset(R.dimen.black_jack_margin_small_negative);
		} else {
			pointParam.addRule(RelativeLayout.ALIGN_TOP, this.getId());
			pointParam.topMargin = -width / 2;
		}
		pointParam.addRule(RelativeLayout.ALIGN_RIGHT, this.getId());
		txtPoint.setLayoutParams(pointParam);
	}

	public void add(String code, boolean isMine) {
		super.add(code, isMine);
	}

	@Override
	protected void animateCard(int pos, int left, int top) {
		if (cards.containsKey(pos)) {
			FullCardView cardView = cards.get(pos);
			// Cards of the current player are fully opaque, others slightly see-through; duration
			// 0 applies each value at once.
			if (isMine) {
				cardView.animate().alpha(1f).setDuration(0).start();
			} else {
				cardView.animate().alpha(0.9f).setDuration(0).start();
			}
			// show always passes 0 for both, so this only clears vertical offset and rotation.
			cardView.animate().translationY(left).setDuration(0).start();
			cardView.animate().rotation(top).setDuration(0).start();
		}
	}

	@Override
	protected String getPoint() {
		return CommonUtils.countBlackJackPoint(cards, isSplit, false);
	}

	public void highlight(boolean highlighted) {
		if (this.isHighLight == highlighted) {
			return;
		}
		this.isHighLight = highlighted;

		updateChildItems();
	}

	@Override
	protected boolean isDelay() {
		// Delays the first card, and the second as well when more than one player is at the bet
		// area.
		return countCards == 1
				|| (countCards == 2 && BlackJackBetArea.numberPlayer > 1);
	}

	public boolean isReadyToSplit() {
		// Only a two-card hand keyed 1 and 2 with equal values can split, and then only when that
		// value is 1 or 8.
		if (cards.size() != 2
				|| cards.get(1).getValue() != cards.get(2).getValue()) {
			return false;
		}

		if (cards.get(1).getValue() == 1 || cards.get(1).getValue() == 8) {
			return true;
		}

		return false;
	}

	public boolean isSplit() {
		return isSplit;
	}

	@Override
	public void reset() {
		super.reset();
		if (txtPoint != null) {
			txtPoint.setText(null);
			txtPoint.setVisibility(View.INVISIBLE);
			txtPoint.setTextColor(getContext().getResources().getColor(R.color.white));
		}
		// setIsSplit may have changed the flag during the round, so it is derived again from the
		// view id.
		isSplit = defaultSplit();
		isMine = false;
		this.setAlpha(1);
	}

	public void setIsSplit() {
		if (!isSplit) {
			// getPoint depends on isSplit, so the point is recomputed once on the change; later
			// calls do nothing.
			isSplit = true;
			updatePoint();
		}
	}

	@Override
	protected void setupPosition() {
		int overlap = getOverlap();

		// Slots run right to left from the layout width; e.g. layout width 300 and card width 60
		// give slot 1 at 240, then 210, 180 and so on.
		int start = getLayoutParams().width;

		positionList = new Hashtable<Integer, Integer>();
		positionList.put(positionIndex.get(0), start - width);
		positionList.put(positionIndex.get(1), start - width - overlap);
		positionList.put(positionIndex.get(2), start - width - overlap * 2);
		positionList.put(positionIndex.get(3), start - width - overlap * 3);
		positionList.put(positionIndex.get(4), start - width - overlap * 4);
		positionList.put(positionIndex.get(5), start - width - overlap * 5);
		positionList.put(positionIndex.get(6), start - width - overlap * 6);
		positionList.put(positionIndex.get(7), start - width - overlap * 7);
	}

	@Override
	protected void show(final int pos, String code, long delay) {
		if (cards.containsKey(pos)) {
			removeView(cards.get(pos));
		}

		final FullCardView cardView = new FullCardView(getContext(), code,
				"profile_card_full");
		cardView.setScaleType(ImageView.ScaleType.CENTER_CROP);
		cardView.isMine = isMine;

		if (isHighLight) {
			int px = Configuration.toPixels(1);
			cardView.setPadding(px, px, px, px);
			cardView.setBackgroundResource(R.drawable.black_jack_card_active_bg);
		} else {
			cardView.setPadding(0, 0, 0, 0);
			cardView.setBackgroundColor(Color.TRANSPARENT);
		}

		if (width == 0 || height == 0) {
			cardView.measure(0, 0);
			// The stored width is 30% of the measured card width and sets both the card's layout
			// width and the slot spacing; offset stays 0 because these cards are not scaled.
			width = (int) (cardView.getMeasuredWidth() * 0.3);
			offset = 0;
			height = cardView.getMeasuredHeight();
		}

		setupPosition();

		// Slots are taken in reverse: pos equal to countCards uses slot 1 at the right edge, so
		// with 3 cards pos 1 uses slot 3.
		cardView.setTranslationX(positionList.get(countCards + 1 - pos));
		// Added invisible; animateCard shows it after the delay and does nothing if pos is no
		// longer held.
		cardView.setAlpha(0f);
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(width, height);
		addView(cardView, params);
		cards.put(pos, cardView);

		postDelayed(new Runnable() {

			@Override
			public void run() {
				animateCard(pos, 0, 0);
			}
		}, delay);
	}

	/**
	 * Show point label
	 */
	@Override
	protected void showPoint(String point) {
		// The base call plays the blackjack sound when allowed; the label text and position then
		// follow the current count.
		super.showPoint(point);
		if (txtPoint != null) {
			showPoint(point, txtPoint);
			setTxtPointPosition();
		}
	}

	public String split() {
		// A hand that cannot split is left as it is and null is returned.
		if (!isReadyToSplit()) {
			return null;
		}

		FullCardView card = cards.get(2);
		String code = card.getCode();
		removeView(card);
		cards.remove(2);

		// Count drops so the remaining card is placed again as a one-card hand.
		countCards--;
		updateChildItems();

		if (txtPoint != null) {
			updatePoint();
		}

		return code;
	}
}
