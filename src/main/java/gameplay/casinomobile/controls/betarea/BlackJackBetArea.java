/*
 * Runs a blackjack betting table view with bet buttons for four seats, stacks of chip images on
 * placed bets, a card holder and a split-hand holder per seat, a countdown over the active hand,
 * and result text. Cards arrive through addCard, keyed by the seat constants. A seat's first card
 * counts it as active. When a seat is ready to split, one card moves to its split holder; the main
 * holder then moves up, the split bet button appears and the BlackJackBAListener is told. Seat
 * geometry is set by calculateSize, through setupLandscapeLayout or setupPortraitLayout, once the
 * bet buttons are laid out, and is kept in static fields that showTick and splitPlayer read later.
 * initLayout with reset true must run before makeChip, because it creates chipsHolder.
 */
package gameplay.casinomobile.controls.betarea;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import gameplay.casinomobile.R;
import gameplay.casinomobile.controls.basic.BackJackPlayerCountdown;
import gameplay.casinomobile.controls.cards.FullCardView;
import gameplay.casinomobile.controls.cards.blackJack.BlackJackCardsPlayerHolder;
import gameplay.casinomobile.domains.GameResult;
import gameplay.casinomobile.utils.CommonUtils;
import gameplay.casinomobile.utils.Configuration;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;

/**
 * Bet area for the blackjack table; the chip drawing, the button registry (mBetButton) and the
 * holder views (mainLayout, chipsHolder, chipsList) come from BetAreaOptimize.
 */
public class BlackJackBetArea extends BetAreaOptimize {
	/**
	 * Position codes put the seat in the tens digit and the hand in the units digit: 0 is the main
	 * hand and 1 the split hand, so 31 is seat 3's split hand. Seat POS_PLAYER4 is drawn by the
	 * views whose names end in 5.
	 */
	public static final int POS_PLAYER4       = 40;
	public static final int POS_PLAYER4_SPLIT = 41;
	public static final int POS_PLAYER3 = 30;
	public static final int POS_PLAYER3_SPLIT = 31;
	public static final int POS_PLAYER2 = 20;
	public static final int POS_PLAYER2_SPLIT = 21;
	public static final int POS_PLAYER1 = 10;
	public static final int POS_PLAYER1_SPLIT = 11;
	public static final int POS_BANKER = 50;

	/**
	 * Static, so it is shared by every instance. It counts the seats that have received a first
	 * main-hand card since the last enable or disable.
	 */
	public static int numberPlayer;
	/**
	 * Static geometry written by calculateSize and read by the layout, split and countdown code.
	 * It holds only after the bet buttons have been laid out, because it reads their getTop
	 * values.
	 */
	private static int playerHolderTop;
	private static int playerHolderTopMargin;
	private static int playerHolderBottomMargin;
	private static int screenWidth;
	/**
	 * Ids of the insurance, double and split buttons, which enable() leaves in their current state
	 * while it turns every other registered button on.
	 */
	private static final List<Integer> arrayDisable = Arrays.asList(R.id.bet_5_insurance,
				R.id.bet_3_insurance, R.id.bet_2_insurance, R.id.bet_1_insurance, R.id.bet_5_double,
				R.id.bet_5_split_double, R.id.bet_5_split, R.id.bet_3_double, R.id.bet_3_split_double,
				R.id.bet_3_split, R.id.bet_2_double, R.id.bet_2_split_double, R.id.bet_2_split,
				R.id.bet_1_double, R.id.bet_1_split_double, R.id.bet_1_split);

	/**
	 * Bound from the layout that getLayout returns. The fields ending in 5 belong to seat
	 * POS_PLAYER4.
	 */
	@BindView(R.id.bet_5_pair) public ImageView bet5Pair;
	@BindView(R.id.bet_3_pair) public ImageView bet3Pair;
	@BindView(R.id.bet_2_pair) public ImageView bet2Pair;
	@BindView(R.id.bet_1_pair) public ImageView bet1Pair;
	@BindView(R.id.bet_3_split_double) public ImageView bet3SplitDouble;
	@BindView(R.id.bet_2_split_double) public ImageView bet2SplitDouble;
	@BindView(R.id.bet_1_split_double) public ImageView bet1SplitDouble;
	@BindView(R.id.bet_5_split_double) public ImageView bet5SplitDouble;
	@BindView(R.id.bet_3_double) public ImageView bet3Double;
	@BindView(R.id.bet_2_double) public ImageView bet2Double;
	@BindView(R.id.bet_1_double) public ImageView bet1Double;
	@BindView(R.id.bet_5_double) public ImageView bet5Double;
	@BindView(R.id.bet_5) public ImageView bet5;
	@BindView(R.id.bet_3_split) public ImageView bet3Split;
	@BindView(R.id.bet_2_split) public ImageView bet2Split;
	@BindView(R.id.bet_1_split) public ImageView bet1Split;
	@BindView(R.id.bet_5_split) public ImageView bet5Split;
	@BindView(R.id.bet_3) public ImageView bet3;
	@BindView(R.id.bet_2) public ImageView bet2;
	@BindView(R.id.bet_1) public ImageView bet1;
	@BindView(R.id.bet_5_insurance) public ImageView bet5Insurance;
	@BindView(R.id.bet_3_insurance) public ImageView bet3Insurance;
	@BindView(R.id.bet_2_insurance) public ImageView bet2Insurance;
	@BindView(R.id.bet_1_insurance) public ImageView bet1Insurance;
	@BindView(R.id.cards_holder_player5) public BlackJackCardsPlayerHolder cardsHolderPlayer5;
	@BindView(R.id.cards_holder_player5_split) public BlackJackCardsPlayerHolder cardsHolderPlayer5Split;
	@BindView(R.id.cards_holder_player3) public BlackJackCardsPlayerHolder cardsHolderPlayer3;
	@BindView(R.id.cards_holder_player3_split) public BlackJackCardsPlayerHolder cardsHolderPlayer3Split;
	@BindView(R.id.cards_holder_player2) public BlackJackCardsPlayerHolder cardsHolderPlayer2;
	@BindView(R.id.cards_holder_player2_split) public BlackJackCardsPlayerHolder cardsHolderPlayer2Split;
	@BindView(R.id.cards_holder_player1) public BlackJackCardsPlayerHolder cardsHolderPlayer1;
	@BindView(R.id.cards_holder_player1_split) public BlackJackCardsPlayerHolder cardsHolderPlayer1Split;
	@BindView(R.id.txt_point_player1) public TextView txtPointPlayer1;
	@BindView(R.id.txt_point_player1_split) public TextView txtPointPlayer1Split;
	@BindView(R.id.txt_point_player2) public TextView txtPointPlayer2;
	@BindView(R.id.txt_point_player2_split) public TextView txtPointPlayer2Split;
	@BindView(R.id.txt_point_player3) public TextView txtPointPlayer3;
	@BindView(R.id.txt_point_player3_split) public TextView txtPointPlayer3Split;
	@BindView(R.id.txt_point_player5) public TextView txtPointPlayer5;
	@BindView(R.id.txt_point_player5_split) public TextView txtPointPlayer5Split;
	@BindView(R.id.countdown_player) BackJackPlayerCountdown countdownPlayer;

