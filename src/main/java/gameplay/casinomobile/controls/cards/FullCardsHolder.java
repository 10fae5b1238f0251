/*
 * Lays out up to six playing-card views in a row along the bottom of a RelativeLayout, keyed by
 * position number, and fades each one in after a delay. onLayout passes the view height to setup,
 * which clears the cached card size. The next show then measures one card, derives width and
 * offset from it, and calls setupPosition to build positionList, the x translation for each key.
 * show adds the new card invisible, 100 px above its resting y, and posts animateCard, which fades
 * it in, slides it down and turns it over 300 ms. Subclasses override setupPosition, show and
 * animateCard to change the geometry and the motion.
 */
package gameplay.casinomobile.controls.cards;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import gameplay.casinomobile.R;
import gameplay.casinomobile.utils.Configuration;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Hashtable;

public class FullCardsHolder extends RelativeLayout {

	protected int screenWidth;
	protected int screenHeight;
	protected int PADDING = 0;
	protected int width = 0;
	protected int height = 0;
	protected int x = 0;
	protected int y = 0;
	
	protected int paddingFromCenter = 0; // Offset of the card origins from the center: x2 = x + p, x1 = x - p
	/**
	 * Card views by position key, at most one view per key; reset replaces the table with an empty
	 * one.
	 */
	protected Hashtable<Integer, FullCardView> cards = new Hashtable<Integer, FullCardView>();
	/**
	 * X translation for each position key, built by setupPosition; its keys are the values held in
	 * positionIndex.
	 */
	protected Hashtable<Integer, Integer> positionList = new Hashtable<Integer, Integer>();
	
	protected int bottom = 0;
	/**
	 * Shift that cancels the empty margin a card gets when it is scaled about its centre; see
	 * show.
	 */
	protected int offset = 0;
	
	/**
	 * Maps layout slots to position keys. Slots 0, 2 and 4 step outward left of centre and slots
	 * 1, 3 and 5 step outward right of it. setupPosition reads six entries, so the list needs at
	 * least six.
	 */
	protected ArrayList<Integer> positionIndex = new ArrayList<Integer>(Arrays.asList(1, 2, 3, 4, 5, 6));
	
	/**
	 * When true, keys 5 and 6 are turned by +90 and -90 degrees and the two outer slots are spaced
	 * wider.
	 */
	protected boolean needRotate = true; 
	
	public FullCardsHolder(Context context) {
		super(context);
		initialize();
	}
	
