/*
 * Builds and drives a betting board for a six-symbol game with small, big, single-symbol, double,
 * specific-triple, any-triple and two-symbol combination bets. getLayout and initLayout run the
 * same orientation check, so landscape computes its board geometry in code while portrait
 * registers ImageViews of its inflated layout by id. A call with isMainLayout true creates views
 * (the chip holder and, in landscape, two pool meters with amount labels) and attaches them to
 * mainLayout. A later call with false only repositions those views, so a main call has to come
 * first. highlight turns a game result into button codes S, B, A1–A6, B1–B6, C1–C7 and D1–DF.
 */
package gameplay.casinomobile.controls.betarea;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.ContextThemeWrapper;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.github.lzyzsd.circleprogress.DonutProgress;

import gameplay.casinomobile.R;
import gameplay.casinomobile.domains.FishPrawnCrabResult;
import gameplay.casinomobile.domains.GameResult;
import gameplay.casinomobile.utils.Configuration;

/**
 * Writes inherited state (width, height, spacer, spacerH, chipSize, mainLayout, chipsHolder)
 * rather than declaring its own; landscape derives sizes from the passed width and height,
 * portrait from mainLayout.
 */
public class FishPrawnCrabBetArea extends BetAreaOptimize {

    /**
     * Created only by a landscape main-layout call and null otherwise, which is why the re-layout
     * path checks all four before touching them.
     */
    private DonutProgress smallPoolMeter, bigPoolMeter;
    private AppCompatTextView smallPoolAmount, bigPoolAmount;
    /**
     * Edge length of each square pool meter, the value Configuration.toPixels returns for 22,
     * fixed at construction.
     */
    private int meterSize = Configuration.toPixels(22);
    /**
     * Suffixes of the 15 combination codes, indexed by pair number: highlight walks pairs (1,2),
     * (1,3) … (5,6) in that order, so index 0 is pair (1,2) and index 14 is pair (5,6).
     */
    private final String combineCode[] = new String[]{"1", "2", "3", "4", "5", "6", "7", "8", "9", "A", "B", "C", "D", "E", "F"};

    public FishPrawnCrabBetArea(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Overrides the inherited chip size for this board.
        chipSize = 45;
    }

    @Override
    protected int getLayout() {
        // Uses the same orientation test as initLayout: landscape gets the roulette layout
        // resource and is then sized by initLayoutLandscape, otherwise the layout
        // Configuration.getStudioAsset resolves by name, whose ids initLayoutPortrait reads.
        if (Configuration.landscapeOrientation(getContext()))
            return R.layout.view_roulette_betarea;
        else
            return Configuration.getStudioAsset("layout", "view_fish_prawn_crab_betarea");
    }

    /**
     * Both ends are inclusive, and ids are resolved by resource name at run time: addBetTypes(1,
     * 6, "fpc_num") looks up fpc_num1 through fpc_num6, so each such id must exist in the inflated
     * layout.
     */
    private void addBetTypes(int start, int end, String id) {
        for (int i = start; i <= end; i++)
            addBetType((ImageView) findViewById(getResources().getIdentifier(id + i, "id", getContext().getPackageName())));
    }