	private BlackJackBAListener listener;
	private Context context;
	/**
	 * Computed in a field initializer, which runs after the superclass constructor, so
	 * getResources is available here. The pixel dimension is converted to density units and turned
	 * back into pixels where chips are drawn.
	 */
	protected int chipSize = Configuration.toDensity(getResources().getDimensionPixelSize(R.dimen.black_jack_chip_size));

	public BlackJackBetArea(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
	}

	@Override
	protected void onLayoutHandler(boolean changed, int l, int t, int r, int b) {
		// Only a real size change re-lays the chip layer. Passing reset false keeps the existing
		// chips and button registrations.
		if (changed) {
			initLayout(mainLayout.getWidth(), mainLayout.getHeight(), false);
		}
	}

	@Override
	public void initLayout(int w, int h, Boolean reset) {
		// A reset registers every seat's main, split, double and split-double button. Pair and
		// insurance buttons are registered only in portrait.
		if (reset) {
			addBetType(bet1);
			addBetType(bet1Split);
			addBetType(bet1Double);
			addBetType(bet1SplitDouble);
			addBetType(bet2);
			addBetType(bet2Split);
			addBetType(bet2Double);
			addBetType(bet2SplitDouble);
			addBetType(bet3);
			addBetType(bet3Split);
			addBetType(bet3Double);
			addBetType(bet3SplitDouble);
			addBetType(bet5);
			addBetType(bet5Split);
			addBetType(bet5Double);
			addBetType(bet5SplitDouble);
			if (!Configuration.landscapeOrientation()) {
				addBetType(bet1Pair);
				addBetType(bet2Pair);
				addBetType(bet3Pair);
				addBetType(bet5Pair);
				addBetType(bet1Insurance);
				addBetType(bet2Insurance);
				addBetType(bet3Insurance);
				addBetType(bet5Insurance);
			}
			// The chip layer covers the whole main layout, so chip margins can use the bet
			// buttons' own left and top values directly.
			RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(mainLayout.getWidth(),
					mainLayout.getHeight());
			chipsHolder = new RelativeLayout(getContext());
			mainLayout.addView(chipsHolder, params);
			chipsHolder.layout(0, 0, mainLayout.getWidth(), mainLayout.getHeight());
		} else {
			// This branch assumes chipsHolder was already created by an earlier call with reset
			// true.
			chipsHolder.layout(0, 0, mainLayout.getWidth(), mainLayout.getHeight());
		}
	}

	/**
	 * Must run after layout. For example, a bet square (ba_width) of 200px and a holder height of
	 * 120px give playerHolderTop = (200 - 120) / 2 = 40, which centres a holder vertically in its
	 * square. The top row is taken from bet5's top and the bottom row from bet3's top.
	 */
	private void calculateSize() {
		screenWidth = context.getResources().getDisplayMetrics().widthPixels;
		playerHolderTop = (context.getResources().getDimensionPixelSize(R.dimen.black_jack_ba_width) -
				context.getResources().getDimensionPixelSize(R.dimen.black_jack_card_holder_height)) / 2;
		playerHolderTopMargin = bet5.getTop();
		playerHolderBottomMargin = bet3.getTop();
	}

	public void setupLandscapeLayout() {
		calculateSize();
		setPositionCardsPlayerHolderLandScape();
	}

	public void setupPortraitLayout() {
		calculateSize();
		setPositionCardsPlayerHolderPortrait();
	}

	/**
	 * Breaks currentBet into chips greedily, in the order of Chip.CHIPS. Each value is floored to
	 * one decimal, the count is the floored quotient truncated to an int, and that amount is
	 * subtracted before the next value. If the list held 25 and then 10, a bet of 35 gives one 25,
	 * leaves 10, then gives one 10. Any remainder below the last value gets no chip.
	 */
	@Override
	protected void makeChip(View view, BigDecimal currentBet, Boolean available) {
		String key = view.getTag().toString();
		// Index of the chip within its stack. It stays 0 for the first chip of a new key, because
		// the else branch below does not update it.
		Integer pos = 0;
		int chipSizePx = Configuration.toPixels(chipSize);
		int chipOffsetPx = Configuration.toPixels(2);
		for (double chipValue : Chip.CHIPS) {
			BigDecimal currentChipValue = new BigDecimal(chipValue).setScale(1, RoundingMode.FLOOR);
			int numberOfChip = currentBet.divide(currentChipValue, 1, RoundingMode.FLOOR).intValue();
			currentBet = currentBet.subtract(currentChipValue.multiply(new BigDecimal(numberOfChip)));
			for (int i = 0; i < numberOfChip; ++i) {
				Chip chip = new Chip(getContext(), currentChipValue.doubleValue(), true, chipSize);
				// Chips only show the bet: they are disabled and not clickable, and the tag
				// "CHIP_" plus the bet key marks which bet each one belongs to.
				chip.setEnabled(false);
				chip.setClickable(false);
				chip.setTag("CHIP_" + key);
				if (!available) {
					// Bets that are not available are drawn at 60% opacity.
					chip.setAlpha(0.6f);
				}
				if (chipsList.containsKey(key)) {
					chipsList.get(key).add(chip);
					pos = chipsList.get(key).size() - 1;
				} else {
					chipsList.put(key, new ArrayList<>(Arrays.asList(chip)));
				}
				RelativeLayout.LayoutParams layout = new RelativeLayout.LayoutParams(chipSizePx, chipSizePx);
				setAnteParams(key, layout, view, chipSizePx, pos, chipOffsetPx);
				chipsHolder.addView(chip, layout);
			}
		}
	}

