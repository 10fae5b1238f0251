/*
 * Sizes and highlights a three-bet dragon, tie and tiger panel. Layout passes with changed bounds
 * reach initLayout. Its first call registers the three images and adds a full-size chips holder,
 * and later calls only resize that holder. fullHeight lines the images up in one row from the
 * width and returns the row height. highlight maps a DragonTigerResult onto the bet keys.
 */
package gameplay.casinomobile.controls.betarea;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;

import gameplay.casinomobile.R;
import gameplay.casinomobile.domains.DragonTigerResult;
import gameplay.casinomobile.domains.GameResult;

public class VerticalDragonTigerBetArea extends BetAreaOptimize {
    @BindView(R.id.bet_dragon)
    public ImageView betDragon;
    @BindView(R.id.bet_tie)
    public ImageView betTie;
    @BindView(R.id.bet_tiger)
    public ImageView betTiger;

    public VerticalDragonTigerBetArea(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected int getLayout() {
        return R.layout.view_vertical_dragontiger_betarea;
    }

    @Override
    protected void onLayoutHandler(boolean changed, int l, int t, int r, int b) {
        // Always calls as a non-first pass, so the first-call setup must already have run.
        if (changed) {
            initLayout(mainLayout.getWidth(), mainLayout.getHeight(), false);
        }
    }

    @Override
    public void initLayout(int w, int h, Boolean isFirst) {
        if (isFirst) {

            addBetType(betDragon);
            addBetType(betTie);
            addBetType(betTiger);

            int width = mainLayout.getWidth();
            int height = mainLayout.getHeight();

            RelativeLayout.LayoutParams param = new RelativeLayout.LayoutParams(width, height);

            // chips holder
            chipsHolder = new RelativeLayout(getContext());
            mainLayout.addView(chipsHolder, param);
            chipsHolder.layout(0, 0, width, height);

        } else {
            // Reuses the holder that the first call created and stretches it to mainLayout's new
            // bounds.
            chipsHolder.layout(0, 0, mainLayout.getWidth(), mainLayout.getHeight());
        }
    }

    private void setBetSize(ImageView img, int left, int top, int width, int height) {
        if (img == null) return;
        // The cast requires a RelativeLayout parent; setting the params and also calling layout()
        // makes the size hold now and on later passes.
        RelativeLayout.LayoutParams param = (RelativeLayout.LayoutParams) img.getLayoutParams();
        param.width = width;
        param.height = height;
        img.setLayoutParams(param);
        img.layout(left, top, left + width, top + height);
    }

    public int fullHeight() {
        if (mainLayout == null) {
            return 0;
        }

        int width = mainLayout.getWidth();
        // An unmeasured view has width 0, so nothing is sized and 0 is returned.
        if (width <= 0) return 0;

        // bet images are scaled from a 916-unit wide design: dragon/tiger 368x210, tie 210 wide
        int dragontigerWidth = width * 368 / 916;
        // Width 916 gives dragon and tiger 368 by 210 and a tie 210 wide; other widths truncate by
        // integer division.
        int dragontigerHeight = dragontigerWidth * 210 / 368;

        int tieWidth = width * 210 / 916;

        setBetSize(betDragon, 0, 0, dragontigerWidth, dragontigerHeight);
        // Tiger starts after both dragon and tie; tie fills the gap at x equal to the dragon
        // width.
        setBetSize(betTiger, dragontigerWidth + tieWidth, 0, dragontigerWidth, dragontigerHeight);
        setBetSize(betTie, dragontigerWidth, 0, tieWidth, dragontigerHeight);

        return dragontigerHeight;
    }

    @Override
    public void highlight(GameResult result) {
        // Any other GameResult type throws ClassCastException here.
        DragonTigerResult rs = (DragonTigerResult) result;

        setButtonState("1", rs.isDragon());
        setButtonState("2", rs.isTiger());
        setButtonState("3", rs.isTie());
    }
}
