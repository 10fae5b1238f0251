/*
 * Shows a two-tab baccarat betting board, with a main area and a "more bets" area toggled by two
 * tab images, and draws chip stacks over the bet spots. The constructor wires the tabs and shows
 * the main area. initLayout with true then registers every bet spot and adds a chip holder to each
 * area; later layout changes only resize those holders. makeChip breaks a stake into chip views
 * and places them in the holder chosen by the bet's tag letter, keeping them in the inherited
 * chipsList so removeChips can take them off again. highlight maps a round result onto one button
 * state per tag letter.
 */
package gameplay.casinomobile.controls.betarea;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;

import gameplay.casinomobile.R;
import gameplay.casinomobile.domains.GameResult;
import gameplay.casinomobile.domains.LuckyBaccaratResult;
import gameplay.casinomobile.utils.Configuration;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Arrays;

public class LuckyBaccaratBetArea extends BetAreaOptimize {

    @BindView(R.id.bet_player)
    public ImageView betPlayer;
    @BindView(R.id.bet_tie)
    public ImageView betTie;
    @BindView(R.id.bet_banker)
    public ImageView betBanker;
    @BindView(R.id.bet_player_pair)
    public ImageView betPlayerPair;
    @BindView(R.id.bet_lucky6)
    public ImageView betLucky6;
    @BindView(R.id.bet_banker_pair)
    public ImageView betBankerPair;
    @BindView(R.id.bet_player_red)
    public ImageView betPlayerRed;
    @BindView(R.id.bet_player_black)
    public ImageView betPlayerBlack;
    @BindView(R.id.bet_banker_red)
    public ImageView betBankerRed;
    @BindView(R.id.bet_banker_black)
    public ImageView betBankerBlack;
    @BindView(R.id.mainBetarea)
    public RelativeLayout mainBetarea;
    @BindView(R.id.moreBetarea)
    public RelativeLayout moreBetarea;
    @BindView(R.id.bet_player_win123)
    public ImageView betPlayerWin123;
    @BindView(R.id.bet_player_win456)
    public ImageView betPlayerWin456;
    @BindView(R.id.bet_player_win789)
    public ImageView betPlayerWin789;
    @BindView(R.id.bet_banker_win123)
    public ImageView betBankerWin123;
    @BindView(R.id.bet_banker_win456)
    public ImageView betBankerWin456;
    @BindView(R.id.bet_banker_win789)
    public ImageView betBankerWin789;
    @BindView(R.id.bet_tie_123)
    public ImageView betTie123;
    @BindView(R.id.bet_tie_456)
    public ImageView betTie456;
    @BindView(R.id.bet_tie_789)
    public ImageView betTie789;

    /**
     * Holder for chips on the more-bets area; it is assigned only when initLayout runs with true,
     * so it is null until then.
     */
    protected RelativeLayout moreChipsHolder;

    // bet types whose chips are placed on the "more bets" area
    private String morebetType = "LMNOPQXYZ";

    @BindView(R.id.tab_mainbet)
    public ImageView tabMainbet;
    @BindView(R.id.tab_morebet)
    public ImageView tabMorebet;

    /**
     * True while the main tab is selected; written by the tab listener and read by toggleBetarea.
     */
    private Boolean showMainbet = true;

    public LuckyBaccaratBetArea(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Used by makeChip both as the Chip size and, through Configuration.toPixels, as the pixel
        // width and height of each chip's layout.
        chipSize = 45;

        // The tab views are read right after super returns, so they must already be bound by then;
        // toggleBetarea then applies the initial state, which shows the main area.
        tabMainbet.setOnTouchListener(clickToggleListener);
        tabMorebet.setOnTouchListener(clickToggleListener);

        toggleBetarea();
    }