	/**
	 * Places one chip of a stack. Each later chip sits pos * chipOffsetPx higher, so with a 2dp
	 * offset the third chip (pos 2) is 4dp above the first. The main-hand ante and double keys
	 * depend on the seat's split button: while that button is invisible the stack is centred
	 * vertically, and once it is shown the stack moves to the button's top.
	 */
	private void setAnteParams(String key, RelativeLayout.LayoutParams anteParams, View imageView, int chipSizePx, Integer pos, int chipOffsetPx) {
		switch (key) {
			case "A10":
				if (bet1Split.getVisibility() == View.INVISIBLE) {
					anteParams.topMargin = imageView.getTop() + (imageView.getHeight() - chipSizePx) / 2 - pos * chipOffsetPx;
				} else {
					anteParams.topMargin = imageView.getTop() - pos * chipOffsetPx;
				}
				// Integer maths: with a 60px chip, 60*2/3 = 40, so the chip starts 40px left of
				// the button's right edge and one third of it overhangs that edge.
				anteParams.leftMargin = imageView.getLeft() + (imageView.getWidth() - chipSizePx * 2 / 3);
				break;
			case "D10":
				if (bet1Split.getVisibility() == View.INVISIBLE) {
					anteParams.topMargin = imageView.getTop() + (imageView.getHeight() - chipSizePx) / 2 - pos * chipOffsetPx;
				} else {
					anteParams.topMargin = imageView.getTop() - pos * chipOffsetPx;
				}
				// The double stack sits further right. With a 60px chip, 60*0.4/3 = 8, so the chip
				// starts 8px before the right edge and most of it lies beyond it, next to the ante
				// stack.
				anteParams.leftMargin = (int) (imageView.getLeft() + (imageView.getWidth() - chipSizePx * 0.4 / 3));
				break;
			case "A11":
			case "A21":
			case "A31":
			case "A41":
				// Split-hand stacks rest on the bottom of their button instead of being centred.
				anteParams.leftMargin = imageView.getLeft() + (imageView.getWidth() - chipSizePx * 2 / 3);
				anteParams.topMargin = imageView.getTop() + imageView.getHeight() - chipSizePx - pos * chipOffsetPx;
				break;
			case "D11":
			case "D21":
			case "D31":
			case "D41":
				anteParams.leftMargin = (int) (imageView.getLeft() + (imageView.getWidth() - chipSizePx * 0.4 / 3));
				anteParams.topMargin = imageView.getTop() + imageView.getHeight() - chipSizePx - pos * chipOffsetPx;
				break;
			case "A20":
				if (bet2Split.getVisibility() == View.INVISIBLE) {
					anteParams.topMargin = imageView.getTop() + (imageView.getHeight() - chipSizePx) / 2 - pos * chipOffsetPx;
				} else {
					anteParams.topMargin = imageView.getTop() - pos * chipOffsetPx;
				}
				anteParams.leftMargin = imageView.getLeft() + (imageView.getWidth() - chipSizePx * 2 / 3);
				break;
			case "D20":
				if (bet2Split.getVisibility() == View.INVISIBLE) {
					anteParams.topMargin = imageView.getTop() + (imageView.getHeight() - chipSizePx) / 2 - pos * chipOffsetPx;
				} else {
					anteParams.topMargin = imageView.getTop() - pos * chipOffsetPx;
				}
				anteParams.leftMargin = (int) (imageView.getLeft() + (imageView.getWidth() - chipSizePx * 0.4 / 3));
				break;
			case "A30":
				if (bet3Split.getVisibility() == View.INVISIBLE) {
					anteParams.topMargin = imageView.getTop() + (imageView.getHeight() - chipSizePx) / 2 - pos * chipOffsetPx;
				} else {
					anteParams.topMargin = imageView.getTop() - pos * chipOffsetPx;
				}
				anteParams.leftMargin = imageView.getLeft() + (imageView.getWidth() - chipSizePx * 2 / 3);
				break;
			case "D30":
				if (bet3Split.getVisibility() == View.INVISIBLE) {
					anteParams.topMargin = imageView.getTop() + (imageView.getHeight() - chipSizePx) / 2 - pos * chipOffsetPx;
				} else {
					anteParams.topMargin = imageView.getTop() - pos * chipOffsetPx;
				}
				anteParams.leftMargin = (int) (imageView.getLeft() + (imageView.getWidth() - chipSizePx * 0.4 / 3));
				break;
			case "A40":
				if (bet5Split.getVisibility() == View.INVISIBLE) {
					anteParams.topMargin = imageView.getTop() + (imageView.getHeight() - chipSizePx) / 2 - pos * chipOffsetPx;
				} else {
					anteParams.topMargin = imageView.getTop() - pos * chipOffsetPx;
				}
				anteParams.leftMargin = imageView.getLeft() + (imageView.getWidth() - chipSizePx * 2 / 3);
				break;
			case "D40":
				if (bet5Split.getVisibility() == View.INVISIBLE) {
					anteParams.topMargin = imageView.getTop() + (imageView.getHeight() - chipSizePx) / 2 - pos * chipOffsetPx;
				} else {
					anteParams.topMargin = imageView.getTop() - pos * chipOffsetPx;
				}
				anteParams.leftMargin = (int) (imageView.getLeft() + (imageView.getWidth() - chipSizePx * 0.4 / 3));
				break;
			default:
				// Any other key, such as pair or insurance, gets a stack centred in its button.
				anteParams.leftMargin = imageView.getLeft() + (imageView.getWidth() - chipSizePx) / 2;
				anteParams.topMargin = imageView.getTop() + (imageView.getHeight() - chipSizePx) / 2 - pos * chipOffsetPx;
				break;
		}
	}

	@Override
	public void highlight(GameResult gameResult) {
	}

	@Override
	public void enable() {
		// Every registered button except those in arrayDisable is switched on and its pressed
		// state cleared. A new betting phase also restarts the seat count.
		for (Map.Entry<String, ImageView> entry : mBetButton.entrySet()) {
			if (!arrayDisable.contains(entry.getValue().getId())) {
				entry.getValue().setEnabled(true);
				entry.getValue().setPressed(false);
			}
		}
		numberPlayer = 0;
	}

