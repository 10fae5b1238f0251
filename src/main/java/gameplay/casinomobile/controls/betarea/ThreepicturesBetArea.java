/*
 * Draws a board of bets for three hands plus a dealer bet, laid out on a grid. The grid is eleven
 * columns wide, and its rows are one eighth of a third of the height. initLayout places every
 * button, background image and point text on that grid. highlight turns a ThreepicturesResult into
 * button states keyed by a hand letter (B, C or D) plus a bet digit 1 to 5, with A5 for the dealer
 * bet. showPoint writes one hand's point text and colour, and hides the payout image whenever hand
 * 1 shows a point. initLayout must first run with bFirst true, because it creates mText and
 * chipsHolder, which setTextLayout and showPoint rely on.
 */
package gameplay.casinomobile.controls.betarea;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import gameplay.casinomobile.R;
import gameplay.casinomobile.domains.GameResult;
import gameplay.casinomobile.domains.ThreepicturesResult;
import gameplay.casinomobile.utils.Configuration;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Hashtable;

public class ThreepicturesBetArea extends BetAreaOptimize
{
	/**
	 * Maps the keys p1 to p4 to their point TextViews; it stays null until the first initLayout
	 * call with bFirst true.
	 */
	public Hashtable<String, TextView> mText;

	public ThreepicturesBetArea(Context ctx, AttributeSet attrs)
	{
		super(ctx, attrs);
	}

	@Override
	protected int getLayout()
	{
		return R.layout.view_roulette_betarea;
	}

	@Override
	public void highlight (GameResult info)
	{
		// The cast throws ClassCastException for any result that is not a ThreepicturesResult.
		ThreepicturesResult threepicturesResult = (ThreepicturesResult)info;
		setButtonState("A5", threepicturesResult.dealerPairPlus());
		ArrayList<String> bets = new ArrayList<String>(Arrays.asList("B", "C", "D"));

		// Index i maps to letter bets[i-1], so hand 1 drives the B buttons and hand 3 the D
		// buttons; for example, i=3 sets D5 from pairPlus(3). In initLayout the B column is the
		// rightmost block (columns 7 to 9).
		for (int i = 1; i <= 3; i++)
		{
			setButtonState(bets.get(i - 1).toString() + "1", threepicturesResult.win(i));
			setButtonState(bets.get(i - 1).toString() + "2", threepicturesResult.lose(i));
			setButtonState(bets.get(i - 1).toString() + "3", threepicturesResult.tie(i));
			setButtonState(bets.get(i - 1).toString() + "4", threepicturesResult.threePicture(i));
			setButtonState(bets.get(i - 1).toString() + "5", threepicturesResult.pairPlus(i));
		}

	}

