/*
 * Lays out a roulette betting board as bet buttons plus small spare hit areas, sized from the
 * width and height given to initLayout, and later marks the winning bets from a result. initLayout
 * picks the landscape or portrait routine. Each routine places its buttons through the inherited
 * setButtonLayout, then calls its setUp routine to create or re-lay the chip holder and the marker
 * image. The first call must pass create as true, because chipsHolder and marker exist only after
 * that, and highlight and hide_marker use the marker. Button keys are F for numbers, A to E for
 * outside bets, and G, H, J and K for spares.
 */
package gameplay.casinomobile.controls.betarea;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import gameplay.casinomobile.R;
import gameplay.casinomobile.domains.GameResult;
import gameplay.casinomobile.domains.RouletteResult;
import gameplay.casinomobile.games.RouletteTypes;
import gameplay.casinomobile.utils.Configuration;

public class RouletteBetArea extends BetAreaOptimize {

    /**
     * Drop-in indicator shown over the winning number. It is null until a setUp routine runs with
     * create true, and is then sized to three quarters of a number cell each way.
     */
    protected ImageView marker;

    @Override
    protected int getLayout() {
        return R.layout.view_roulette_betarea;
    }

    public RouletteBetArea(Context context, AttributeSet attrs)
    {
        super(context, attrs);

        // Assigned after the superclass constructor has returned, replacing the inherited chipSize
        // for this board.
        chipSize = 45;
    }

    @Override
    public void highlight(GameResult result)
    {
        // The cast throws ClassCastException for any result that is not a RouletteResult.
        RouletteResult roulette = (RouletteResult)result;

        // Only a ball with a matching F button gets the marker; otherwise the marker keeps its
        // last position and visibility.
        if (mBetButton.containsKey("F" + roulette.ball)) {
            highlight_ball("");

            ImageView b = mBetButton.get("F" + roulette.ball);

            b.setPressed(true);

            // Centres the marker on the button. With a 100 px button and a 75 px marker, x is the
            // button's x plus 12, because the division is on ints.
            float x = b.getX() + (b.getWidth() - marker.getWidth()) / 2;
            float y = b.getY() + (b.getHeight() - marker.getHeight()) / 2;

            marker.setTranslationX(x);
            // Starts 40 px above the centred spot and slides down to it over 500 ms, so the marker
            // appears to drop onto the number.
            marker.setTranslationY(y - 40);
            marker.setVisibility(View.VISIBLE);
            marker.animate().translationY(y).setDuration(500).start();
        }

        // On zero, none of the A to E outside buttons is touched here, so they keep their existing
        // state; otherwise each is set true or false from the matching RouletteResult test.
        if (!roulette.zero()) {
            setButtonState("A1", roulette.redBall());
            setButtonState("A2", roulette.blackBall());
            setButtonState("B1", roulette.odd());
            setButtonState("B2", roulette.even());
            setButtonState("C1", roulette.ball19_36());
            setButtonState("C2", roulette.ball1_18());
            setButtonState("D1", roulette.ball1_12());
            setButtonState("D2", roulette.ball13_24());
            setButtonState("D3", roulette.ball25_36());
            setButtonState("E1", roulette.contains("E1"));
            setButtonState("E2", roulette.contains("E2"));
            setButtonState("E3", roulette.contains("E3"));
        }
    }

    @Override
    public void hide_marker()
    {
        marker.setVisibility(View.INVISIBLE);
    }


    @Override
    public void highlight_ball(String ball_type)
    {
        super.highlight_ball(ball_type);
        // After the inherited handling, every number RouletteTypes lists for the type has its F
        // button set to true. Numbers not listed are not set to false here.
        for (Integer ball: RouletteTypes.typeToList(ball_type)) {
            setButtonState("F" + ball, true);
        }
    }

    @Override
    public void initLayout(int width, int height, Boolean create) {

        // Orientation is read again on every call, and create is passed through unchanged.
        if (Configuration.landscapeOrientation()) initLayoutLandscape(width, height, create);
        else initLayoutPortrait(width, height, create);

        return;
    }