    /**
     * Places every landscape control by absolute coordinates on a 24-column grid. Columns 0–3 hold
     * small above the left doubles, 4–5 the left triples, 6–17 the single-symbol block with any
     * triple, 18–19 the right triples, and 20–23 big above the right doubles. The centered
     * combination row sits below, and eight spacers separate the areas across the width.
     */
    private void initLayoutLandscape(int outerWidth, int outerHeight, Boolean isMainLayout) {

        // These inherited fields are read by every later step and by later re-layout calls; both
        // spacers are one converted unit.
        width = outerWidth;
        height = outerHeight;
        spacer = Configuration.toPixels(1);
        spacerH = Configuration.toPixels(1);
        String assetSuffix = Configuration.getStudioAssetPrefix();

        // Only the main call resizes mainLayout; later calls keep its size and recompute child
        // positions.
        if (isMainLayout) {
            RelativeLayout.LayoutParams mainParams = new RelativeLayout.LayoutParams(width, height);
            mainLayout.setLayoutParams(mainParams);
        }

        //Base unit sizes.
        int boxWidth = (width - (spacer * 8)) / 24;
        // boxWidth, just above, reserves eight spacers and splits the rest into 24 columns,
        // dropping the remainder: width 1000 with spacer 1 gives 992 / 24 = 41, so the board ends
        // at 24*41 + 8 = 992 and 8 pixels stay empty. Height 400 gives rows of 50, a 16-pixel
        // banner strip and a 25-pixel top offset.
        int boxHeight = height / 8;
        int betNameSign = boxHeight / 3;
        int TOP = boxHeight / 2;

        //Payout banner.
        setTextLayout("text1", "fpc_payout_text", 0, TOP, width, betNameSign, "payout_betarea" + assetSuffix);

        //Small betarea
        int left = spacer;
        // Bet areas start below the banner strip plus one spacer: 25 + 16 + 1 = 42 in the sample.
        int top = TOP + betNameSign + spacerH;

        setButtonLayout("S", "fpc_small_land", left, top, boxWidth * 4, boxHeight * 3, "betarea_btn_bg_sicbo_blue" + assetSuffix);

        //Double betarea
        int doubleBoxWidth = (boxWidth * 4 - (spacer * 2)) / 3;
        // Three doubles and two spacers fill the four-column width of the small and big areas:
        // (4*41 - 2) / 3 = 54. The height is one and a half rows, truncated: 75 for rows of 50.
        int doubleBoxHeight = (int) (1.5 * boxHeight);

        left = spacer;
        // Directly under the small area plus one spacer: 42 + 150 + 1 = 193 in the sample.
        top = (spacerH * 2) + (boxHeight * 3) + TOP + betNameSign;

        // Each background is one third taller than its buttons so the payout strip at top +
        // doubleBoxHeight fits inside it; the second group starts at the big area's left edge.
        setBgLayout("bgDouble1", "betarea_bg_black", spacer, top, (spacer * 2) + (doubleBoxWidth * 3), doubleBoxHeight + (doubleBoxHeight / 3));
        setPayoutLayout("payoutDouble1", "sicbo_payout_specific_double", spacer, top + doubleBoxHeight, (spacer * 2) + (doubleBoxWidth * 3), doubleBoxHeight / 3);

        setBgLayout("bgDouble2", "betarea_bg_black", (boxWidth * 20) + (spacer * 8), top, (spacer * 2) + (doubleBoxWidth * 3), doubleBoxHeight + (doubleBoxHeight / 3));
        setPayoutLayout("payoutDouble2", "sicbo_payout_specific_double", (boxWidth * 20) + (spacer * 8), top + doubleBoxHeight, (spacer * 2) + (doubleBoxWidth * 3), doubleBoxHeight / 3);

        // B1–B3 run left to right under the small area and B4–B6 under the big area, each step
        // moving one button width plus one spacer.
        setButtonLayout("B1", "fpc_double_fish_land", left, top, doubleBoxWidth, doubleBoxHeight, "betarea_btn_bg" + assetSuffix);
        setButtonLayout("B2", "fpc_double_prawn_land", spacer + doubleBoxWidth + spacer, top, doubleBoxWidth, doubleBoxHeight, "betarea_btn_bg" + assetSuffix);
        setButtonLayout("B3", "fpc_double_hulu_land", spacer * 3 + doubleBoxWidth * 2, top, doubleBoxWidth, doubleBoxHeight, "betarea_btn_bg" + assetSuffix);

        setButtonLayout("B4", "fpc_double_tiger_land", (boxWidth * 20) + spacer * 8, top, doubleBoxWidth, doubleBoxHeight, "betarea_btn_bg" + assetSuffix);
        setButtonLayout("B5", "fpc_double_crab_land", (boxWidth * 20) + spacer * 9 + doubleBoxWidth, top, doubleBoxWidth, doubleBoxHeight, "betarea_btn_bg" + assetSuffix);
        setButtonLayout("B6", "fpc_double_rooster_land", (boxWidth * 20) + spacer * 10 + doubleBoxWidth * 2, top, doubleBoxWidth, doubleBoxHeight, "betarea_btn_bg" + assetSuffix);

        //Triple betarea
        int sumTopTwoHeight = (boxHeight * 3 - spacerH + doubleBoxHeight) / 3;

        // sumTopTwoHeight, above, is (150 - 1 + 75) / 3 = 74 in the sample, so three stacked
        // triples with two gaps take 224 pixels. The left column starts one spacer right of the
        // small area, which ends at spacer + 4 columns.
        left = (boxWidth * 4) + (spacer * 2);
        top = spacerH + TOP + betNameSign;
        int tripleAreaWidth = boxWidth * 2;
        // Covers the three buttons, their two gaps and the payout strip appended below them.
        setBgLayout("bgTriple1", "betarea_bg_black", left, top, tripleAreaWidth, (spacerH * 2) + (sumTopTwoHeight * 3) + doubleBoxHeight / 3);
        setPayoutLayout("payoutTriple1", "fpc_payout_triple", left, top + (spacerH * 2) + sumTopTwoHeight * 3, tripleAreaWidth, doubleBoxHeight / 3);

        // The right column ends at 20 columns + 7 spacers, one spacer before the big area.
        left = (boxWidth * 18) + (spacer * 7);
        top = spacerH + TOP + betNameSign;
        setBgLayout("bgTriple2", "betarea_bg_black", left, top, tripleAreaWidth, (spacerH * 2) + (sumTopTwoHeight * 3) + doubleBoxHeight / 3);
        setPayoutLayout("payoutTriple2", "fpc_payout_triple", left, top + (spacerH * 2) + sumTopTwoHeight * 3, tripleAreaWidth, doubleBoxHeight / 3);

        left = (boxWidth * 4) + (spacer * 2);
        top = spacerH + TOP + betNameSign;
        // Rows are one spacer apart; C4–C6 repeat the pattern in the right column.
        setButtonLayout("C1", "fpc_triple_fish_land", left, top, tripleAreaWidth, sumTopTwoHeight, "betarea_btn_bg" + assetSuffix);
        setButtonLayout("C2", "fpc_triple_prawn_land", left, top + spacerH + sumTopTwoHeight, tripleAreaWidth, sumTopTwoHeight, "betarea_btn_bg" + assetSuffix);
        setButtonLayout("C3", "fpc_triple_hulu_land", left, top + (spacerH * 2) + sumTopTwoHeight * 2, tripleAreaWidth, sumTopTwoHeight, "betarea_btn_bg" + assetSuffix);

        left = (boxWidth * 18) + (spacer * 7);
        top = spacerH + TOP + betNameSign;
        setButtonLayout("C4", "fpc_triple_tiger_land", left, top, tripleAreaWidth, sumTopTwoHeight, "betarea_btn_bg" + assetSuffix);
        setButtonLayout("C5", "fpc_triple_crab_land", left, top + spacerH + sumTopTwoHeight, tripleAreaWidth, sumTopTwoHeight, "betarea_btn_bg" + assetSuffix);
        setButtonLayout("C6", "fpc_triple_rooster_land", left, top + (spacerH * 2) + sumTopTwoHeight * 2, tripleAreaWidth, sumTopTwoHeight, "betarea_btn_bg" + assetSuffix);

        //Number betarea
        int sumTopTwoHeight1 = (sumTopTwoHeight * 3 + spacerH) / 2;

        // sumTopTwoHeight1, above, splits the triple column's height into two rows with one gap:
        // (3*74 + 1) / 2 = 111, so two rows and a gap take 223 pixels.
        left = boxWidth * 6 + spacer * 3;
        top = spacerH + TOP + betNameSign;
        int numBoxWidth = boxWidth * 3;
        // Four three-column cells with three spacers between, spanning 6 columns + 3 spacers to 18
        // columns + 6 spacers, one spacer before the right triples.
        int allWidth = boxWidth * 12 + spacer * 3;
        setBgLayout("bgNumber", "fpc_big_bg_land", left, top, allWidth, spacerH + sumTopTwoHeight1 * 2 + doubleBoxHeight / 3);
        setPayoutLayout("payoutNumber", "fpc_payout_single", left, top + spacerH + sumTopTwoHeight1 * 2, allWidth, doubleBoxHeight / 3);

        left = boxWidth * 6 + spacer * 3;
        top = spacerH + TOP + betNameSign;
        // A1 and A6 take the top corners and A2–A5 fill the bottom row left to right; the top row
        // between A1 and A6 holds the any-triple button.
        setButtonLayout("A1", "fpc_fish_land", left, top, numBoxWidth, sumTopTwoHeight1, "betarea_btn_bg" + assetSuffix);
        setButtonLayout("A2", "fpc_prawn_land", left, spacerH + top + sumTopTwoHeight1, numBoxWidth, sumTopTwoHeight1, "betarea_btn_bg" + assetSuffix);

        setButtonLayout("A3", "fpc_hulu_land", boxWidth * 9 + spacer * 4, spacerH + top + sumTopTwoHeight1, numBoxWidth, sumTopTwoHeight1, "betarea_btn_bg" + assetSuffix);

        setButtonLayout("A4", "fpc_tiger_land", boxWidth * 12 + spacer * 5, spacerH + top + sumTopTwoHeight1, numBoxWidth, sumTopTwoHeight1, "betarea_btn_bg" + assetSuffix);

        setButtonLayout("A5", "fpc_crab_land", boxWidth * 15 + spacer * 6, spacerH + top + sumTopTwoHeight1, numBoxWidth, sumTopTwoHeight1, "betarea_btn_bg" + assetSuffix);
        setButtonLayout("A6", "fpc_rooster_land", boxWidth * 15 + spacer * 6, top, numBoxWidth, sumTopTwoHeight1, "betarea_btn_bg" + assetSuffix);

        //Anytriple betarea
        left = boxWidth * 9 + spacer * 7;
        top = TOP + spacerH + betNameSign;
        // Any triple starts four spacers past A1's right edge (9 columns + 3 spacers), and its
        // width of 6 columns minus 6 spacers ends five spacers before A6. Its height is three
        // quarters of a number row: 111*3/4 = 83.
        int anyTripleWidth = boxWidth * 3 * 2;
        int anyTripleHeight = sumTopTwoHeight1 * 3 / 4;
        // The strip here is one spacer shorter than elsewhere, so background and strip take 83 +
        // 25 - 1 = 107 pixels, within the 111-pixel row.
        setBgLayout("bgAnyTriple", "betarea_bg_black", left, top, anyTripleWidth - spacer * 6, anyTripleHeight + doubleBoxHeight / 3 - spacerH);
        setPayoutLayout("payoutAnyTriple", "sicbo_payout_any_triple", left, top + anyTripleHeight, anyTripleWidth - spacer * 6, doubleBoxHeight / 3 - spacerH);
        setButtonLayout("C7", "fpc_triple_land", left, top, anyTripleWidth - spacer * 6, anyTripleHeight, "betarea_btn_bg" + assetSuffix);

        //Big betarea.
        left = (boxWidth * 20) + (spacer * 8);
        top = spacerH + TOP + betNameSign;
        // Mirror of the small area at the right edge, four columns by three rows.
        setButtonLayout("B", "fpc_big_land", left, top, boxWidth * 4, boxHeight * 3, "betarea_btn_bg_sicbo_red" + assetSuffix);

        //Combination betarea.
        int combinationWidth = (width - (spacer * 14) - (doubleBoxWidth * 15)) / 2;
        // Centers 15 buttons and 14 spacers: 15*54 + 14 = 824, so left = (1000 - 824) / 2 = 88 in
        // the sample.
        left = combinationWidth;
        // Five spacers below the bottom of the single-symbol block's background: 42 + 1 + 222 + 25
        // = 290, so the row starts at 295.
        top = (spacerH * 7) + sumTopTwoHeight1 * 2 + doubleBoxHeight / 3 + TOP + betNameSign;
        setBgLayout("bgCombination", "betarea_bg_black", left, top, (spacer * 14) + (doubleBoxWidth * 15), doubleBoxHeight + doubleBoxHeight / 3);
        setPayoutLayout("payoutCombination", "sicbo_payout_pair", left, top + doubleBoxHeight, (spacer * 14) + (doubleBoxWidth * 15), doubleBoxHeight / 3);

        //Combination buttons - D code: 1-->F for each pair of symbols
        setButtonLayout("D1", "fpc_combination_fish_prawn_land", left, top, doubleBoxWidth, doubleBoxHeight, "betarea_btn_bg" + assetSuffix);
        // Button n sits at left + (spacer + doubleBoxWidth) * (n - 1); codes follow combineCode's
        // pair order, so DA is the tenth button.
        setButtonLayout("D2", "fpc_combination_fish_hulu_land", left + spacer + doubleBoxWidth, top, doubleBoxWidth, doubleBoxHeight, "betarea_btn_bg" + assetSuffix);
        setButtonLayout("D3", "fpc_combination_fish_tiger_land", left + (spacer + doubleBoxWidth) * 2, top, doubleBoxWidth, doubleBoxHeight, "betarea_btn_bg" + assetSuffix);
        setButtonLayout("D4", "fpc_combination_fish_crab_land", left + (spacer + doubleBoxWidth) * 3, top, doubleBoxWidth, doubleBoxHeight, "betarea_btn_bg" + assetSuffix);
        setButtonLayout("D5", "fpc_combination_fish_rooster_land", left + (spacer + doubleBoxWidth) * 4, top, doubleBoxWidth, doubleBoxHeight, "betarea_btn_bg" + assetSuffix);
        setButtonLayout("D6", "fpc_combination_prawn_hulu_land", left + (spacer + doubleBoxWidth) * 5, top, doubleBoxWidth, doubleBoxHeight, "betarea_btn_bg" + assetSuffix);
        setButtonLayout("D7", "fpc_combination_prawn_tiger_land", left + (spacer + doubleBoxWidth) * 6, top, doubleBoxWidth, doubleBoxHeight, "betarea_btn_bg" + assetSuffix);
        setButtonLayout("D8", "fpc_combination_prawn_crab_land", left + (spacer + doubleBoxWidth) * 7, top, doubleBoxWidth, doubleBoxHeight, "betarea_btn_bg" + assetSuffix);
        setButtonLayout("D9", "fpc_combination_prawn_rooster_land", left + (spacer + doubleBoxWidth) * 8, top, doubleBoxWidth, doubleBoxHeight, "betarea_btn_bg" + assetSuffix);
        setButtonLayout("DA", "fpc_combination_hulu_tiger_land", left + (spacer + doubleBoxWidth) * 9, top, doubleBoxWidth, doubleBoxHeight, "betarea_btn_bg" + assetSuffix);
        setButtonLayout("DB", "fpc_combination_hulu_crab_land", left + (spacer + doubleBoxWidth) * 10, top, doubleBoxWidth, doubleBoxHeight, "betarea_btn_bg" + assetSuffix);
        setButtonLayout("DC", "fpc_combination_hulu_rooster_land", left + (spacer + doubleBoxWidth) * 11, top, doubleBoxWidth, doubleBoxHeight, "betarea_btn_bg" + assetSuffix);
        setButtonLayout("DD", "fpc_combination_tiger_crab_land", left + (spacer + doubleBoxWidth) * 12, top, doubleBoxWidth, doubleBoxHeight, "betarea_btn_bg" + assetSuffix);
        setButtonLayout("DE", "fpc_combination_tiger_rooster_land", left + (spacer + doubleBoxWidth) * 13, top, doubleBoxWidth, doubleBoxHeight, "betarea_btn_bg" + assetSuffix);
        setButtonLayout("DF", "fpc_combination_crab_rooster_land", left + (spacer + doubleBoxWidth) * 14, top, doubleBoxWidth, doubleBoxHeight, "betarea_btn_bg" + assetSuffix);

        //Bet meters.
        setUpMeterProgress(isMainLayout, spacer, (boxWidth * 20) + (spacer * 8), spacerH + TOP + betNameSign, boxWidth * 4);

        //Bet holder.
        if (isMainLayout) {
            // Spans the whole board and is added after every other child, so RelativeLayout draws
            // it above the buttons and meters.
            RelativeLayout.LayoutParams chipsPermanentHolderParams = new RelativeLayout.LayoutParams(width, height);
            chipsHolder = new RelativeLayout(getContext());
            mainLayout.addView(chipsHolder, chipsPermanentHolderParams);
        } else {
            // Reuses the holder created by the earlier main call and gives it the bounds directly.
            chipsHolder.layout(0, 0, width, height);
        }
    }

