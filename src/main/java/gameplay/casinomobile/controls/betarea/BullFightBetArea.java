/*
 * Bet area for a bull-fight table: it inflates its own layout, registers fifteen image views as
 * bet spots, places a chip overlay over the whole main layout, and lights spots from a game
 * result. initLayout must first run with loadViews true, because that call creates chipsHolder.
 * Later layout changes only resize the holder through onLayoutHandler. highlight turns each
 * predicate of a BullFightResult into an on or off state for one button key.
 */
package gameplay.casinomobile.controls.betarea;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;

import gameplay.casinomobile.R;
import gameplay.casinomobile.domains.BullFightResult;
import gameplay.casinomobile.domains.GameResult;

public class BullFightBetArea extends BetAreaOptimize {

    /**
     * The fifteen views are injected by the generated binding class, so each id here must exist in
     * the layout returned by getLayout.
     */
    @BindView(R.id.bet_blue_bull)
    public ImageView betBlueBull;
    @BindView(R.id.bet_red_bull)
    public ImageView betRedBull;
    @BindView(R.id.bet_tie)
    public ImageView betTie;
    @BindView(R.id.bet_bull_1)
    public ImageView betBull_1;
    @BindView(R.id.bet_bull_2)
    public ImageView betBull_2;
    @BindView(R.id.bet_bull_3)
    public ImageView betBull_3;
    @BindView(R.id.bet_bull_4)
    public ImageView betBull_4;
    @BindView(R.id.bet_bull_5)
    public ImageView betBull_5;
    @BindView(R.id.bet_bull_6)
    public ImageView betBull_6;
    @BindView(R.id.bet_bull_7)
    public ImageView betBull_7;
    @BindView(R.id.bet_bull_8)
    public ImageView betBull_8;
    @BindView(R.id.bet_bull_9)
    public ImageView betBull_9;
    @BindView(R.id.bet_bull_10)
    public ImageView betBull_10;
    @BindView(R.id.bet_double_bull)
    public ImageView betDoubleBull;
    @BindView(R.id.bet_super_bull)
    public ImageView betSuperBull;

    public BullFightBetArea(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    @Override
    protected int getLayout() {
        return R.layout.view_bull_fight_betarea;
    }


    /**
     * The width and height arguments are not read; every size comes from mainLayout's current
     * size.
     */
    @Override
    public void initLayout(int betAreaWidth, int betAreaHeight, Boolean loadViews) {

            // First call: each spot is registered with the base class in this order, then an empty
            // RelativeLayout is added over mainLayout to hold chips and laid out at once so it has
            // bounds straight away.
            if (loadViews) {
                addBetType(betBlueBull);
                addBetType(betRedBull);
                addBetType(betTie);
                addBetType(betBull_1);
                addBetType(betBull_2);
                addBetType(betBull_3);
                addBetType(betBull_4);
                addBetType(betBull_5);
                addBetType(betBull_6);
                addBetType(betBull_7);
                addBetType(betBull_8);
                addBetType(betBull_9);
                addBetType(betBull_10);
                addBetType(betDoubleBull);
                addBetType(betSuperBull);

                RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(mainLayout.getWidth(), mainLayout.getHeight());
                chipsHolder = new RelativeLayout(getContext());
                mainLayout.addView(chipsHolder, lp);
                chipsHolder.layout(0, 0, mainLayout.getWidth(), mainLayout.getHeight());
            } else {
                // Later calls only stretch the existing holder; if the first call never ran,
                // chipsHolder is null here.
                chipsHolder.layout(0, 0, mainLayout.getWidth(), mainLayout.getHeight());
            }

    }

    @Override
    protected void onLayoutHandler(boolean changed, int left, int top, int right, int bottom) {
        // Runs only when the bounds changed and never recreates views, so it depends on an earlier
        // initLayout call with loadViews true.
        if (changed) {
            initLayout(mainLayout.getWidth(), mainLayout.getHeight(), false);
        }
    }
	@Override
	public void highlight(GameResult result) {
        // A result of any other type makes this cast throw ClassCastException.
        BullFightResult factors= (BullFightResult) result;
		// Each key is set from its own predicate, checked independently, so any number of keys can
		// be on after one call.
		setButtonState("A",factors.isRedBull());
		setButtonState("B",factors.isBlueBull());
		setButtonState("C",factors.isTie());
		setButtonState("D",factors.is(BullFightResult.BULL_1));
		setButtonState("E",factors.is(BullFightResult.BULL_2));
		setButtonState("F",factors.is(BullFightResult.BULL_3));
		setButtonState("G",factors.is(BullFightResult.BULL_4));
		setButtonState("H",factors.is(BullFightResult.BULL_5));
		setButtonState("J",factors.is(BullFightResult.BULL_6));
		setButtonState("K",factors.is(BullFightResult.BULL_7));
		setButtonState("M",factors.is(BullFightResult.BULL_8));
		setButtonState("N",factors.is(BullFightResult.BULL_9));
		setButtonState("O",factors.is(BullFightResult.BULL_10));
		setButtonState("P",factors.isDoubleBull());
		setButtonState("X",factors.isSuperBull());
	}
}