    public void initLayoutLandscape(int width, int height, Boolean create)
    {
        this.width = width;
        this.height = height;
        // Bet buttons are placed while spacer and spacerH hold 3 converted by
        // Configuration.toPixels. Both are set to 0 further down, before the spare areas, so
        // moving a setButtonLayout call across that point changes the values in effect for it.
        spacer = Configuration.toPixels(3);
        spacerH = spacer;
        String layout_postfix = Configuration.getStudioAssetPrefix();
        // Only a create pass sets mainLayout's size; calls with create false leave its params as
        // they are.
        if (create) {
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(this.width, this.height);
            mainLayout.setLayoutParams(params);
        }
        // Fourteen columns (zero, twelve number columns, the column bets) and five rows (three
        // number rows, the dozens row, the even-money row). r_width and r_height are a quarter
        // cell, the unit for spares and the marker. For example, 1400 by 500 gives 100 by 100
        // cells and 25 by 25 quarters.
        int ball_width = this.width / 14;
        int ball_height = this.height / 5;
        int r_width = ball_width / 4;
        int r_height = ball_height / 4;

        // ------------ main area ------------
        setButtonLayout("F0", "roulette_straight_0", 0, 0, ball_width, ball_height * 3, "betarea_btn_bg_roulette_green");
        // Numbers fill column by column from x ball_width, and i % 3 picks the row: 1 goes to row
        // 2 (bottom), 2 to row 1, 3 to row 0. After each multiple of 3, x moves one column right,
        // so 36 ends at x 1200, row 0, with 100 px cells.
        int x = ball_width;
        for (int i = 1; i <= 36; i++) {
            int r = i % 3;
            int y = (r == 0 ? 0 : 3 - r) * ball_height;
            // A number gets the red background only if RouletteTypes lists it under A1, the key
            // highlight sets from redBall; every other number gets black.
            String bgd = RouletteTypes.typeToList("A1").contains(i) ? "betarea_btn_bg_roulette_red" : "betarea_btn_bg_roulette_black";
            setButtonLayout("F" + i, "roulette_straight_" + i, x, y, ball_width, ball_height, bgd);
            if (r == 0) x += ball_width;
        }

        // ------------ side area ------------
        setButtonLayout("E3", "roulette_column", ball_width * 13, 0, ball_width - r_width, ball_height, "betarea_btn_bg" + layout_postfix);
        setButtonLayout("E2", "roulette_column", ball_width * 13, ball_height, ball_width - r_width, ball_height, "betarea_btn_bg" + layout_postfix);
        setButtonLayout("E1", "roulette_column", ball_width * 13, ball_height * 2, ball_width - r_width, ball_height, "betarea_btn_bg" + layout_postfix);

        // ------------ dozens ------------
        int r = ball_height / 10;
        setButtonLayout("D1", "roulette_dozen_1_12", ball_width, ball_height * 3 + r, ball_width * 4, ball_height - r, "betarea_btn_bg" + layout_postfix);
        setButtonLayout("D2", "roulette_dozen_13_24", ball_width * 5, ball_height * 3 + r, ball_width * 4, ball_height - r, "betarea_btn_bg" + layout_postfix);
        setButtonLayout("D3", "roulette_dozen_25_36", ball_width * 9, ball_height * 3 + r, ball_width * 4, ball_height - r, "betarea_btn_bg" + layout_postfix);
        // Even-money bets take two cells each across columns 1 to 12, in the order low, even,
        // black, red, odd, high.
        setButtonLayout("C2", "roulette_low", ball_width, ball_height * 4, ball_width * 2, ball_height - r, "betarea_btn_bg" + layout_postfix);
        setButtonLayout("B2", "roulette_even", ball_width * 3, ball_height * 4, ball_width * 2, ball_height - r, "betarea_btn_bg" + layout_postfix);
        setButtonLayout("A2", "roulette_black", ball_width * 5, ball_height * 4, ball_width * 2, ball_height - r, "betarea_btn_bg_roulette_black");
        setButtonLayout("A1", "roulette_red", ball_width * 7, ball_height * 4, ball_width * 2, ball_height - r, "betarea_btn_bg_roulette_red");
        setButtonLayout("B1", "roulette_odd", ball_width * 9, ball_height * 4, ball_width * 2, ball_height - r, "betarea_btn_bg" + layout_postfix);
        setButtonLayout("C1", "roulette_high", ball_width * 11, ball_height * 4, ball_width * 2, ball_height - r, "betarea_btn_bg" + layout_postfix);

        spacer = 0;
        spacerH = 0;
        // ---------- spares + ----------
        x = ball_width - r_width;
        // G1 to G36 each straddle the left border of one number cell, a quarter cell below its
        // top. With 100 px cells, G1 covers x 75 to 125 and y 225 to 275. After every third
        // number, x jumps to the next column's left border minus a quarter.
        for (int i = 1; i <= 36; i++) {
            int j = i % 3;
            int y = ball_height * (j == 0 ? 0 : 3 - j) + r_height;
            setButtonLayout("G" + i, "spacer", x, y, r_width * 2, r_height * 2);
            if (j == 0) x = ball_width * (i / 3 + 1) - r_width;
        }

        // ---------- spares *+ ----------
        int y0 = ball_height - r_height;
        x = ball_width + r_width;
        int col = 1;
        // G37 to G60 straddle the two horizontal borders inside each number column, centred in the
        // column. Odd i sits on the border below the middle row and even i on the border below the
        // top row; the next column follows.
        for (int i = 37; i <= 60; i++) {
            int j = i % 2;
            int y = j == 0 ? y0 : (3 - j) * ball_height - r_height;
            setButtonLayout("G" + i, "spacer", x, y, r_width * 2, r_height * 2);
            if (j == 0) {
                col++;
                x = ball_width * col + r_width;
            }
        }

        // --------- spares *- ----------
        x = ball_width * 2 - r_width;
        col = 2;
        // J1 to J22 sit on the same two horizontal borders but at the vertical borders between
        // number columns, col 2 to col 12, giving 11 pairs.
        for (int i = 1; i <= 22; i++) {
            int j = i % 2;
            int y = j == 0 ? y0 : (3 - j) * ball_height - r_height;
            setButtonLayout("J" + i, "spacer", x, y, r_width * 2, r_height * 2);
            if (j == 0) {
                col++;
                x = ball_width * col - r_width;
            }
        }

        // --------- spares * -------------
        x = ball_width - r_width;
        // J23 and K1 to K11 lie on the bottom edge of the number grid: J23 at the border with
        // zero, then K at each border between number columns. y1 keeps this edge for the H loop.
        int y = ball_height * 3 - r_height;
        setButtonLayout("J23", "spacer", x, y, r_width * 2, r_height * 2);
        x = ball_width * 2 - r_width;
        int y1 = y;
        for (int i = 0; i <= 10; i++) {
            setButtonLayout("K" + (i + 1), "spacer", x, y, r_width * 2, r_height * 2);
            x = ball_width * (i + 3) - r_width;
        }

        // ---------- spares -+ ----------
        y = ball_height * 2 - r_height;
        // H1 and H2 straddle the border between zero and the numbers, at the lower and upper
        // horizontal borders.
        setButtonLayout("H1", "spacer", ball_width - r_width, y, r_width * 2, r_height * 2);
        y = ball_height * 1 - r_height;
        setButtonLayout("H2", "spacer", ball_width - r_width, y, r_width * 2, r_height * 2);
        x = ball_width * 2 - r_width;
        // H3 to H14 are centred under each of the twelve number columns on the bottom edge.
        // Subtracting two quarters puts H3 at x 125 to 175 with 100 px cells.
        for (int i = 0; i <= 11; i++) {
            setButtonLayout("H" + (i + 3), "spacer", x - r_width * 2, y1, r_width * 2, r_height * 2);
            x = ball_width * (i + 3) - r_width;
        }

        // Runs after every setButtonLayout call of this pass, so with create true the chip holder
        // and marker are added to mainLayout last.
        setUpInitLandscape(create, r_width, r_height);

        return;
    }