    private void initLayoutPortrait(int outerWidth, int outerHeight, Boolean isMainLayout) {
        // Registers 36 bet views once: small, big and any triple, then six singles, six doubles,
        // six triples and fifteen combinations. outerWidth and outerHeight are unused here.
        if (isMainLayout) {
            addBetType((ImageView) findViewById(R.id.fpc_small));
            addBetType((ImageView) findViewById(R.id.fpc_big));
            addBetType((ImageView) findViewById(R.id.fpc_anytriple));
            addBetTypes(1, 6, "fpc_num");
            addBetTypes(1, 6, "fpc_double");
            addBetTypes(1, 6, "fpc_triple");
            addBetTypes(1, 15, "fpc_combination");
            // Uses mainLayout's current size, which Android reports as 0 until mainLayout has been
            // laid out.
            RelativeLayout.LayoutParams chipsPermanentHolderParams = new RelativeLayout.LayoutParams(mainLayout.getWidth(), mainLayout.getHeight());
            chipsHolder = new RelativeLayout(getContext());
            mainLayout.addView(chipsHolder, chipsPermanentHolderParams);
        } else {
            chipsHolder.layout(0, 0, mainLayout.getWidth(), mainLayout.getHeight());
        }
    }

    /**
     * On a main call, creates the small-side meter and blue label and the big-side meter and red
     * label; later calls reposition them. marginText is the small area's left edge, offsetRight
     * the big area's, top their shared top, and boxWidth one area's width.
     */
    private void setUpMeterProgress(Boolean isMainLayout, int marginText, int offsetRight, int top, int boxWidth) {

        // Inset of three spacers, so 3 pixels with spacer 1.
        int margin = spacer * 3;
        if (isMainLayout) {

            // The small meter's left margin right-aligns it 2*margin inside the small area: 1 +
            // 164 - 6 - meterSize in the sample.
            RelativeLayout.LayoutParams paramsMeter = new RelativeLayout.LayoutParams(meterSize, meterSize);
            paramsMeter.addRule(RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.TRUE);
            paramsMeter.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
            //Add player meter progress.
            paramsMeter.leftMargin = marginText + boxWidth - 2 * margin - meterSize;
            paramsMeter.topMargin = top;
            ContextThemeWrapper ctwPlayer = new ContextThemeWrapper(getContext(), R.style.PlayerPoolMeter);
            smallPoolMeter = new DonutProgress(ctwPlayer);
            smallPoolMeter.setId(R.id.pool_meter_small);
            mainLayout.addView(smallPoolMeter, paramsMeter);
            //Add bank meter progress
            paramsMeter = new RelativeLayout.LayoutParams(meterSize, meterSize);
            paramsMeter.addRule(RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.TRUE);
            paramsMeter.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
            // The big meter sits 2*margin inside the big area's left edge, mirroring the small
            // one.
            paramsMeter.leftMargin = offsetRight + 2 * margin;
            paramsMeter.topMargin = top;
            ContextThemeWrapper ctwBank = new ContextThemeWrapper(getContext(), R.style.BankerPoolMeter);
            bigPoolMeter = new DonutProgress(ctwBank);
            bigPoolMeter.setId(R.id.pool_meter_big);
            mainLayout.addView(bigPoolMeter, paramsMeter);

            //Add bet pool total amount of player
            RelativeLayout.LayoutParams paramsPool = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            paramsPool.leftMargin = margin;
            paramsPool.topMargin = top;
            smallPoolAmount = new AppCompatTextView(getContext());
            smallPoolAmount.setId(R.id.pool_amount_small);
            // End-aligned text in the small label only; the big label keeps default gravity.
            smallPoolAmount.setGravity(Gravity.END);
            smallPoolAmount.setSingleLine(true);
            smallPoolAmount.setTextColor(getResources().getColor(android.R.color.holo_blue_dark));
            smallPoolAmount.setTextSize(TypedValue.COMPLEX_UNIT_SP, 8);
            mainLayout.addView(smallPoolAmount, paramsPool);
            //Add bet pool total amount of banker
            paramsPool = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            paramsPool.leftMargin = offsetRight + 2 * margin + meterSize;
            paramsPool.topMargin = top;
            bigPoolAmount = new AppCompatTextView(getContext());
            bigPoolAmount.setId(R.id.pool_amount_big);
            bigPoolAmount.setSingleLine(true);
            bigPoolAmount.setTextColor(getResources().getColor(android.R.color.holo_red_dark));
            bigPoolAmount.setTextSize(TypedValue.COMPLEX_UNIT_SP, 8);
            mainLayout.addView(bigPoolAmount, paramsPool);

        } else {
            // Runs only when an earlier landscape main call created all four views; otherwise
            // nothing is repositioned.
            if (smallPoolMeter != null && bigPoolMeter != null && smallPoolAmount != null && bigPoolAmount != null) {
                smallPoolMeter.layout(marginText + boxWidth - 2 * margin - meterSize, margin + top, marginText + boxWidth - 2 * margin, top + margin + meterSize);
                bigPoolMeter.layout(offsetRight + 2 * margin, margin + top, offsetRight + 2 * margin + meterSize, top + margin + meterSize);
                // The small label runs from margin to boxWidth - 4*margin - meterSize, ending left
                // of the small meter, and the big label runs from 2*margin past the big meter to
                // the big area's right edge.
                smallPoolAmount.layout(margin, top + margin, margin + boxWidth - 5 * margin - meterSize, top + margin + meterSize);
                bigPoolAmount.layout(offsetRight + 4 * margin + meterSize, top + margin, offsetRight + boxWidth, top + margin + meterSize);
            }
        }
    }

