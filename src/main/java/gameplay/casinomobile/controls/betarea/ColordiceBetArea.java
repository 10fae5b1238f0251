/*
 * Builds the colour-dice betting table, registers its bet buttons, and lights up winning bets
 * after a round. On landscape screens it reuses the roulette bet-area layout and places every
 * button, payout label and background in code, on a grid derived from the view size. On portrait
 * screens it loads a per-studio XML layout and only registers the buttons in it by id. initLayout
 * and getLayout both branch on Configuration.landscapeOrientation(), so the setup code follows the
 * same orientation test as the inflated layout. Both branches create the chip overlay on the first
 * call and only resize it on later calls.
 */
package gameplay.casinomobile.controls.betarea;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import gameplay.casinomobile.R;
import gameplay.casinomobile.domains.ColordiceResult;
import gameplay.casinomobile.domains.GameResult;
import gameplay.casinomobile.utils.Configuration;

public class ColordiceBetArea extends BetAreaOptimize {
    private HorizontalScrollView scrollView;
    private Boolean isScroll = false;

    private int refreshCount = 0;

    public ColordiceBetArea(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Set after super() returns, so it replaces whatever value the base constructor left in
        // chipSize.
        chipSize = 45;
    }

    @Override
    protected int getLayout() {
        // Landscape reuses the shared roulette bet-area resource and positions its views in code,
        // while portrait resolves a per-studio layout by name through Configuration.
        if (Configuration.landscapeOrientation()) {
            return R.layout.view_roulette_betarea;
        } else {
            return Configuration.getStudioAsset("layout", "view_colordice_betarea");
        }
    }

    @Override
    public void highlight(GameResult result) {
        ColordiceResult colordiceResult = (ColordiceResult) result;
        // The cast above throws ClassCastException for any other GameResult type. The result
        // string is a '#'-separated list of bet keys, so "X#Y" turns on keys X and Y. Keys absent
        // from the list are not passed to setButtonState here at all.
        for (String index : colordiceResult.result.split("#")) {
            setButtonState(index, true);
        }
    }

    /**
     * Registers views whose ids are built from a prefix and a number, from startIndex up to length
     * inclusive. For example, (1, 3, "colordice_red_") looks up colordice_red_1, colordice_red_2
     * and colordice_red_3. Ids are resolved by name at runtime through getIdentifier, so a wrong
     * prefix is not caught at compile time.
     */
    private void addBetTypes(int startIndex, int length, String prefixName) {
        for (int i = startIndex; i <= length; i++) {
            addBetType((ImageView)findViewById(getResources().getIdentifier(prefixName + i, "id", getContext().getPackageName())));
        }
    }

    @Override
    public void initLayout(int width, int height, Boolean isFirst) {
        if (Configuration.landscapeOrientation()) {
            initLayoutLandscape(width, height, isFirst);
        } else {
            initLayoutPortrait(width, height, isFirst);
        }
    }

