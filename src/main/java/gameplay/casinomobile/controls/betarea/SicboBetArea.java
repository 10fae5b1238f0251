/*
 * Lays out and highlights a sic bo betting board, choosing between a computed landscape grid and
 * an inflated portrait layout. initLayout dispatches by orientation. The landscape path sizes
 * every button, background and payout label from one grid, then adds the pool meters and a chip
 * overlay. The portrait path only registers the inflated bet views and adds the overlay. Both
 * expect a first call with init true, which creates the overlay and meters, before any call with
 * init false, which only re-lays out those views. highlight maps a SicboResult onto bet keys in
 * the A, B, C, E, F and G groups.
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
import gameplay.casinomobile.domains.GameResult;
import gameplay.casinomobile.domains.SicboResult;
import gameplay.casinomobile.utils.Configuration;

public class SicboBetArea extends BetAreaOptimize {
    private DonutProgress smallPoolMeter;
    private DonutProgress bigPoolMeter;

    private AppCompatTextView smallPoolAmount;
    private AppCompatTextView bigPoolAmount;
    /**
     * Side length of each round pool meter, converted once through Configuration.toPixels when the
     * view is constructed.
     */
    private int meterSize = Configuration.toPixels(20);


    public SicboBetArea(final Context context, final AttributeSet attributeSet) {
        super(context, attributeSet);
        // Chip size handed to the base class, in whatever unit BetAreaOptimize uses.
        chipSize = 45;
    }


    /**
     * Registers each view whose id is built from name plus an index, with start and end both
     * included; for example ("sicbo_total", 4, 17) looks up sicbo_total4 to sicbo_total17 by
     * resource name.
     */
    private void addBetTypes(int start, int end, String name) {
        for (int i = start; i <= end; i++) {
            this.addBetType((ImageView) findViewById(getResources().getIdentifier(name + i, "id", getContext().getPackageName())));
        }
    }

    /**
     * Builds the landscape board on a grid of 14 columns by 24 quarter-rows; init true also sizes
     * mainLayout and creates the chip overlay, while init false reuses the views made before.
     */
    private void initLayoutLandscape(int width, int height, Boolean init) {

        // The usable width is the given width minus a padding read from resources, so every column
        // below is derived from the narrowed value.
        this.width = width - Configuration.toPixels(getResources().getInteger(R.integer.sicbo_betarea_padding_width_land));
        this.height = height;
        spacer = Configuration.toPixels(3);
        spacerH = Configuration.toPixels(1);
        String studioName = Configuration.getStudioAssetPrefix();
        if (init) {
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                    this.width,
                    this.height);
            mainLayout.setLayoutParams(layoutParams);
        }

        // Example: a usable width of 1400 and height of 480 give cellW 100, cellH 60, cellQW 25
        // and cellQH 20, and buttonW is 100*23/24 = 95 after integer division. Integer division
        // can leave unused pixels on the right and bottom.
        int cellW = this.width / 14;
        int cellH = this.height / 8;

        int cellQW = cellW / 4;
        int cellQH = cellH / 3;

        int buttonW = cellW * 23 / 24;

        int x_payout = 0;


        // The top quarter-row holds the payout text, so each element of the first bet row starts
        // at y = cellQH and spans 8 quarter-rows.
        setTextLayout("text1", "sicbo_payout_text", 0, 0, this.width, cellQH, "payout_betarea" + studioName);
        setButtonLayout("A2", "sicbo_small", x_payout, cellQH, 2 * cellW, cellQH * 8, "betarea_btn_bg_sicbo_blue" + studioName);
        setButtonLayout("A3", "sicbo_odd", cellQW * 8, cellQH, cellQW * 6, cellQH * 8, "betarea_btn_bg_sicbo_blue" + studioName);

        x_payout = cellQW * 14;
        setBgLayout("bg1", "betarea_bg_black", x_payout, cellQH, buttonW * 3, cellQH * 8);
        setBgLayout("bg2", "betarea_bg_black", x_payout + buttonW * 3, cellQH, cellQW * 5, cellQH * 8);
        setBgLayout("bg3", "betarea_bg_black", cellQW * 19 + buttonW * 3, cellQH, buttonW * 3, cellQH * 8);
        setPayoutLayout("payout1", "sicbo_payout_specific_double", x_payout, cellQH * 8, buttonW * 3, cellQH);
        setPayoutLayout("payout2", "sicbo_payout_any_triple", x_payout + buttonW * 3, cellQH * 8, cellQW * 5, cellQH);
        setPayoutLayout("payout3", "sicbo_payout_specific_double", cellQW * 19 + buttonW * 3, cellQH * 8, buttonW * 3, cellQH);

        setButtonLayout("F1", "sicbo_double1", x_payout + buttonW * 0, cellQH, buttonW, cellQH * 7, "betarea_btn_bg" + studioName);
        setButtonLayout("F2", "sicbo_double2", x_payout + buttonW * 1, cellQH, buttonW, cellQH * 7, "betarea_btn_bg" + studioName);
        setButtonLayout("F3", "sicbo_double3", x_payout + buttonW * 2, cellQH, buttonW, cellQH * 7, "betarea_btn_bg" + studioName);
        setButtonLayout("E1", "sicbo_anytriple", x_payout + buttonW * 3, cellQH, cellQW * 5, cellQH * 7, "betarea_btn_bg" + studioName);
        setButtonLayout("F4", "sicbo_double4", cellQW * 19 + buttonW * 3, cellQH, buttonW, cellQH * 7, "betarea_btn_bg" + studioName);
        setButtonLayout("F5", "sicbo_double5", cellQW * 19 + buttonW * 4, cellQH, buttonW, cellQH * 7, "betarea_btn_bg" + studioName);
        setButtonLayout("F6", "sicbo_double6", cellQW * 19 + buttonW * 5, cellQH, buttonW, cellQH * 7, "betarea_btn_bg" + studioName);
        // Even fills the gap up to the big button at 12*cellW; with the example numbers x = 475 +
        // 570 = 1045 and width = 1200 - 1045 = 155.
        setButtonLayout("A4", "sicbo_even", cellQW * 19 + buttonW * 6, cellQH, cellW * 12 - cellQW * 19 - buttonW * 6, cellQH * 8, "betarea_btn_bg_sicbo_red" + studioName);

        x_payout = cellW * 12;
        setButtonLayout("A1", "sicbo_big", x_payout, cellQH, 2 * cellW, cellQH * 8, "betarea_btn_bg_sicbo_red" + studioName);


        x_payout = 0;
        int y = cellQH * 9;
        // Totals 4 to 17 run in one row of 14 cells that spans the full grid width, from
        // quarter-row 9 to 14.
        for (int i = 4; i <= 17; i++) {
            setButtonLayout("B" + i, "sicbo_total" + i, x_payout, y, cellW, cellQH * 5, "betarea_btn_bg" + studioName);
            x_payout += cellW;
        }

        // The 15 pair buttons share the 12 middle columns, starting at x = cellW; with cellW 100
        // each is 80 wide, and they cover quarter-rows 14 to 19 with their payout label in row 19.
        int bcellW = 12 * cellW / 15;
        int bcellH = 1 * cellQH;
        x_payout = cellW;
        y = 2 * cellQH * 7;
        setBgLayout("bg4", "betarea_bg_black", x_payout, y, bcellW * 15, 6 * bcellH);
        setPayoutLayout("payout4", "sicbo_payout_pair", x_payout, 19 * bcellH, bcellW * 15, bcellH);
        int start = 1;
        for (int i = start; i < start + 15; i++) {
            setButtonLayout("G" + i, "sicbo_pair" + i, x_payout, y, bcellW, 5 * bcellH, "betarea_btn_bg" + studioName);
            x_payout += bcellW;
        }

        x_payout = cellW;
        y = 20 * bcellH;
        // Six single-number buttons, each two columns wide, span the same 12 middle columns; with
        // background rows 20 to 24, the board ends at 24*cellQH, which is the full height when it
        // divides evenly.
        int acellW = 12 * cellW / 6;
        setBgLayout("bg5", "betarea_bg_black", x_payout, y, acellW * 6, 4 * bcellH);
        setPayoutLayout("payout5", "sicbo_payout_single", cellW, y + 3 * bcellH, acellW * 6, cellQH);
        start = 1;
        for (int i = start; i < start + 6; i++) {
            setButtonLayout("C" + i, "sicbo_num" + i, x_payout, y, acellW, 3 * bcellH, "betarea_btn_bg" + studioName);
            x_payout += acellW;
        }

        // The meters are positioned from the same grid values, so they sit on the small and big
        // buttons computed above.
        setUpMeterProgress(init, cellQH, cellW, cellQW);

        if (init) {
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                    this.width,
                    this.height);
            // The overlay is added after every other child, so it is drawn above the bet buttons.
            chipsHolder = new RelativeLayout(getContext());
            mainLayout.addView(chipsHolder, layoutParams);
        } else {
            chipsHolder.layout(0, 0, this.width, this.height);
        }

    }


    /**
     * The portrait layout comes fully placed from XML, so this only registers bet views; the width
     * and height arguments are not used, and the overlay takes mainLayout's current size.
     */
    private void initLayoutPortrait( int width, int height, Boolean init) {
        if (init) {

            addBetType((ImageView) findViewById(R.id.sicbo_small));
            addBetType((ImageView) findViewById(R.id.sicbo_odd));
            addBetType((ImageView) findViewById(R.id.sicbo_even));
            addBetType((ImageView) findViewById(R.id.sicbo_big));
            addBetType((ImageView) findViewById(R.id.sicbo_anytriple));

            this.addBetTypes(4, 17, "sicbo_total");
            this.addBetTypes(1, 6, "sicbo_num");
            this.addBetTypes(1, 6, "sicbo_double");
            this.addBetTypes(1, 6, "sicbo_triple");
            this.addBetTypes(1, 15, "sicbo_pair");


            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                    mainLayout.getWidth(), mainLayout.getHeight());

            chipsHolder = new RelativeLayout(getContext());
            mainLayout.addView(chipsHolder, layoutParams);

        } else {
            chipsHolder.layout(0, 0, mainLayout.getWidth(), mainLayout.getHeight());
        }

    }

    /**
     * Places the small and big pool meters and their amount labels in the first bet row; init true
     * creates and adds them with margins, and init false moves them to the same coordinates with
     * layout().
     */
    private void setUpMeterProgress(Boolean init,int qh,int cellW, int qw) {
        if (init) {
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(meterSize, meterSize);
            lp.addRule(RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.TRUE);
            lp.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);

            // The small meter's right edge lies 2*spacer inside the small button's right end at
            // 2*cellW; the big meter starts one spacer inside the big button's left end at
            // 12*cellW.
            lp.leftMargin = 2 * cellW - meterSize - spacer * 2;
            lp.topMargin = qh + spacer;
            ContextThemeWrapper ctw = new ContextThemeWrapper(getContext(), R.style.PlayerPoolMeter);
            smallPoolMeter = new DonutProgress(ctw);
            smallPoolMeter.setId(R.id.pool_meter_small);
            mainLayout.addView(smallPoolMeter, lp);

            lp = new RelativeLayout.LayoutParams(meterSize, meterSize);
            lp.addRule(RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.TRUE);
            lp.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
            lp.leftMargin = 12 * cellW + spacer;
            lp.topMargin = qh + spacer;
            ctw = new ContextThemeWrapper(getContext(), R.style.BankerPoolMeter);
            bigPoolMeter = new DonutProgress(ctw);
            bigPoolMeter.setId(R.id.pool_meter_big);
            mainLayout.addView(bigPoolMeter, lp);

            lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            lp.leftMargin = 0;
            lp.topMargin = qh + spacer;
            smallPoolAmount = new AppCompatTextView(getContext());
            smallPoolAmount.setId(R.id.pool_amount_small);
            // Text is right-aligned so the amount sits against the small meter, which lies to its
            // right.
            smallPoolAmount.setGravity(Gravity.END);
            smallPoolAmount.setSingleLine(true);
            smallPoolAmount.setTextColor(getResources().getColor(android.R.color.holo_blue_dark));
            smallPoolAmount.setTextSize(TypedValue.COMPLEX_UNIT_SP, 8);
            mainLayout.addView(smallPoolAmount, lp);

            lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            lp.leftMargin = 12 * cellW + spacer * 2 + meterSize;
            lp.topMargin = qh + spacer;
            bigPoolAmount = new AppCompatTextView(getContext());
            bigPoolAmount.setId(R.id.pool_amount_big);
            bigPoolAmount.setSingleLine(true);
            bigPoolAmount.setTextColor(getResources().getColor(android.R.color.holo_red_dark));
            bigPoolAmount.setTextSize(TypedValue.COMPLEX_UNIT_SP, 8);
            mainLayout.addView(bigPoolAmount, lp);

        } else {

            // Returns when the landscape path has not yet run with init true, since none of these
            // views exist before that.
            if (smallPoolMeter == null || bigPoolMeter == null || smallPoolAmount == null || bigPoolAmount == null) {
                return;
            }
            smallPoolMeter.layout(2 * cellW - meterSize - spacer * 2, qh + spacer, 2 * cellW - spacer * 2, qh + spacer + meterSize);
            bigPoolMeter.layout(12 * cellW + spacer, qh + spacer, 12 * cellW + spacer + meterSize, qh + spacer + meterSize);


            smallPoolAmount.layout(0, qh + spacer, 2 * cellW - meterSize - spacer * 3, qh + spacer + meterSize);
            bigPoolAmount.layout(12 * cellW + spacer * 2 + meterSize, qh + spacer, 12 * cellW + spacer + 2 * cellW, qh + spacer + meterSize);
        }

    }

    @Override
    protected int getLayout() {
        // Landscape returns a fixed layout resource, while portrait picks a studio-specific layout
        // through Configuration.
        if (Configuration.landscapeOrientation()) {
            return R.layout.view_roulette_betarea;
        } else {
            return Configuration.getStudioAsset("layout", "view_sicbo_betarea");
        }

    }

    @Override
    public void highlight(GameResult r) {
        SicboResult result = (SicboResult) r;

        setButtonState("A1", result.big());
        setButtonState("A2", result.small());
        setButtonState("A3", result.odd());
        setButtonState("A4", result.even());
        // Only totals 4 to 17 have a button, so totals of 3 or 18 light no B key.
        if (result.total > 3 && result.total < 18) {
            setButtonState("B" + result.total, true);
        }
        // Lights C1 to C6 for every face value whose digit appears in result.result.
        for (int n = 1; n < 7; n++) {
            if (result.result.contains("" + n)) {
                setButtonState("C" + n, true);
            }
        }
        if (result.triple()) {
            setButtonState("E1", true);
            setButtonState("F" + result.tripleDice(), true);
            setButtonState("D" + result.tripleDice(), true);
        }
        if (result.doubles()) {
            setButtonState("F" + result.doubleDice(), true);
        }
        // s numbers each pair (i, j) with i < j in order: (1,2) is 1, (1,6) is 5, (2,3) is 6, up
        // to (5,6) at 15. Dice showing 2 and 5 light G8.
        int s = 1;
        for (int i = 1; i < 6; i++) {
            for (int j = i + 1; j < 7; j++) {
                if (result.result.contains("" + i) && result.result.contains("" + j)) {
                    setButtonState("G" + s, true);
                }
                s++;
            }
        }
    }

    @Override
    public void initLayout(int width, int height, Boolean init) {
        // Chooses a layout path on every call, so the orientation must be the same for the init
        // call and later calls.
        if (Configuration.landscapeOrientation()) {
            initLayoutLandscape(width, height, init);
        } else {
            initLayoutPortrait(width, height, init);
        }
    }

}