	public FullCardsHolder(Context context, AttributeSet attrs) {
		super(context, attrs);
		// The bottom margin and the gap from the centre (default 10 px). Only this constructor
		// reads them; the other one leaves both at 0.
		TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.FullCardsHolder);
		bottom = (int)a.getDimension(R.styleable.FullCardsHolder_cardsBottom, 0);
		paddingFromCenter = (int)a.getDimension(R.styleable.FullCardsHolder_cardsPaddingFromCenter, 10);
		a.recycle();
		initialize();
	}
	
	private void initialize()
	{
		// Resources are not read in the layout editor, so PADDING stays 0 there.
		if (!isInEditMode()) {
			PADDING = getResources().getDimensionPixelSize(R.dimen.cards_padding);
		}
		reset();
	}
	
	/**
	 * Runs from the posted Runnable, so the card is looked up by key only when the delay ends. A
	 * card removed in the meantime is skipped, and a card that replaced it at the same key is the
	 * one animated.
	 */
	protected void animateCard(int pos, int endy, int rotation) {			
		if (cards.containsKey(pos)) {
			FullCardView card = cards.get(pos);
			card.animate().alpha(1).setDuration(300).start();
			card.animate().translationY(endy).setDuration(300).start();
			card.animate().rotation(rotation).setDuration(300).start();
		}
	}
	
	public void coverup(int pos) {
		if (cards.containsKey(pos)) {
			FullCardView card = cards.get(pos);
			card.coverup();
		}
	}
	
	public boolean exist(int pos) {
		if (cards.containsKey(pos)) {
			return true;
		}
		return false;
	}
	
	public String getCardCode(int pos) {
		if (this.exist(pos)) {
			return cards.get(pos).getCode();
		}
		return "";
	}
	
	@Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // The bottom parameter hides the field of that name, so bottom - top is this view's
        // height. Only a change in size or position re-runs setup, and setup also forces the next
        // show to measure again.
        if (changed) {
        	setup(bottom - top);
        }
	}
	
	public void open(int pos) {
		if (cards.containsKey(pos)) {
			FullCardView card = cards.get(pos);
			card.open();
		}
	}
	
	/**
	 * animate only chooses the delay: true waits 4000 ms before the fade-in, and false posts it
	 * with no delay.
	 */
	public void place(int pos, String code, boolean animate) {
		long delay=0;
		if (animate) {
			delay = 4000;
		}
		show(pos, code, delay);
	}

	public void placeWithDelay(int pos, String code, long delay) {
		show(pos, code, delay);
	}

	public void remove(int pos) {
		if (cards.containsKey(pos)) {
			FullCardView card = cards.get(pos);
			removeView(card);
			cards.remove(pos);
		}
	}
	
	/**
	 * positionList and the cached card size survive a reset, so cards placed afterwards reuse the
	 * same slots.
	 */
	public void reset() {
		removeAllViews();
		cards = new Hashtable<Integer, FullCardView>();
	}
	
	/**
	 * x is half the display width, not half this view's width, and y is the baseline, bottom
	 * pixels above the view's lower edge. Zeroing width and height makes the next show measure a
	 * card and rebuild positionList.
	 */
	public void setup(int h) {
		screenWidth = getContext().getResources().getDisplayMetrics().widthPixels;
		screenHeight = h;
		x = screenWidth / 2 ;
		y = screenHeight - bottom;
		width = 0;
		height = 0;
	}
	
	/**
	 * x1 and x2 are the inner edges left and right of centre, and each further card steps out by
	 * width + PADDING. With x 540, paddingFromCenter 10, offset 0, width 100 and PADDING 5, this
	 * gives x1 530 and x2 550. The slots are then slot0 425, slot2 320, slot4 530 - (315 + 22) =
	 * 193, slot1 555, slot3 660 and slot5 550 + 232 + 5 = 787.
	 */
	protected void setupPosition() {
		int x1 = x - paddingFromCenter - offset;
		int x2 = x + paddingFromCenter - offset;		

		positionList = new Hashtable<Integer, Integer>();
		positionList.put(positionIndex.get(0), x1 - (width + PADDING));
		positionList.put(positionIndex.get(2), x1 - (width + PADDING) * 2);
		positionList.put(positionIndex.get(4), x1 - ((width + PADDING) * 3 + (int) (PADDING * 4.5)));
		positionList.put(positionIndex.get(1), x2 + PADDING);
		positionList.put(positionIndex.get(3), x2 + width + PADDING + PADDING);
		positionList.put(positionIndex.get(5), x2 + ((width + PADDING) * 2 + (int) (PADDING * 4.5)) + PADDING);

		// In portrait the two outer slots are recomputed. With the numbers above, slot4 becomes
		// 530 - 157 = 373 and slot5 becomes 550 + 55 = 605.
		if (!Configuration.landscapeOrientation()) {
			positionList.put(positionIndex.get(4), x1 - (int)((width + PADDING) * 1.5));
			positionList.put(positionIndex.get(5), x2 + (int)((width + PADDING + PADDING) * 0.5));
		}

		// Without rotation, the outer slots take the plain card step and override both branches
		// above: slot4 is 215 and slot5 is 765.
		if (!needRotate) {
			positionList.put(positionIndex.get(4), x1 - (width + PADDING) * 3 );
			positionList.put(positionIndex.get(5), x2 + (width + PADDING) * 2 + PADDING);
		}
	}

	/**
	 * The list is stored as given and is read only by setupPosition. setupPosition runs again only
	 * after setup zeroes the cached size, so call this and setupRotate before the first card is
	 * placed or before a layout change.
	 */
	public void setupPositionList(ArrayList<Integer> indexes) {
		this.positionIndex = indexes;
	}

	public void setupRotate(boolean needRotate) {
		this.needRotate = needRotate;
	}
	
	protected void show(final int pos, String code, long delay) {
		// The old view leaves the layout here, and the put below overwrites its map entry.
		if (cards.containsKey(pos)) {
			FullCardView existingCard = cards.get(pos);
			removeView(existingCard);
		}
		
		final FullCardView card = new FullCardView(getContext(), code);
		// Below 800 px of display width the card is drawn at 75% size, scaled about its centre.
		if (screenWidth < 800) {
			card.setScaleX((float) 0.75);
			card.setScaleY((float) 0.75);
		}

		// Size and slots are computed once per setup. A card measured 120 px wide on a narrow
		// screen gives width 90 and offset 15, which puts the scaled card's visible left edge on
		// its slot.
		if (width == 0 || height == 0) {
			card.measure(0, 0);
			if (screenWidth < 800) {
				width = (int)(card.getMeasuredWidth() * 0.75);
				offset = (int)((card.getMeasuredWidth() - card.getMeasuredWidth() * 0.75) / 2);
			} else {
				width = card.getMeasuredWidth();
                offset = 0;
			}
			height = card.getMeasuredHeight();
			setupPosition();
		}

		// pos must be a key that setupPosition placed; otherwise get returns null and unboxing it
		// throws NullPointerException.
		card.setTranslationX(positionList.get(pos));

		int endy =  y - height/2;
		int rotation = 0;

		// Rotation follows the key values 5 and 6, not the slots they hold in positionIndex.
		// Turned cards are raised: with width 90, by 22 px in landscape or 90 + 30 = 120 px in
		// portrait.
		if (needRotate) {
			if (pos == 5) {
				rotation = 90;
				if (Configuration.landscapeOrientation()) {
					endy -= width / 4;
				} else {
					endy -= width + width / 3;
				}
			} else if (pos == 6){
				rotation = -90;
				if (Configuration.landscapeOrientation()) {
					endy -= width / 4;
				} else {
					endy -= width + width / 3;
				}
			}
		}

		card.setAlpha(0f);
		// The card starts invisible 100 px above where it rests, and animateCard slides it down.
		card.setTranslationY(endy-100);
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