    /**
     * Returns true for every touch on a tab, consuming it, but acts only on ACTION_UP, so a
     * cancelled or still-held press changes nothing; lifting on tabMainbet selects the main area
     * and any other view using this listener selects the more-bets area.
     */
    private OnTouchListener clickToggleListener = new OnTouchListener() {
        @Override
        public boolean onTouch(View view, MotionEvent event) {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                showMainbet = view == tabMainbet;
                toggleBetarea();
            }
            return true;
        }
    };

    /**
     * Marks the selected tab as activated and shows its area; the other area is made INVISIBLE
     * rather than GONE, so it still takes part in layout and keeps the width and height that
     * initLayout reads.
     */
    private void toggleBetarea(){
        tabMainbet.setActivated(showMainbet);
        tabMorebet.setActivated(!showMainbet);

        mainBetarea.setVisibility(showMainbet ? VISIBLE : INVISIBLE);
        moreBetarea.setVisibility(showMainbet ? INVISIBLE : VISIBLE);
    }

    /**
     * Casts to LuckyBaccaratResult, so any other GameResult type throws ClassCastException; each
     * tag letter is set from one result check, and the letters in morebetType are exactly the ones
     * set from the 123, 456 and 789 checks.
     */
    @Override
    public void highlight(GameResult gameResult){
        LuckyBaccaratResult result = (LuckyBaccaratResult)gameResult;

        setButtonState("A", result.isBanker());
        setButtonState("B", result.isPlayer());
        setButtonState("C", result.isTie());
        setButtonState("T", result.isBankerPair());
        setButtonState("S", result.isPlayerPair());
        setButtonState("R", result.is(LuckyBaccaratResult.LUCKY6));
        setButtonState("H", result.is(LuckyBaccaratResult.PLAYER_RED));
        setButtonState("G", result.is(LuckyBaccaratResult.PLAYER_BLACK));
        setButtonState("F", result.is(LuckyBaccaratResult.BANKER_RED));
        setButtonState("E", result.is(LuckyBaccaratResult.BANKER_BLACK));
        setButtonState("L", result.is(LuckyBaccaratResult.PLAYER_123));
        setButtonState("M", result.is(LuckyBaccaratResult.PLAYER_456));
        setButtonState("N", result.is(LuckyBaccaratResult.PLAYER_789));
        setButtonState("O", result.is(LuckyBaccaratResult.BANKER_123));
        setButtonState("P", result.is(LuckyBaccaratResult.BANKER_456));
        setButtonState("Q", result.is(LuckyBaccaratResult.BANKER_789));
        setButtonState("X", result.is(LuckyBaccaratResult.TIE_123));
        setButtonState("Y", result.is(LuckyBaccaratResult.TIE_456));
        setButtonState("Z", result.is(LuckyBaccaratResult.TIE_789));
    }

    /**
     * With true, registers all nineteen bet spots and creates one chip holder per area, sized to
     * that area's current width and height; with false, it only re-lays out the existing holders
     * to the areas' current sizes. moreChipsHolder is assigned only in the true branch, so a false
     * call before any true call fails on it.
     */
    @Override
    public void initLayout(int width, int height, Boolean shouldUseImageDimension) {
        if(shouldUseImageDimension) {
            addBetType(betBanker);
            addBetType(betPlayer);
            addBetType(betTie);
            addBetType(betBankerPair);
            addBetType(betPlayerPair);
            addBetType(betLucky6);
            addBetType(betPlayerRed);
            addBetType(betPlayerBlack);
            addBetType(betBankerRed);
            addBetType(betBankerBlack);
            addBetType(betPlayerWin123);
            addBetType(betPlayerWin456);
            addBetType(betPlayerWin789);
            addBetType(betBankerWin123);
            addBetType(betBankerWin456);
            addBetType(betBankerWin789);
            addBetType(betTie123);
            addBetType(betTie456);
            addBetType(betTie789);

            RelativeLayout.LayoutParams layoutParamsMain = new RelativeLayout.LayoutParams(mainBetarea.getWidth(), mainBetarea.getHeight());

            chipsHolder = new RelativeLayout(getContext());
            mainBetarea.addView(chipsHolder, layoutParamsMain);
            chipsHolder.layout(0, 0, mainBetarea.getWidth(), mainBetarea.getHeight());

            RelativeLayout.LayoutParams layoutParamsMore = new RelativeLayout.LayoutParams(moreBetarea.getWidth(), moreBetarea.getHeight());

            moreChipsHolder = new RelativeLayout(getContext());
            moreBetarea.addView(moreChipsHolder, layoutParamsMore);
            moreChipsHolder.layout(0, 0, moreBetarea.getWidth(), moreBetarea.getHeight());
            
        } else {

            chipsHolder.layout(0, 0, mainBetarea.getWidth(), mainBetarea.getHeight());
            moreChipsHolder.layout(0, 0, moreBetarea.getWidth(), moreBetarea.getHeight());
        }
    }

    /**
     * Turns amount into chip views by walking Chip.CHIPS in its order and taking as many whole
     * chips of each value as fit in what is left. For example, with 25 left and a chip value of
     * 10, the division gives 2.5, intValue gives 2 chips, and 5 is carried on to the next value.
     * Any remainder smaller than every chip value gets no chip.
     */
    @Override
    protected void makeChip(final View view, BigDecimal amount, Boolean doStake) {
        String type = view.getTag().toString();
        Integer chipCountUptodate = 0;

        final int chipSizePixel = Configuration.toPixels(chipSize);
        final int marginPixel = Configuration.toPixels(2);
        BigDecimal leftAmount = amount;

        for (double i : Chip.CHIPS) {
            // The double chip value is floored to one decimal place, so the division and
            // subtraction work on that decimal rather than on the double's binary expansion.
            BigDecimal chipAmount = new BigDecimal(i).setScale(1, RoundingMode.FLOOR);
            int chipCount = leftAmount.divide(chipAmount, 1, RoundingMode.FLOOR).intValue();
            leftAmount = leftAmount.subtract(chipAmount.multiply(new BigDecimal(chipCount)));

            for (int j = 0; j < chipCount; j++) {
                Chip chip = new Chip(getContext(), chipAmount.doubleValue(),  true, chipSize);
                chip.setEnabled(false);
                chip.setClickable(false);
                // Chips that are not actually staked are drawn at 60% opacity.
                if (!doStake)
                    chip.setAlpha(0.6F);
                
                // chipCountUptodate drives the upward stacking offset: it stays 0 when the type's
                // list is created here and becomes the list size after each add to an existing
                // list. On a type never seen before, successive chips sit 0, 2, 3 and more margins
                // up; after removeChips has left an empty list, they sit 1, 2, 3 and more margins
                // up.
                if (chipsList.containsKey(type)){
                    chipsList.get(type).add(chip);
                    chipCountUptodate = chipsList.get(type).size();
                } else {
                    chipsList.put(type, new ArrayList<>(Arrays.asList(chip)));
                }
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(chipSizePixel, chipSizePixel);
                // Centres the chip on the bet spot using the spot's left and top within its
                // parent; each stacked chip is lifted by marginPixel, which is 2 passed through
                // toPixels.
                layoutParams.leftMargin = view.getLeft() + (view.getWidth() - chipSizePixel) / 2;
                layoutParams.topMargin = view.getTop() + (view.getHeight() - chipSizePixel) / 2 - chipCountUptodate * marginPixel;

                // indexOf matches substrings, so a type that is any single letter of morebetType
                // goes to the more-bets holder, and every other type goes to the main one.
                if (morebetType.indexOf(type) >= 0)
                    moreChipsHolder.addView(chip, layoutParams);
                else
                    chipsHolder.addView(chip, layoutParams);
            }
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.view_luckybaccarat_betarea;
    }

    /**
     * Only a layout pass that changed this view's bounds re-lays out the chip holders, passing
     * false so that the holders created earlier are reused.
     */
    @Override
    protected void onLayoutHandler(boolean changed, int left, int top, int right, int bottom) {
        if (changed) {
            initLayout(mainLayout.getWidth(), mainLayout.getHeight(), false);
        }
    }

    /**
     * Removes the type's chips from the same holder makeChip chose and keeps the key with an empty
     * list; a type that was never staked is ignored.
     */
    @Override
    protected void removeChips(String type) {
        if (chipsList.containsKey(type)) {
            for (Chip chip : chipsList.get(type)) {
                if (morebetType.indexOf(type) >= 0)
                    moreChipsHolder.removeView(chip);
                else
                    chipsHolder.removeView(chip);
            }
            chipsList.put(type, new ArrayList<>());
        }
    }
}