	@Override
	public void disable() {
		// Besides the base class disabling, the seat count is cleared so the next deal counts its
		// seats from zero.
		super.disable();
		numberPlayer = 0;
	}

	/**
	 * Each seat's holders are cleared, then splitPlayer(..., false) centres the main holder again
	 * and hides the split button, so the next round starts unsplit.
	 */
	public void reset() {
		cardsHolderPlayer1.reset();
		cardsHolderPlayer1Split.reset();
		splitPlayer(POS_PLAYER1, false);
		cardsHolderPlayer2.reset();
		cardsHolderPlayer2Split.reset();
		splitPlayer(POS_PLAYER2, false);
		cardsHolderPlayer3.reset();
		cardsHolderPlayer3Split.reset();
		splitPlayer(POS_PLAYER3, false);
		cardsHolderPlayer5.reset();
		cardsHolderPlayer5Split.reset();
		splitPlayer(POS_PLAYER4, false);
	}

	public void setListener(BlackJackBAListener listener) {
		this.listener = listener;
	}

	/**
	 * position must be one of the eight seat constants, because the holder chosen here receives
	 * the card at the end. isMine is passed through to the holder unchanged.
	 */
	public void addCard(int position, String blackJackCard, boolean isMine) {
		BlackJackCardsPlayerHolder cardsHolderPlayer = null;
		switch (position) {
			case POS_PLAYER1:
				// Counting happens only while the main holder is still empty, so each seat adds
				// one to numberPlayer at most once per round.
				if (cardsHolderPlayer1.getCountCards() == 0) {
					++numberPlayer;
				}
				cardsHolderPlayer = cardsHolderPlayer1;
				// Runs before the new card is added, so the split test sees the hand as it stood.
				// If it splits, one card moves to the split holder and the new card then joins the
				// main hand.
				checkSplitValid(cardsHolderPlayer, cardsHolderPlayer1Split, position);
				break;
			case POS_PLAYER1_SPLIT:
				cardsHolderPlayer = cardsHolderPlayer1Split;
				// A card dealt straight to a split hand first calls splitPlayer, which acts only
				// while the main holder is not yet split. setIsSplit is called afterwards, so
				// later split cards skip the layout change and the listener call.
				splitPlayer(POS_PLAYER1, true);
				cardsHolderPlayer1.setIsSplit();
				break;
			case POS_PLAYER2:
				if (cardsHolderPlayer2.getCountCards() == 0) {
					++numberPlayer;
				}
				cardsHolderPlayer = cardsHolderPlayer2;
				checkSplitValid(cardsHolderPlayer, cardsHolderPlayer2Split, position);
				break;
			case POS_PLAYER2_SPLIT:
				cardsHolderPlayer = cardsHolderPlayer2Split;
				splitPlayer(POS_PLAYER2, true);
				cardsHolderPlayer2.setIsSplit();
				break;
			case POS_PLAYER3:
				if (cardsHolderPlayer3.getCountCards() == 0) {
					++numberPlayer;
				}
				cardsHolderPlayer = cardsHolderPlayer3;
				checkSplitValid(cardsHolderPlayer, cardsHolderPlayer3Split, position);
				break;
			case POS_PLAYER3_SPLIT:
				cardsHolderPlayer = cardsHolderPlayer3Split;
				splitPlayer(POS_PLAYER3, true);
				cardsHolderPlayer3.setIsSplit();
				break;
			case POS_PLAYER4:
				if (cardsHolderPlayer5.getCountCards() == 0) {
					++numberPlayer;
				}
				cardsHolderPlayer = cardsHolderPlayer5;
				checkSplitValid(cardsHolderPlayer, cardsHolderPlayer5Split, position);
				break;
			case POS_PLAYER4_SPLIT:
				cardsHolderPlayer = cardsHolderPlayer5Split;
				splitPlayer(POS_PLAYER4, true);
				cardsHolderPlayer5.setIsSplit();
				break;
		}
		cardsHolderPlayer.add(blackJackCard, isMine);
	}

	private void checkSplitValid(BlackJackCardsPlayerHolder player, BlackJackCardsPlayerHolder splitPlayer, int position) {
		// A seat splits only once per round, because the split holder must still be empty.
		if (player.isReadyToSplit() && splitPlayer.getCards().size() == 0) {
			split(position);
		}
	}

	/**
	 * Writes into the caller's table only the holders that have cards, keyed by position. Keys for
	 * empty holders are neither added nor removed.
	 */
	public void addCurrentCards(Hashtable<Integer, ArrayList<FullCardView>> cards) {
		if (cardsHolderPlayer1.getCards().size() > 0) {
			cards.put(POS_PLAYER1, cardsHolderPlayer1.getCards());
		}
		if (cardsHolderPlayer1Split.getCards().size() > 0) {
			cards.put(POS_PLAYER1_SPLIT, cardsHolderPlayer1Split.getCards());
		}
		if (cardsHolderPlayer2.getCards().size() > 0) {
			cards.put(POS_PLAYER2, cardsHolderPlayer2.getCards());
		}
		if (cardsHolderPlayer2Split.getCards().size() > 0) {
			cards.put(POS_PLAYER2_SPLIT, cardsHolderPlayer2Split.getCards());
		}
		if (cardsHolderPlayer3.getCards().size() > 0) {
			cards.put(POS_PLAYER3, cardsHolderPlayer3.getCards());
		}
		if (cardsHolderPlayer3Split.getCards().size() > 0) {
			cards.put(POS_PLAYER3_SPLIT, cardsHolderPlayer3Split.getCards());
		}
		if (cardsHolderPlayer5.getCards().size() > 0) {
			cards.put(POS_PLAYER4, cardsHolderPlayer5.getCards());
		}
		if (cardsHolderPlayer5Split.getCards().size() > 0) {
			cards.put(POS_PLAYER4_SPLIT, cardsHolderPlayer5Split.getCards());
		}
	}