    public void initLayoutPortrait(int width, int height, Boolean create)
    {
        this.width = width;
        this.height = height;
        spacer = Configuration.toPixels(3);
        spacerH = spacer;
        String layout_postfix = Configuration.getStudioAssetPrefix();
        if (create) {
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(this.width, this.height);
            mainLayout.setLayoutParams(params);
        }
        // Five columns: even-money bets from x r, dozens in column 1, numbers in columns 2 to 4.
        // Fourteen rows: zero in row 0, numbers in rows 1 to 12, column bets in row 13. For
        // example, 500 by 1400 gives 100 by 100 cells.
        int ball_width = this.width / 5;
        int ball_height = this.height / 14;
        int r_width = ball_width / 4;
        int r_height = ball_height / 4;

        // Zero spans four cells from x ball_width, over the dozens column and the three number
        // columns.
        setButtonLayout("F0", "roulette_straight_0_port", ball_width, 0, ball_width * 4, ball_height, "betarea_btn_bg_roulette_green");
        int x = ball_width * 2;
        int y = ball_height;
        // Numbers fill rows left to right, three per row: 1, 2 and 3 sit at x 200, 300 and 400 in
        // row 1 with 100 px cells. Each multiple of 3 moves down a row and back to x 200, so 36
        // ends in row 12.
        for (int i = 1; i <= 36; i++) {
            int r = i % 3;
            String bgd = RouletteTypes.typeToList("A1").contains(i) ? "betarea_btn_bg_roulette_red" : "betarea_btn_bg_roulette_black";
            setButtonLayout("F" + i, "roulette_straight_" + i + "_port", x, y, ball_width, ball_height, bgd);
            if (r == 0) {
                y += ball_height;
                x = ball_width * 2;
            }
            else x += ball_width;
        }


        //  side area
        setButtonLayout("E3", "roulette_column_port", ball_width * 4, ball_height * 13, ball_width, ball_height, "betarea_btn_bg" + layout_postfix);
        setButtonLayout("E2", "roulette_column_port", ball_width * 3, ball_height * 13, ball_width, ball_height, "betarea_btn_bg" + layout_postfix);
        setButtonLayout("E1", "roulette_column_port", ball_width * 2, ball_height * 13, ball_width, ball_height, "betarea_btn_bg" + layout_postfix);


        //  dozens
        int r = ball_width / 10;
        setButtonLayout("D1", "roulette_dozen_1_12_port", ball_width, ball_height * 1, ball_width - r, ball_height * 4, "betarea_btn_bg" + layout_postfix);
        setButtonLayout("D2", "roulette_dozen_13_24_port", ball_width, ball_height * 5, ball_width - r, ball_height * 4, "betarea_btn_bg" + layout_postfix);
        setButtonLayout("D3", "roulette_dozen_25_36_port", ball_width, ball_height * 9, ball_width - r, ball_height * 4, "betarea_btn_bg" + layout_postfix);
        setButtonLayout("C2", "roulette_low_port", r, ball_height * 1, ball_width - r, ball_height * 2, "betarea_btn_bg" + layout_postfix);
        setButtonLayout("B2", "roulette_even_port", r, ball_height * 3, ball_width - r, ball_height * 2, "betarea_btn_bg" + layout_postfix);
        setButtonLayout("A2", "roulette_black_port", r, ball_height * 5, ball_width - r, ball_height * 2, "betarea_btn_bg_roulette_black");
        setButtonLayout("A1", "roulette_red_port", r, ball_height * 7, ball_width - r, ball_height * 2, "betarea_btn_bg_roulette_red");
        setButtonLayout("B1", "roulette_odd_port", r, ball_height * 9, ball_width - r, ball_height * 2, "betarea_btn_bg" + layout_postfix);
        setButtonLayout("C1", "roulette_high_port", r, ball_height * 11, ball_width - r, ball_height * 2, "betarea_btn_bg" + layout_postfix);

        spacer = 0;
        spacerH = 0;
        // ----- spares + -----
        x = ball_width * 2 + r_width;
        y = ball_height - r_height;
        int x1 = x;
        for (int i = 1; i <= 36; i++) {
            int r2 = i % 3;
            setButtonLayout("G" + i, "spacer", x, y, r_width * 2, r_height * 2);
            if (r2 == 0) {
                y += ball_height;
                x = x1;
            }
            else x += ball_width;
        }

        //  spares *+
        x = ball_width * 3 - r_width;
        x1 = x;
        y = ball_height + r_height;
        // G37 to G60 straddle the two vertical borders inside each number row, near its middle. An
        // odd 37 + i steps right to the second border; an even one moves down a row and back to
        // x1.
        for (int i = 0; i <= 23; i++) {
            int r2 = (37 + i) % 2;
            setButtonLayout("G" + (37 + i), "spacer", x, y, r_width * 2, r_height * 2);
            if (r2 == 0) {
                y += ball_height;
                x = x1;
            }
            else x += ball_width;
        }

        // spares *-
        x = ball_width * 3 - r_width;
        x1 = x;
        y = ball_height * 2 - r_height;
        int y1 = y;
        // J1 to J22 sit where those inner vertical borders meet the border below each row, two on
        // each of the 11 row borders. y1 records the first such border for the K loop.
        for (int i = 0; i <= 21; i++) {
            setButtonLayout("J" + (i + 1), "spacer", x, y, r_width * 2, r_height * 2);
            if ((i + 1) % 2 == 0) {
                y += ball_height;
                x = x1;
            }
            else x += ball_width;
        }

        // spares *-90
        setButtonLayout("J23", "spacer", ball_width * 2 - r_width, ball_height - r_height, r_width * 2, r_height * 2);
        for (int i = 0; i <= 10; i++) {
            setButtonLayout("K" + (i + 1), "spacer", ball_width * 2 - r_width, y1, r_width * 2, r_height * 2);
            y1 += ball_height;
        }

        // spares -+90
        setButtonLayout("H1", "spacer", ball_width * 3 - r_width, ball_height - r_height, r_width * 2, r_height * 2);
        setButtonLayout("H2", "spacer", ball_width * 4 - r_width, ball_height - r_height, r_width * 2, r_height * 2);
        y = ball_height + r_height;
        for (int i = 0; i <= 11; i++) {
            setButtonLayout("H" + (i + 3), "spacer", ball_width * 2 - r_width, y, r_width * 2, r_height * 2);
            y += ball_height;
        }

        setUpInitPortrait(create, r_width, r_height);

        return;
    }