    private void initLayoutLandscape(int width , int height, Boolean isFirst) {
        this.width = width;
        this.height = height;
        spacer = Configuration.toPixels(3);
        spacerH = Configuration.toPixels(1);

        String asset = Configuration.getStudioAssetPrefix();

        //header
        int headerY = 0;
        int headerX = 0;
        int headerW = this.width;
        // Every vertical measure is a multiple of headerD (height/8/3, one twenty-fourth of the
        // height), and horizontal measures use headerU (one twelfth of the width). With width 1200
        // and height 480 this gives headerH 60, headerD 20 and headerU 100. Integer division can
        // leave a few pixels unused at the right and bottom.
        int headerH = this.height/8;
        int headerU = headerW/12;
        int headerD = headerH/3;
        // The root is sized only on first setup; later calls keep those params and only re-place
        // the children.
        if (isFirst) {
            RelativeLayout.LayoutParams tempLayoutParams = new RelativeLayout.LayoutParams(width, height);
            mainLayout.setLayoutParams(tempLayoutParams);
        }
        // The header text fills the top band, one headerD tall and the full width.
        setTextLayout("text1", "colordice_payout_text_single", headerX, headerY, headerW, headerD, "payout_betarea" + asset);

        //main
        int rowY = headerD;

        //small|odd
        int smallX = headerX;
        // The main row runs from headerD to 9*headerD. With headerU 100 the widths are: small 150,
        // odd 100, twelve doubles of 58 each (700/12 rounded down), even 100, big 150, for a total
        // of 1196 of the 1200 pixels.
        int smallW = headerU/2*3;
        int smallH = headerD*8;
        setButtonLayout("A1", "colordice_small", smallX, rowY, smallW, smallH, "betarea_btn_bg_sicbo_blue" + asset);
        int evenX = smallX+smallW;
        int evenW = headerU/2*2;
        setButtonLayout("B1", "colordice_odd", evenX, rowY, evenW, smallH, "betarea_btn_bg_sicbo_blue" + asset);

        //double
        int doubleX = evenX + evenW;
        int doubleW = 7*headerU/12;
        int doubleH = headerD;
        // The black background covers all twelve double columns for 8 units. Each double button is
        // only 7 units tall, which leaves the bottom unit (y = 8*headerD) for the shared payout
        // label.
        setBgLayout("bg1", "betarea_bg_black", doubleX, rowY, doubleW*12, headerD*8);
        int payoutDoubleX = doubleX;
        int payoutDoubleW = doubleW*12;
        int payoutDoubleD = headerD;
        setPayoutLayout("payout1", "colordice_payout_double", payoutDoubleX, headerD*8, payoutDoubleW, payoutDoubleD);
        // D1 to D12 are placed left to right. doubleX advances by one column each time, so after
        // the loop it marks the right edge where the even button starts.
        for (int i = 1; i <= 12; i++) {
            setButtonLayout("D"+i, "colordice_double_"+i, doubleX, rowY, doubleW, doubleH*7, "betarea_btn_bg_colordice" + asset);
            doubleX+=doubleW;
        }

        //even
        int oddEvenX = doubleX;
        int oddW = headerU/2*2;
        int oddH = headerD*8;
        setButtonLayout("B2", "colordice_even", oddEvenX, rowY, oddW, oddH, "betarea_btn_bg_sicbo_red" + asset);

        //big
        int bigX = oddEvenX+oddW;
        int bigW = headerU/2*3;
        setButtonLayout("A2", "colordice_big", bigX, rowY, bigW, oddH, "betarea_btn_bg_sicbo_red" + asset);

        //total
        rowY = headerD*9;
        // The total row holds twelve buttons, each width/12 wide, 5 units tall from 9*headerD.
        // Their payout labels sit at 12*headerD, over the lower two units of each button. totalU
        // is a tenth of a total column and sizes every zone below it.
        int totalW = this.width/12;
        int totalH = headerD*5;
        int totalU = totalW/10;
        int totalPayH = headerD * 2;
        int totalX = 0;
        for (int i = 1; i <= 12; i++) {
            setButtonLayout("F"+i, "colordice_total_" + i, totalX, rowY, totalW, totalH, "betarea_btn_bg_colordice" + asset);
            setPayoutLayout("payout_total_"+i, "colordice_payout_total_" + i, totalX, headerD*12, totalW, totalPayH);
            totalX+=totalW;
        }

        int totalZonesD = headerD*6;
        // The three colour zones start one total column in from the left and together span 105
        // totalU (24 + 24 + 57). They are 6 units tall, from 14*headerD.
        int totalZoneW2 = totalU*24;
        //zone1
        int totalZonesX = totalW;
        setBgLayout("bg2", "betarea_bg_black", totalZonesX, headerD*14, totalZoneW2, totalZonesD);

        //zone2
        totalZonesX += totalZoneW2;
        setBgLayout("bg3", "betarea_bg_black", totalZonesX, headerD*14, totalZoneW2, totalZonesD);

        //zone3
        totalZonesX += totalZoneW2;
        int zone3W = totalU*57;
        setBgLayout("bg4", "betarea_bg_black", totalZonesX, headerD*14, zone3W, totalZonesD);

        //zonesTotalPayouts
        totalZonesD = headerD;
        int totalZonesY = headerD*19;
        totalZonesX = totalW;
        setPayoutLayout("payout2", "colordice_payout_color", totalZonesX, totalZonesY, totalZoneW2, totalZonesD);
        totalZonesX += totalZoneW2;
        setPayoutLayout("payout3", "colordice_payout_double_color", totalZonesX, totalZonesY, totalZoneW2, totalZonesD);
        totalZonesX += totalZoneW2;
        setPayoutLayout("payout4", "colordice_payout_triple_color", totalZonesX, totalZonesY, zone3W, totalZonesD);

        //zonesTotalButtons
        totalZonesD = headerD*5;
        totalZonesY = headerD*14;
        // The six single and double colour buttons of 8 totalU fill the first two zones exactly
        // (6*8 = 48 = 24*2). The three triple buttons of 19 totalU fill zone3 (3*19 = 57). A width
        // changed here needs the matching background change above. The buttons are 5 units tall,
        // leaving the last unit of each zone for the payout labels at 19*headerD.
        int totalZonesW = totalU*8;
        totalZonesX = totalW;
        setButtonLayout("C1", "colordice_red", totalZonesX, totalZonesY, totalZonesW, totalZonesD, "betarea_btn_bg_colordice" + asset);
        totalZonesX += totalZonesW;
        setButtonLayout("C2", "colordice_blue", totalZonesX, totalZonesY, totalZonesW, totalZonesD, "betarea_btn_bg_colordice" + asset);
        totalZonesX += totalZonesW;
        setButtonLayout("C3", "colordice_green", totalZonesX, totalZonesY, totalZonesW, totalZonesD, "betarea_btn_bg_colordice" + asset);
        totalZonesX += totalZonesW;
        setButtonLayout("C4", "colordice_double_red", totalZonesX, totalZonesY, totalZonesW, totalZonesD, "betarea_btn_bg_colordice" + asset);
        totalZonesX += totalZonesW;
        setButtonLayout("C5", "colordice_double_blue", totalZonesX, totalZonesY, totalZonesW, totalZonesD, "betarea_btn_bg_colordice" + asset);
        totalZonesX += totalZonesW;
        setButtonLayout("C6", "colordice_double_green", totalZonesX, totalZonesY, totalZonesW, totalZonesD, "betarea_btn_bg_colordice" + asset);
        totalZonesX += totalZonesW;
        totalZonesW = totalU*19;
        setButtonLayout("C7", "colordice_triple_red", totalZonesX, totalZonesY, totalZonesW, totalZonesD, "betarea_btn_bg_colordice" + asset);
        totalZonesX += totalZonesW;
        setButtonLayout("C8", "colordice_triple_blue", totalZonesX, totalZonesY, totalZonesW, totalZonesD, "betarea_btn_bg_colordice" + asset);
        totalZonesX += totalZonesW;
        setButtonLayout("C9", "colordice_triple_green", totalZonesX, totalZonesY, totalZonesW, totalZonesD, "betarea_btn_bg_colordice" + asset);

        //3spBet
        totalZonesD = headerD*4;
        totalZonesY = headerD*20;
        int threeSpW = totalU*36;
        totalZonesX = totalW;
        setBgLayout("bg5", "betarea_bg_black", totalZonesX, totalZonesY, threeSpW, totalZonesD);
        totalZonesX += threeSpW;
        int anyTripleW = totalU*69;
        setBgLayout("bg6", "betarea_bg_black", totalZonesX, totalZonesY, anyTripleW, totalZonesD);

        totalZonesX = totalW;
        totalZonesY = headerD*23;
        setPayoutLayout("payout5", "colordice_payout_3stars", totalZonesX, totalZonesY, threeSpW, headerD);
        totalZonesX += threeSpW;
        setPayoutLayout("payout6", "colordice_payout_anytriple", totalZonesX, totalZonesY, anyTripleW, headerD);


        // These buttons are 3 units tall, so they stop just above the payout labels at 23*headerD.
        totalZonesD = headerD*3;
        totalZonesY = headerD*20;
        totalZonesW = totalU*36;
        totalZonesX = totalW;
        setButtonLayout("C11", "colordice_3stars", totalZonesX, totalZonesY, totalZonesW, totalZonesD, "betarea_btn_bg_colordice" + asset);
        totalZonesX += totalZonesW;
        totalZonesW = totalU*69;
        setButtonLayout("C10", "colordice_anytriple", totalZonesX, totalZonesY, totalZonesW, totalZonesD, "betarea_btn_bg_colordice" + asset);

        // The chip overlay is created once and appended as the last child of mainLayout, so in
        // default drawing order it draws above the views already there. Later calls only give it
        // new bounds.
        if(isFirst)
        {
            RelativeLayout.LayoutParams tempLayoutParams = new RelativeLayout.LayoutParams(width, height);
            chipsHolder = new RelativeLayout(getContext());
            mainLayout.addView(chipsHolder, tempLayoutParams);
        }
        else
        {
            // Bounds come from this.width and this.height, which were stored at the top of this
            // call.
            chipsHolder.layout(0, 0, this.width, this.height);
        }
    }