	/**
	 * Applies each position's result text to its point label. showResult skips labels that are not
	 * visible.
	 */
	public void showResult(Hashtable<Integer, String> results) {
		showResult(txtPointPlayer1, POS_PLAYER1, results);
		showResult(txtPointPlayer1Split, POS_PLAYER1_SPLIT, results);
		showResult(txtPointPlayer2, POS_PLAYER2, results);
		showResult(txtPointPlayer2Split, POS_PLAYER2_SPLIT, results);
		showResult(txtPointPlayer3, POS_PLAYER3, results);
		showResult(txtPointPlayer3Split, POS_PLAYER3_SPLIT, results);
		showResult(txtPointPlayer5, POS_PLAYER4, results);
		showResult(txtPointPlayer5Split, POS_PLAYER4_SPLIT, results);
	}

	/**
	 * The remaining count drives both the hand's highlight (on while remain > 0) and the countdown
	 * view. The countdown's top is its row's top plus (ba_width - countdown width) / 2; for
	 * example 200px and 80px give a 60px inset that centres it in the bet square.
	 */
	public void showTick(int position, int remain) {
		int playerMarginTop = 0;
		int playerMarginLeft = 0;
		switch (position) {
			case POS_PLAYER1:
			case POS_PLAYER1_SPLIT:
				if (position == POS_PLAYER1) {
					cardsHolderPlayer1.highlight(remain > 0);
				} else {
					cardsHolderPlayer1Split.highlight(remain > 0);
				}
				// Seats 1 and 4 use the top row, which is bet5's top; seats 2 and 3 use the bottom
				// row, which is bet3's top.
				playerMarginTop = playerHolderTopMargin + (context.getResources().getDimensionPixelSize(R.dimen.black_jack_ba_width) -
						context.getResources().getDimensionPixelSize(R.dimen.black_jack_countdown_player_width)) / 2;
				if (!Configuration.landscapeOrientation()) {
					// Left positions are measured from the screen centre. Seats 1 and 2 sit to its
					// right and seats 3 and 4 to its left, with separate sums for portrait and
					// landscape.
					playerMarginLeft = screenWidth / 2 + context.getResources().getDimensionPixelSize(R.dimen.black_jack_margin) +
							context.getResources().getDimensionPixelSize(R.dimen.black_jack_margin_small_negative) +
							(context.getResources().getDimensionPixelSize(R.dimen.black_jack_ba_width) -
									context.getResources().getDimensionPixelSize(R.dimen.black_jack_countdown_player_width)) / 2;
				} else {
					playerMarginLeft = screenWidth / 2 + context.getResources().getDimensionPixelSize(R.dimen.black_jack_landscape_margin_small) +
							context.getResources().getDimensionPixelSize(R.dimen.black_jack_ba_width) + context.getResources().getDimensionPixelSize(R.dimen.black_jack_landscape_margin) +
							(context.getResources().getDimensionPixelSize(R.dimen.black_jack_ba_width) -
									context.getResources().getDimensionPixelSize(R.dimen.black_jack_countdown_player_width)) / 2;
				}
				break;
			case POS_PLAYER2:
			case POS_PLAYER2_SPLIT:
				if (position == POS_PLAYER2) {
					cardsHolderPlayer2.highlight(remain > 0);
				} else {
					cardsHolderPlayer2Split.highlight(remain > 0);
				}
				playerMarginTop = playerHolderBottomMargin + (context.getResources().getDimensionPixelSize(R.dimen.black_jack_ba_width) -
						context.getResources().getDimensionPixelSize(R.dimen.black_jack_countdown_player_width)) / 2;
				if (!Configuration.landscapeOrientation()) {
					playerMarginLeft = screenWidth / 2 + context.getResources().getDimensionPixelSize(R.dimen.black_jack_margin) +
							context.getResources().getDimensionPixelSize(R.dimen.black_jack_margin_small_negative) +
							context.getResources().getDimensionPixelSize(R.dimen.black_jack_insurance_bottom_margin_right) +
							(context.getResources().getDimensionPixelSize(R.dimen.black_jack_ba_width) -
									context.getResources().getDimensionPixelSize(R.dimen.black_jack_countdown_player_width)) / 2;
				} else {
					playerMarginLeft = screenWidth / 2 + context.getResources().getDimensionPixelSize(R.dimen.black_jack_landscape_margin_small) +
							(context.getResources().getDimensionPixelSize(R.dimen.black_jack_ba_width) -
									context.getResources().getDimensionPixelSize(R.dimen.black_jack_countdown_player_width)) / 2;
				}
				break;
			case POS_PLAYER3:
			case POS_PLAYER3_SPLIT:
				if (position == POS_PLAYER3) {
					cardsHolderPlayer3.highlight(remain > 0);
				} else {
					cardsHolderPlayer3Split.highlight(remain > 0);
				}
				playerMarginTop = playerHolderBottomMargin + (context.getResources().getDimensionPixelSize(R.dimen.black_jack_ba_width) -
						context.getResources().getDimensionPixelSize(R.dimen.black_jack_countdown_player_width)) / 2;
				if (!Configuration.landscapeOrientation()) {
					playerMarginLeft = screenWidth / 2 - context.getResources().getDimensionPixelSize(R.dimen.black_jack_margin) -
							context.getResources().getDimensionPixelSize(R.dimen.black_jack_margin_small_negative) -
							context.getResources().getDimensionPixelSize(R.dimen.black_jack_insurance_bottom_margin_right) -
							context.getResources().getDimensionPixelSize(R.dimen.black_jack_ba_width) +
							(context.getResources().getDimensionPixelSize(R.dimen.black_jack_ba_width) -
									context.getResources().getDimensionPixelSize(R.dimen.black_jack_countdown_player_width)) / 2;
				} else {
					playerMarginLeft = screenWidth / 2 - context.getResources().getDimensionPixelSize(R.dimen.black_jack_landscape_margin_small) -
							context.getResources().getDimensionPixelSize(R.dimen.black_jack_ba_width) +
							(context.getResources().getDimensionPixelSize(R.dimen.black_jack_ba_width) -
									context.getResources().getDimensionPixelSize(R.dimen.black_jack_countdown_player_width)) / 2;
				}
				break;
			case POS_PLAYER4:
			case POS_PLAYER4_SPLIT:
				if (position == POS_PLAYER4) {
					cardsHolderPlayer5.highlight(remain > 0);
				} else {
					cardsHolderPlayer5Split.highlight(remain > 0);
				}
				playerMarginTop = playerHolderTopMargin + (context.getResources().getDimensionPixelSize(R.dimen.black_jack_ba_width) -
						context.getResources().getDimensionPixelSize(R.dimen.black_jack_countdown_player_width)) / 2;
				if (!Configuration.landscapeOrientation()) {
					playerMarginLeft = screenWidth / 2 - context.getResources().getDimensionPixelSize(R.dimen.black_jack_margin) -
							context.getResources().getDimensionPixelSize(R.dimen.black_jack_margin_small_negative) -
							context.getResources().getDimensionPixelSize(R.dimen.black_jack_ba_width) +
							(context.getResources().getDimensionPixelSize(R.dimen.black_jack_ba_width) -
									context.getResources().getDimensionPixelSize(R.dimen.black_jack_countdown_player_width)) / 2;
				} else {
					playerMarginLeft = screenWidth / 2 - context.getResources().getDimensionPixelSize(R.dimen.black_jack_landscape_margin_small) -
							context.getResources().getDimensionPixelSize(R.dimen.black_jack_ba_width) * 2 - context.getResources().getDimensionPixelSize(R.dimen.black_jack_landscape_margin) +
							(context.getResources().getDimensionPixelSize(R.dimen.black_jack_ba_width) -
									context.getResources().getDimensionPixelSize(R.dimen.black_jack_countdown_player_width)) / 2;
				}
				break;
			// An unmatched position leaves both margins at 0, so a positive remain would put the
			// countdown at the top-left corner.
			default:
				break;
		}
		if (remain > 0) {
			countdownPlayer.setVisibility(View.VISIBLE);
			countdownPlayer.tick(remain);
			RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) countdownPlayer.getLayoutParams();
			layoutParams.leftMargin = playerMarginLeft;
			layoutParams.topMargin = playerMarginTop;
			countdownPlayer.setLayoutParams(layoutParams);
		} else {
			// GONE, not INVISIBLE, so a hidden countdown takes no layout space.
			countdownPlayer.setVisibility(View.GONE);
		}
	}

	private void showResult(TextView txtPoint, int pos, Hashtable<Integer, String> results) {
		// The label is rewritten in place: the result line goes on top and
		// CommonUtils.getFinalPoint, applied to the label's current text, gives the line below.
		// Labels that are not visible are left untouched.
		if (txtPoint.getVisibility() == View.VISIBLE) {
			txtPoint.setText(results.get(pos) + '\n' + CommonUtils.getFinalPoint(txtPoint.getText().toString()));
			if (TextUtils.equals(results.get(pos), context.getResources().getString(R.string.win))) {
				// A win shows in a light blue rgb(58, 194, 255), a lose or fold in red, and any
				// other result text, including a missing one, in green.
				txtPoint.setTextColor(Color.rgb(58, 194, 255));
			} else if (TextUtils.equals(results.get(pos), context.getResources().getString(R.string.lose))
					|| TextUtils.equals(results.get(pos), context.getResources().getString(R.string.fold))) {
				txtPoint.setTextColor(Color.RED);
			} else {
				txtPoint.setTextColor(Color.GREEN);
			}
		}
	}

	/**
	 * Only the four main-hand positions split; the split positions fall through and nothing
	 * happens. Each seat passes its main and split ante keys for the listener.
	 */
	public void split(int position) {
		switch (position) {
			case POS_PLAYER1:
				split(position, cardsHolderPlayer1, cardsHolderPlayer1Split, "A10", "A11");
				break;
			case POS_PLAYER2:
				split(position, cardsHolderPlayer2, cardsHolderPlayer2Split, "A20", "A21");
				break;
			case POS_PLAYER3:
				split(position, cardsHolderPlayer3, cardsHolderPlayer3Split, "A30", "A31");
				break;
			case POS_PLAYER4:
				split(position, cardsHolderPlayer5, cardsHolderPlayer5Split, "A40", "A41");
				break;
		}
	}

	private void split(int position, BlackJackCardsPlayerHolder player, BlackJackCardsPlayerHolder splitPlayer, String betType, String betTypeSplit) {
		// An empty or null card from player.split() means nothing was moved, and the whole split
		// is skipped.
		String splitCard = player.split();
		if (!TextUtils.isEmpty(splitCard)) {
			// Read before splitPlayer and setIsSplit change the state. If the holder was not split
			// yet, splitPlayer fires onSplit; if it already was, splitPlayer does nothing and the
			// call below fires it. Either way the listener hears once.
			boolean wasSplit = player.isSplit();
			splitPlayer(position, true);
			// The moved card keeps the ownership flag of the hand it came from.
			splitPlayer.add(splitCard, player.isMine);
			player.setIsSplit();
			if (wasSplit && listener != null) {
				listener.onSplit(betType, betTypeSplit);
			}
		}
	}

	/**
	 * Maps a position to its double-bet key, for example POS_PLAYER2_SPLIT to "D21". Any other
	 * position returns null.
	 */
	public String getBetTypeDouble(int position) {
		switch (position) {
			case POS_PLAYER1: return "D10";
			case POS_PLAYER1_SPLIT: return "D11";
			case POS_PLAYER2: return "D20";
			case POS_PLAYER2_SPLIT: return "D21";
			case POS_PLAYER3: return "D30";
			case POS_PLAYER3_SPLIT: return "D31";
			case POS_PLAYER4: return "D40";
			case POS_PLAYER4_SPLIT: return "D41";
		}
		return null;
	}

	/**
	 * Switching a seat to split moves its main holder to the row top plus the small margin, shows
	 * the split button and notifies the listener. Switching it off centres the holder in its row
	 * (row top + playerHolderTop) and hides the split button. A request to split a seat that is
	 * already split does nothing.
	 */
	private void splitPlayer(int position, boolean isSplit) {
		switch (position) {
			case POS_PLAYER1:
				if (isSplit && !cardsHolderPlayer1.isSplit()) {
					RelativeLayout.LayoutParams cardsHolderPlayer1LayoutParams = (RelativeLayout.LayoutParams) cardsHolderPlayer1.getLayoutParams();
					cardsHolderPlayer1LayoutParams.topMargin = context.getResources().getDimensionPixelSize(R.dimen.black_jack_margin_small) +
							playerHolderTopMargin;
					cardsHolderPlayer1.setLayoutParams(cardsHolderPlayer1LayoutParams);
					bet1Split.setVisibility(View.VISIBLE);
					if (listener != null) {
						listener.onSplit("A10", "A11");
					}
				} else if (!isSplit) {
					RelativeLayout.LayoutParams cardsHolderPlayer1LayoutParams = (RelativeLayout.LayoutParams) cardsHolderPlayer1.getLayoutParams();
					cardsHolderPlayer1LayoutParams.topMargin = playerHolderTopMargin + playerHolderTop;
					cardsHolderPlayer1.setLayoutParams(cardsHolderPlayer1LayoutParams);
					// INVISIBLE keeps the button's layout space, and setAnteParams reads this
					// visibility to decide whether to centre the ante and double stacks.
					bet1Split.setVisibility(View.INVISIBLE);
				}
				break;
			case POS_PLAYER2:
				if (isSplit && !cardsHolderPlayer2.isSplit()) {
					RelativeLayout.LayoutParams cardsHolderPlayer2LayoutParams = (RelativeLayout.LayoutParams) cardsHolderPlayer2.getLayoutParams();
					cardsHolderPlayer2LayoutParams.topMargin = context.getResources().getDimensionPixelSize(R.dimen.black_jack_margin_small) +
							playerHolderBottomMargin;
					cardsHolderPlayer2.setLayoutParams(cardsHolderPlayer2LayoutParams);
					bet2Split.setVisibility(View.VISIBLE);
					if (listener != null) {
						listener.onSplit("A20", "A21");
					}
				} else if (!isSplit) {
					RelativeLayout.LayoutParams cardsHolderPlayer2LayoutParams = (RelativeLayout.LayoutParams) cardsHolderPlayer2.getLayoutParams();
					cardsHolderPlayer2LayoutParams.topMargin = playerHolderBottomMargin + playerHolderTop;
					cardsHolderPlayer2.setLayoutParams(cardsHolderPlayer2LayoutParams);
					bet2Split.setVisibility(View.INVISIBLE);
				}
				break;
			case POS_PLAYER3:
				if (isSplit && !cardsHolderPlayer3.isSplit()) {
					RelativeLayout.LayoutParams cardsHolderPlayer3LayoutParams = (RelativeLayout.LayoutParams) cardsHolderPlayer3.getLayoutParams();
					cardsHolderPlayer3LayoutParams.topMargin = context.getResources().getDimensionPixelSize(R.dimen.black_jack_margin_small) +
							playerHolderBottomMargin;
					cardsHolderPlayer3.setLayoutParams(cardsHolderPlayer3LayoutParams);
					bet3Split.setVisibility(View.VISIBLE);
					if (listener != null) {
						listener.onSplit("A30", "A31");
					}
				} else if (!isSplit) {
					RelativeLayout.LayoutParams cardsHolderPlayer3LayoutParams = (RelativeLayout.LayoutParams) cardsHolderPlayer3.getLayoutParams();
					cardsHolderPlayer3LayoutParams.topMargin = playerHolderBottomMargin + playerHolderTop;
					cardsHolderPlayer3.setLayoutParams(cardsHolderPlayer3LayoutParams);
					bet3Split.setVisibility(View.INVISIBLE);
				}
				break;
			case POS_PLAYER4:
				if (isSplit && !cardsHolderPlayer5.isSplit()) {
					RelativeLayout.LayoutParams cardsHolderPlayer5LayoutParams = (RelativeLayout.LayoutParams) cardsHolderPlayer5.getLayoutParams();
					cardsHolderPlayer5LayoutParams.topMargin = context.getResources().getDimensionPixelSize(R.dimen.black_jack_margin_small) +
							playerHolderTopMargin;
					cardsHolderPlayer5.setLayoutParams(cardsHolderPlayer5LayoutParams);
					bet5Split.setVisibility(View.VISIBLE);
					if (listener != null) {
						listener.onSplit("A40", "A41");
					}
				} else if (!isSplit) {
					RelativeLayout.LayoutParams cardsHolderPlayer5LayoutParams = (RelativeLayout.LayoutParams) cardsHolderPlayer5.getLayoutParams();
					cardsHolderPlayer5LayoutParams.topMargin = playerHolderTopMargin + playerHolderTop;
					cardsHolderPlayer5.setLayoutParams(cardsHolderPlayer5LayoutParams);
					bet5Split.setVisibility(View.INVISIBLE);
				}
				break;
		}
	}

	/**
	 * The second value is written into the layout width, not a margin. The point label is handed
	 * to the holder, which uses it for that hand's score.
	 */
	private void setSetCardsPlayerHolder(BlackJackCardsPlayerHolder player, int pTop, int pLeft, TextView txtPoint) {
		RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) player.getLayoutParams();
		layoutParams.topMargin = pTop;
		layoutParams.width = pLeft;
		player.setLayoutParams(layoutParams);
		player.setTxtPoint(txtPoint);
	}

	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		// Dropping the listener after detach stops onSplit calls from reaching a screen that is
		// gone.
		listener = null;
	}

	@Override
	protected int getLayout() {
		return R.layout.view_black_jack_betarea;
	}

	/**
	 * Landscape places the seats in one line, left to right: seat 4 (views named 5), 3, 2, 1, each
	 * wider than the one before by bet-square widths and margins. Seats 4 and 1 use the top row
	 * and seats 2 and 3 the bottom row. Each split holder is 2dp narrower than its main holder and
	 * sits lower in the square.
	 */
	public void setPositionCardsPlayerHolderLandScape() {
		// Half a chip in pixels is taken off the first width, so the seat's holder ends before the
		// chips that overhang the right edge of its buttons.
		int cardHolderWidthGap = Configuration.toPixels(chipSize)/2;
		//Player 5
		int pTop1 = playerHolderTop;
		int pLeft1 = screenWidth / 2 - context.getResources().getDimensionPixelSize(R.dimen.black_jack_landscape_margin_small) -
				context.getResources().getDimensionPixelSize(R.dimen.black_jack_ba_width) -
				context.getResources().getDimensionPixelSize(R.dimen.black_jack_landscape_margin) - cardHolderWidthGap;
		setSetCardsPlayerHolder(cardsHolderPlayer5, pTop1, pLeft1, txtPointPlayer5);
		//Player 5 Split
		int pTop2 = context.getResources().getDimensionPixelSize(R.dimen.black_jack_ba_width)
				- context.getResources().getDimensionPixelSize(R.dimen.black_jack_card_holder_height)
				- context.getResources().getDimensionPixelSize(R.dimen.black_jack_margin_small);
		int pLeft2 = pLeft1 - Configuration.toPixels(2);
		setSetCardsPlayerHolder(cardsHolderPlayer5Split, pTop2, pLeft2, txtPointPlayer5Split);
		//Player 3
		int pTop3 = playerHolderBottomMargin + playerHolderTop;
		int pLeft3 = pLeft1 + context.getResources().getDimensionPixelSize(R.dimen.black_jack_landscape_margin)
				+ context.getResources().getDimensionPixelSize(R.dimen.black_jack_ba_width);
		setSetCardsPlayerHolder(cardsHolderPlayer3, pTop3, pLeft3, txtPointPlayer3);
		//Player 3 Split
		int pLeft4 = pLeft3 - Configuration.toPixels(2);
		int pTop4 = playerHolderBottomMargin + pTop2;
		setSetCardsPlayerHolder(cardsHolderPlayer3Split, pTop4, pLeft4, txtPointPlayer3Split);
		//Player 2
		int pLeft5 = pLeft3 + context.getResources().getDimensionPixelSize(R.dimen.black_jack_landscape_margin_small) * 2
				+ context.getResources().getDimensionPixelSize(R.dimen.black_jack_ba_width);
		setSetCardsPlayerHolder(cardsHolderPlayer2, pTop3, pLeft5, txtPointPlayer2);
		//Player 2 Split
		int pLeft6 = pLeft5 - Configuration.toPixels(2);
		setSetCardsPlayerHolder(cardsHolderPlayer2Split, pTop4, pLeft6, txtPointPlayer2Split);
		//Player 1
		int pLeft7 = pLeft5 + context.getResources().getDimensionPixelSize(R.dimen.black_jack_landscape_margin)
				+ context.getResources().getDimensionPixelSize(R.dimen.black_jack_ba_width);
		setSetCardsPlayerHolder(cardsHolderPlayer1, pTop1, pLeft7, txtPointPlayer1);
		//Player 1 Split
		int pLeft8 = pLeft7 - Configuration.toPixels(2);
		setSetCardsPlayerHolder(cardsHolderPlayer1Split, pTop2, pLeft8, txtPointPlayer1Split);
	}

	/**
	 * Portrait recomputes playerHolderTop with the same formula as calculateSize, then places
	 * seats 4 and 1 on the top row and seats 3 and 2 on the bottom row. The bottom-row holders are
	 * made wider or narrower than the top-row ones by the insurance margin.
	 */
	private void setPositionCardsPlayerHolderPortrait() {
		int cardHolderWidthGap = Configuration.toPixels(chipSize)/2;
		//Player 5
		playerHolderTop = (context.getResources().getDimensionPixelSize(R.dimen.black_jack_ba_width)
				- context.getResources().getDimensionPixelSize(R.dimen.black_jack_card_holder_height)) / 2;
		int pTop1 = playerHolderTopMargin + playerHolderTop;
		int pLeft1 = screenWidth / 2
				- context.getResources().getDimensionPixelSize(R.dimen.black_jack_margin)
				+ context.getResources().getDimensionPixelSize(R.dimen.black_jack_margin_small)
				- cardHolderWidthGap;
		setSetCardsPlayerHolder(cardsHolderPlayer5, pTop1, pLeft1, txtPointPlayer5);
		//Player 5 Split
		int pTop2 = context.getResources().getDimensionPixelSize(R.dimen.black_jack_ba_width)/2
				+ playerHolderTopMargin
				- context.getResources().getDimensionPixelSize(R.dimen.black_jack_margin_small);
		int pLeft2 = pLeft1 - Configuration.toPixels(2);
		setSetCardsPlayerHolder(cardsHolderPlayer5Split, pTop2, pLeft2, txtPointPlayer5Split);
		//Player 1
		int pTop3 = playerHolderTopMargin + playerHolderTop;
		int pLeft3 = screenWidth / 2
				+ context.getResources().getDimensionPixelSize(R.dimen.black_jack_margin)
				+ context.getResources().getDimensionPixelSize(R.dimen.black_jack_ba_width)
				+ context.getResources().getDimensionPixelSize(R.dimen.black_jack_margin_small_negative)
				- cardHolderWidthGap;
		setSetCardsPlayerHolder(cardsHolderPlayer1, pTop3, pLeft3, txtPointPlayer1);
		//Player 1 Split
		int pLeft4 = pLeft3 - Configuration.toPixels(2);
		setSetCardsPlayerHolder(cardsHolderPlayer1Split, pTop2, pLeft4, txtPointPlayer1Split);
		//Player 2
		int pTop5 = playerHolderBottomMargin + playerHolderTop;
		int pLeft5 = pLeft3 + context.getResources().getDimensionPixelSize(R.dimen.black_jack_insurance_bottom_margin_right);
		setSetCardsPlayerHolder(cardsHolderPlayer2, pTop5, pLeft5, txtPointPlayer2);
		//Player 2 Split
		int pTop6 = context.getResources().getDimensionPixelSize(R.dimen.black_jack_ba_width)/2
								+ playerHolderBottomMargin
								- context.getResources().getDimensionPixelSize(R.dimen.black_jack_margin_small);
		int pLeft6 = pLeft5 - Configuration.toPixels(2);
		setSetCardsPlayerHolder(cardsHolderPlayer2Split, pTop6, pLeft6, txtPointPlayer2Split);
		//Player 3
		int pTop7 = playerHolderBottomMargin + playerHolderTop;
		int pLeft7 = pLeft1 - context.getResources().getDimensionPixelSize(R.dimen.black_jack_insurance_bottom_margin_right);
		setSetCardsPlayerHolder(cardsHolderPlayer3, pTop7, pLeft7, txtPointPlayer3);
		//Player 3 Split
		int pLeft8 = pLeft7 - Configuration.toPixels(2);
		setSetCardsPlayerHolder(cardsHolderPlayer3Split, pTop6, pLeft8, txtPointPlayer3Split);
	}

	/**
	 * Receives the ante keys of a seat's main hand and of its new split hand, for example "A10"
	 * and "A11".
	 */
	public interface BlackJackBAListener {
		void onSplit(String betType1, String betType2);
	}
}
