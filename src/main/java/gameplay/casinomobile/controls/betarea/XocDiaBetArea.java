/*
 * Sizes and highlights an eight-bet xoc dia panel: odd, even, small, big and four further bets.
 * Its layout resource is looked up by name through Configuration rather than by a fixed id. Layout
 * passes with changed bounds reach initLayout. Its first call registers all eight images and adds
 * a full-size chips holder, and later calls only resize that holder. highlight maps an
 * XocDiaResult onto the eight bet keys.
 */
package gameplay.casinomobile.controls.betarea;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;

import gameplay.casinomobile.R;
import gameplay.casinomobile.domains.GameResult;
import gameplay.casinomobile.domains.XocDiaResult;
import gameplay.casinomobile.utils.Configuration;

public class XocDiaBetArea extends BetAreaOptimize {

    @BindView(R.id.bet_odd)
    public ImageView betOdd;
    @BindView(R.id.bet_even)
    public ImageView betEven;
    @BindView(R.id.bet_small)
    public ImageView betSmall;
    @BindView(R.id.bet_big)
    public ImageView betBig;
    @BindView(R.id.bet_none_red)
    public ImageView betNoneRed;
    @BindView(R.id.bet_one_red)
    public ImageView betOneRed;
    @BindView(R.id.bet_three_red)
    public ImageView betThreeRed;
    @BindView(R.id.bet_four_red)
    public ImageView betFourRed;

    public XocDiaBetArea(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected int getLayout() {
        // Resolves the layout id at runtime from a type and a name, so the resource chosen depends
        // on Configuration.
        return Configuration.getStudioAsset("layout", "view_xocdia_betarea");
    }

    @Override
    protected void onLayoutHandler(boolean changed, int l, int t, int r, int b) {
        if (changed) {
            // Always a non-first pass, so the first-call setup must already have created
            // chipsHolder.
            initLayout(mainLayout.getWidth(), mainLayout.getHeight(), false);
        }
    }

    @Override
    public void initLayout(int w, int h, Boolean isFirst) {
        if (isFirst) {

            addBetType(betOdd);
            addBetType(betEven);
            addBetType(betSmall);
            addBetType(betBig);
            addBetType(betNoneRed);
            addBetType(betOneRed);
            addBetType(betThreeRed);
            addBetType(betFourRed);

            int realWidth = mainLayout.getWidth();
            int realHeight = mainLayout.getHeight();

            RelativeLayout.LayoutParams param = new RelativeLayout.LayoutParams(realWidth, realHeight);

            // chips holder
            chipsHolder = new RelativeLayout(getContext());
            mainLayout.addView(chipsHolder, param);
            chipsHolder.layout(0, 0, realWidth, realHeight);

        } else {
            int realWidth = mainLayout.getWidth();
            int realHeight = mainLayout.getHeight();
            // Only the existing holder is re-laid to the new bounds; no views are added.
            chipsHolder.layout(0, 0, realWidth, realHeight);
        }
    }

    @Override
    public void highlight(GameResult result) {

        // Throws ClassCastException for any other GameResult type.
        XocDiaResult rs = (XocDiaResult) result;

        setButtonState("O", rs.isOdd());
        setButtonState("E", rs.isEven());
        setButtonState("S", rs.isSmall());
        setButtonState("B", rs.isBig());
        // The four remaining keys follow rs.is called with fixed arguments rather than named
        // checks; each key's state matches its check.
        setButtonState("R0", rs.is(4));
        setButtonState("R1", rs.is(5));
        setButtonState("R3", rs.is(7));
        setButtonState("R4", rs.is(8));
    }
}