    /**
     * Portrait ignores the width and height arguments and sizes the overlay from mainLayout's
     * current size. It must therefore run after mainLayout has been laid out; before that,
     * getWidth() and getHeight() return 0.
     */
    private void initLayoutPortrait(int width, int height, Boolean isFirst) {
        if (isFirst) {
            addBetType((ImageView) findViewById(R.id.colordice_small));
            addBetType((ImageView) findViewById(R.id.colordice_odd));
            addBetType((ImageView) findViewById(R.id.colordice_even));
            addBetType((ImageView) findViewById(R.id.colordice_big));
            addBetType((ImageView) findViewById(R.id.colordice_3stars));
            addBetType((ImageView) findViewById(R.id.colordice_anytriple_color));

            // Registers 12 totals, 12 doubles and three of each colour by generated id, from
            // colordice_total1 through colordice_total12 and so on.
            addBetTypes(1, 12, "colordice_total");
            addBetTypes(1, 12, "colordice_double");
            addBetTypes(1, 3, "colordice_red_");
            addBetTypes(1, 3, "colordice_blue_");
            addBetTypes(1, 3, "colordice_green_");

            RelativeLayout.LayoutParams tempLayoutParams =  new RelativeLayout.LayoutParams(mainLayout.getWidth(), mainLayout.getHeight());
            chipsHolder = new RelativeLayout(getContext());
            mainLayout.addView(chipsHolder, tempLayoutParams);
        } else {
            chipsHolder.layout(0, 0, mainLayout.getWidth(), mainLayout.getHeight());
        }
    }

    private void scrollTo(int page) {
        if (scrollView != null && !isScroll) {
            scrollView.requestLayout();
            isScroll = true;
            int position = scrollView.getWidth()*page;
            scrollView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    scrollView.smoothScrollTo(position, 0);
                    isScroll = false;
                }
            }, 100);
        }
    }
}