	@Override
	public void initLayout (int width, int height, Boolean bFirst)
	{
		// The 5 dp are taken off the width before the grid is derived, so every column below is
		// computed from the reduced width.
		this.width = width - Configuration.toPixels(5);
		this.height = height;
		spacer = Configuration.toPixels(2);

		String theme = "";
		String theme2 = "";

		// Under the new theme, button drawable names get "_theme2" and background names get
		// "_green"; otherwise both suffixes are empty.
		if (Configuration.newTheme())
		{
			theme = "_theme2";
			theme2 = "_green";
		}

		if (bFirst)
		{
			RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(this.width, this.height);
			mainLayout.setLayoutParams(params);
			mText = new Hashtable<String, TextView>();
		}

		// Example: width 1100 after the margin and height 720 give quarter 100, row1height 240,
		// row2height 30 and subhdr 16, so A5 sits at x=400 and is 300 wide and 150 tall.
		int quarter = this.width / 11;
		int row1height = this.height / 3;
		int row2height = row1height / 8;

		int subhdr = quarter / 6;

		setButtonLayout("A5", "threepictures_dealerpair" + theme, quarter * 4, 0, quarter * 3, row2height * 5);

		setBgLayout("payout", "threepictures_text" + theme2, 0, row2height * 5, this.width, row2height * 4);

		// PAIR PLUS
		setButtonLayout("D5", "threepictures_pairplus" + theme, (quarter * 1), row2height * 9, quarter * 3, row2height * 4);
		// The pair plus row starts at small row 9, with hands D, C and B from left to right, each
		// spanning three columns from column 1.
		setButtonLayout("C5", "threepictures_pairplus" + theme, (quarter * 1) + (quarter * 3), row2height * 9, quarter * 3, row2height * 4);
		setButtonLayout("B5", "threepictures_pairplus" + theme, (quarter * 1) + (quarter * 6), row2height * 9, quarter * 3, row2height * 4);

		// HOUSE WAY
		setButtonLayout("D1", "threepictures_win" + theme, (quarter * 1), row2height * 9 + row2height * 4, quarter * 1, row1height);
		// Within each hand, win and lose are row1height tall, which is about eight small rows,
		// while tie is four rows. The picture bet and its background stack below tie, at rows 17
		// and 21.
		setButtonLayout("D3", "threepictures_tie" + theme, (quarter * 1) + (quarter * 1), row2height * 9 + row2height * 4, quarter * 1, row2height * 4);
		setButtonLayout("D2", "threepictures_lose" + theme, (quarter * 1) + (quarter * 2), row2height * 9 + row2height * 4, quarter * 1, row1height);

		setButtonLayout("D4", "threepictures" + theme, (quarter * 1) + (quarter * 1), row2height * 9 + row2height * 8, quarter * 1, row2height * 4);
		setBgLayout("p3", "threepictures_p3" + theme2, (quarter * 1) + (quarter * 1), row2height * 9 + row2height * 12, quarter * 1, row2height * 3);

		setButtonLayout("C1", "threepictures_win" + theme, (quarter * 1) + (quarter * 3), row2height * 9 + row2height * 4, quarter * 1, row1height);
		setButtonLayout("C3", "threepictures_tie" + theme, (quarter * 1) + (quarter * 4), row2height * 9 + row2height * 4, quarter * 1, row2height * 4);
		setButtonLayout("C2", "threepictures_lose" + theme, (quarter * 1) + (quarter * 5), row2height * 9 + row2height * 4, quarter * 1, row1height);

		setButtonLayout("C4", "threepictures" + theme, (quarter * 1) + (quarter * 4), row2height * 9 + row2height * 8, quarter * 1, row2height * 4);
		setBgLayout("p2", "threepictures_p2" + theme2, (quarter * 1) + (quarter * 4), row2height * 9 + row2height * 12, quarter * 1, row2height * 3);

		setButtonLayout("B1", "threepictures_win" + theme, (quarter * 1) + (quarter * 6), row2height * 9 + row2height * 4, quarter * 1, row1height);
		setButtonLayout("B3", "threepictures_tie" + theme, (quarter * 1) + (quarter * 7), row2height * 9 + row2height * 4, quarter * 1, row2height * 4);
		setButtonLayout("B2", "threepictures_lose" + theme, (quarter * 1) + (quarter * 8), row2height * 9 + row2height * 4, quarter * 1, row1height);

		setButtonLayout("B4", "threepictures" + theme, (quarter * 1) + (quarter * 7), row2height * 9 + row2height * 8, quarter * 1, row2height * 4);
		setBgLayout("p1", "threepictures_p1" + theme2, (quarter * 1) + (quarter * 7), row2height * 9 + row2height * 12, quarter * 1, row2height * 3);

		// POINT
		setTextLayout("p3", (quarter * 1) + subhdr * 3, row2height * 6, quarter * 2, row2height * 3);
		// Point texts sit at row 6, inset by half a column (subhdr*3) into each hand's
		// three-column block; p4 sits near the top at column 7.
		setTextLayout("p2", (quarter * 1) + quarter * 3 + subhdr * 3, row2height * 6, quarter * 2, row2height * 3);
		setTextLayout("p1", (quarter * 1) + quarter * 6 + subhdr * 3, row2height * 6, quarter * 2, row2height * 3);
		setTextLayout("p4", (quarter * 7), row2height * 1, quarter * 2, row2height * 3);

		// The first call adds a chips holder that covers the whole area; later calls only move it
		// to the new bounds.
		if (bFirst)
		{
			RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(this.width, this.height);

			this.chipsHolder = new RelativeLayout(getContext());
			mainLayout.addView(chipsHolder, params);
		}
		else
		{
			this.chipsHolder.layout(0, 0, this.width, this.height);
		}
	}

	protected void setTextLayout (String key, int x, int y, int width, int height)
	{

		// The reduced width only matters on the relayout path, because a new TextView uses
		// wrap-content size.
		width = width - spacer;

		// The first call for a key creates a hidden TextView placed by margins; later calls set
		// its bounds directly with layout().
		if (!mText.containsKey(key))
		{
			TextView image = new TextView(getContext());
			image.setTag(key);
			image.setText("");
			image.setTextSize(20);
			image.setBackgroundColor(getContext().getResources().getColor(R.color.enter_table_button_color));
			image.setGravity(Gravity.CENTER);
			RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
					RelativeLayout.LayoutParams.WRAP_CONTENT,
					RelativeLayout.LayoutParams.WRAP_CONTENT);
			params.addRule(RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.TRUE);
			params.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);

			params.leftMargin = x;
			params.topMargin = y;

			mainLayout.addView(image, params);
			mText.put(key, image);
			// The text stays invisible until showPoint gives it a non-empty point.
			image.setVisibility(View.INVISIBLE);
		}
		else
		{
			TextView button = mText.get(key);
			button.layout(x, y, x + width, y + height);
		}
	}

	@Override
	public void showPoint (int pos, String point, int bg)
	{
		// pos must be 1 to 4 and initLayout must already have run, otherwise v is null and the
		// calls below throw.
		TextView v = (TextView)mText.get("p" + pos);
		v.setText(point);

		v.setTextColor(getContext().getResources().getColor(R.color.white));

		// bg values 1, 2 and 3 select the player, banker and tie colours with white text; any
		// other value restores the default background and switches to black text.
		switch (bg)
		{
			case 1:
				v.setBackgroundColor(getContext().getResources().getColor(R.color.player));
				break;
			case 2:
				v.setBackgroundColor(getContext().getResources().getColor(R.color.banker));
				break;
			case 3:
				v.setBackgroundColor(getContext().getResources().getColor(R.color.tie));
				break;
			default:
				v.setBackgroundColor(getContext().getResources().getColor(R.color.enter_table_button_color));
				v.setTextColor(getContext().getResources().getColor(R.color.black));
				break;
		}

		// An empty point hides the text. For pos 1 the payout image swaps visibility with p1, so
		// only one of the two shows. A null point throws here.
		if (point.equals(""))
		{
			v.setVisibility(View.INVISIBLE);
			if (pos == 1) mBetBg.get("payout").setVisibility(View.VISIBLE);
		}
		else
		{
			v.setVisibility(View.VISIBLE);
			if (pos == 1) mBetBg.get("payout").setVisibility(View.INVISIBLE);
		}
	}
}