    @Override
    public void highlight(GameResult result) {
        // Any GameResult other than FishPrawnCrabResult makes this cast throw ClassCastException.
        // Only S and B receive a computed true or false; every other call passes true, so this
        // method never turns those buttons off.
        FishPrawnCrabResult fishPrawnCrabResult = ((FishPrawnCrabResult) result);
        //Big
        setButtonState("B", fishPrawnCrabResult.big());
        //Small
        setButtonState("S", fishPrawnCrabResult.small());
        //A code, single symbols
        for (int i = 1; i < 7; i++) {
            // A i lights when the result contains the text of i, so a value appearing twice still
            // lights its button once.
            if (fishPrawnCrabResult.result.contains("" + i)) {
                setButtonState("A" + i, true);
            }
        }
        //Any triple, specific triple
        if (fishPrawnCrabResult.triple()) {
            setButtonState("C7", true);
            // A triple lights C7, its specific triple and the double for the same value, since a
            // triple also holds a pair: tripleDice 4 lights C7, C4 and B4.
            setButtonState("C" + fishPrawnCrabResult.tripleDice(), true);
            setButtonState("B" + fishPrawnCrabResult.tripleDice(), true);
        }
        //Special double
        if (fishPrawnCrabResult.doubles()) {
            // Bare "B" is the big bet, so only "B" followed by a number reaches a double.
            setButtonState("B" + fishPrawnCrabResult.doubleDice(), true);
        }
        //D code, combination
        for (int i = 1, k = 0; i < 6; i++) {
            // k is set to 0 once and advanced with j, so it numbers the 15 pairs i < j in order
            // and never passes 14. A result with 2 and 5 reaches (2,5) after five pairs for i = 1
            // plus (2,3) and (2,4), so k = 7 and D8 lights, the fpc_combination_prawn_crab_land
            // button.
            for (int j = i + 1; j < 7; j++, k++) {
                // A pair lights only when both values appear: three different values light three
                // combination buttons, a double lights one, a triple none.
                if (fishPrawnCrabResult.result.contains("" + i) && fishPrawnCrabResult.result.contains("" + j)) {
                    if (k < combineCode.length) {
                        setButtonState("D" + combineCode[k], true);
                    }
                }
            }
        }
    }

    @Override
    public void initLayout(int outerWidth, int outerHeight, Boolean isMainLayout) {
        // The same test as getLayout, so the init path matches the inflated layout.
        if (Configuration.landscapeOrientation(getContext()))
            initLayoutLandscape(outerWidth, outerHeight, isMainLayout);
        else
            initLayoutPortrait(outerWidth, outerHeight, isMainLayout);
    }

}