    /**
     * With create true, builds the chip holder at full board size and the marker at three
     * quarter-cells each way, disabled, not clickable and hidden until highlight shows it. With
     * create false it only re-lays the two existing views, so an earlier create call is required.
     */
    protected void setUpInitLandscape(Boolean create, int r_width, int r_height)
    {
        if (create) {
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(width, height);

            chipsHolder = new RelativeLayout(getContext());
            mainLayout.addView(chipsHolder, params);

            RelativeLayout.LayoutParams marker_params = new RelativeLayout.LayoutParams(3 * r_width, 3 * r_height);

            marker = new ImageView(getContext());
            marker.setEnabled(false);
            marker.setClickable(false);
            marker.setImageResource(R.drawable.roulette_marker);
            mainLayout.addView(marker, marker_params);
            marker.setVisibility(View.INVISIBLE);
        }
        else {
            chipsHolder.layout(0, 0, width, height);
            marker.layout(0, 0, 3 * r_width, 3 * r_height);
        }

        return;
    }

    /**
     * Same as the landscape routine, except that a re-layout also lays mainLayout out at full
     * board size before its children.
     */
    protected void setUpInitPortrait(Boolean create, int r_width, int r_height)
    {
        if (create) {
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(width, height);

            chipsHolder = new RelativeLayout(getContext());
            mainLayout.addView(chipsHolder, params);

            RelativeLayout.LayoutParams marker_params = new RelativeLayout.LayoutParams(3 * r_width, 3 * r_height);

            marker = new ImageView(getContext());
            marker.setEnabled(false);
            marker.setClickable(false);
            marker.setImageResource(R.drawable.roulette_marker);
            mainLayout.addView(marker, marker_params);
            marker.setVisibility(View.INVISIBLE);
        }
        else {
            mainLayout.layout(0, 0, width, height);
            chipsHolder.layout(0, 0, width, height);
            marker.layout(0, 0, 3 * r_width, 3 * r_height);
        }

        return;
    }

}
