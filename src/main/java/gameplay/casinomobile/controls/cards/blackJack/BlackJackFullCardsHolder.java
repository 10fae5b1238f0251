/*
 * Lays out a hand as a non-overlapping row centred on x, with PADDING between cards, scaling card
 * views to 0.7 and to 0.4 once six or more cards are held. updatePositionWhenAddCard makes the
 * base add recompute slot positions for each new card. isDelay always asks for the delay, so cards
 * are posted after one second unless the holder is split or old rounds are being loaded. The point
 * label sits just right of the row and is copied, without repositioning, to the label used when
 * video is off. Once gameStatus equals GameInfo.FINISH, the point text goes through getFinalPoint.
 */
package gameplay.casinomobile.controls.cards.blackJack;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;
import android.widget.TextView;

import gameplay.casinomobile.controls.cards.FullCardView;
import gameplay.casinomobile.domains.GameInfo;
import gameplay.casinomobile.utils.CommonUtils;
import gameplay.casinomobile.utils.Configuration;

import java.util.Hashtable;

/**
 * This class control cards from server in black jack table
 * here is information who control card position, card add,...
 * 
 *
 */
public class BlackJackFullCardsHolder extends BlackJackCardsHolder {

	/**
	 * Set from outside through setGameStatus and only compared with GameInfo.FINISH in getPoint.
	 */
	protected int gameStatus = 0;

	/**
	 * Point label shown when user turn off video
	 */
	protected TextView txtPointWhenVideoOff;

	/**
	 * @param context
	 * @param attrs
	 */
	public BlackJackFullCardsHolder(Context context, AttributeSet attrs) {
		super(context, attrs);

		updatePositionWhenAddCard = true;
	}

	public void add(String code) {
		super.add(code);
	}

	@Override
	protected void animateCard(int pos, int left, int top) {
		if (cards.containsKey(pos)) {
			FullCardView cardView = cards.get(pos);
			cardView.animate().alpha(1f).setDuration(0).start();
			cardView.animate().translationY(left).setDuration(0).start();
			cardView.animate().rotation(top).setDuration(0).start();
		}
	}

	public int getGameStatus() {
		return gameStatus;
	}

	@Override
	protected String getPoint() {
		String point = CommonUtils.countBlackJackPoint(cards, false, true);
		if (getGameStatus() == GameInfo.FINISH) {
			point = CommonUtils.getFinalPoint(point);
		}
		return point;
	}

	@Override
	public void reset() {
		super.reset();
		// Zero width makes the next show remeasure and rebuild slots, so a hand that shrank to 0.4
		// scale starts again at 0.7.
		width = 0;
	}

	public void setGameStatus(int status) {
		gameStatus = status;
	}

	/**
	 * Show point position on cards
	 */
	protected void setTxtPointPosition() {
		// totalWidth is the row width; e.g. width 70, PADDING 10 and 3 cards give 230, so the
		// label starts at x + 115 plus a small gap.
		int totalWidth = width * countCards + PADDING * (countCards - 1);

		RelativeLayout.LayoutParams pointParam = (RelativeLayout.LayoutParams) this.txtPoint.getLayoutParams();
		pointParam.leftMargin = x + totalWidth / 2 + Configuration.toPixels(2);
		pointParam.topMargin = (int) (width * 0.2);

		txtPoint.setLayoutParams(pointParam);
	}

	public void setTxtPointWhenVideoOff(TextView txtPoint) {
		this.txtPointWhenVideoOff = txtPoint;
	}

	@Override
	protected void setupPosition() {
		if (positionList == null) {
			positionList = new Hashtable<Integer, Integer>();
		} else {
			positionList.clear();
		}

		int totalWidth = width * countCards + PADDING * (countCards - 1);

		// The row is centred on x; offset is subtracted because scaling about the view's centre
		// leaves the visible card offset pixels inside the view's left edge.
		int start = x - offset - totalWidth / 2;

		positionList.put(positionIndex.get(0), start);
		positionList.put(positionIndex.get(1), start + width + PADDING);
		positionList.put(positionIndex.get(2), start + (width + PADDING)
				* 2);
		positionList.put(positionIndex.get(3), start + (width + PADDING) * 3);
		positionList.put(positionIndex.get(4), start + (width + PADDING) * 4);
		positionList.put(positionIndex.get(5), start + (width + PADDING) * 5);
		positionList.put(positionIndex.get(6), start + (width + PADDING) * 6);
		positionList.put(positionIndex.get(7), start + (width + PADDING) * 7);
	}

	@Override
	protected void show(final int pos, String code, long delay) {
		if (cards.containsKey(pos)) {
			removeView(cards.get(pos));
		}

		FullCardView cardView = new FullCardView(getContext(), code,
				"profile_card_full");

		float scale = 0.7f;
		// From the sixth card the scale drops and width is cleared, so the size is measured again
		// and the slots rebuilt below.
		if (countCards >= 6) {
			scale = 0.4f;

			//reset it
			width = 0;
		}

		cardView.setScaleX(scale);
		cardView.setScaleY(scale);

		if (width == 0 || height == 0) {
			cardView.measure(0, 0);
			// E.g. measured width 100 at 0.7 gives width 70 and offset 15.
			width = (int) (cardView.getMeasuredWidth() * scale);
			offset = (int) ((cardView.getMeasuredWidth() - cardView
					.getMeasuredWidth() * scale) / 2f);
			height = (int) (cardView.getMeasuredHeight() * scale);

			setupPosition();
		}

		cardView.setTranslationX(positionList.get((Integer) pos));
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

	/**
	 * Show point label
	 */
	@Override
	protected void showPoint(String point) {
		super.showPoint(point);
		if (txtPoint != null) {
			showPoint(point, txtPoint);
			setTxtPointPosition();
		}
		if (txtPointWhenVideoOff != null) {
			showPoint(point, txtPointWhenVideoOff);
		}
	}

	@Override
	protected boolean isDelay() {
		return true;
	}
}
