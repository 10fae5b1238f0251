/*
 * Binds four bet images from the layout, registers them as bet types, and sets their state from a
 * SevenUpResult. The first initLayout call must pass full as true, because that creates the chip
 * holder. onLayoutHandler then re-lays that holder to mainLayout's size whenever the layout
 * changes.
 */
package gameplay.casinomobile.controls.betarea;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;

import gameplay.casinomobile.R;
import gameplay.casinomobile.domains.GameResult;
import gameplay.casinomobile.domains.SevenUpResult;
import gameplay.casinomobile.utils.Configuration;

public class SevenUpBetArea extends BetAreaOptimize {

    @BindView(R.id.bet_player)
    public ImageView betPlayer;

    @BindView(R.id.bet_tie)
    public ImageView betTie;

    @BindView(R.id.bet_banker)
    public ImageView betBanker;

    @BindView(R.id.bet_super7)
    public ImageView betSuper7;

    public SevenUpBetArea(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    @Override
    protected int getLayout()
    {
        // Landscape uses a fixed layout; otherwise the resource id comes from
        // Configuration.getStudioAsset by type and name.
        if (Configuration.landscapeOrientation())
            return R.layout.view_sevenup_betarea;

        return Configuration.getStudioAsset("layout", "view_sevenup_betarea");
    }

    @Override
    public void highlight(GameResult result)
    {
        SevenUpResult sevenUp = (SevenUpResult) result;

        // Button codes 1 to 4 are set from the banker, player, tie and super 7 tests in that
        // order.
        setButtonState("1", sevenUp.isBanker());
        setButtonState("2", sevenUp.isPlayer());
        setButtonState("3", sevenUp.isTie());
        setButtonState("4", sevenUp.isSuper7());
    }

    @Override
    public void initLayout(int width, int height, Boolean full)
    {
        if (full) {
            // Registered in the order banker, player, tie, super 7, the same order as codes 1 to 4
            // in highlight. The chip holder takes mainLayout's current size, not the width and
            // height arguments.
            addBetType(betBanker);
            addBetType(betPlayer);
            addBetType(betTie);
            addBetType(betSuper7);

            RelativeLayout.LayoutParams param = new RelativeLayout.LayoutParams(mainLayout.getWidth(), mainLayout.getHeight());
            chipsHolder = new RelativeLayout(getContext());
            mainLayout.addView(chipsHolder, param);

            chipsHolder.layout(0, 0, mainLayout.getWidth(), mainLayout.getHeight());
        }
        else
            chipsHolder.layout(0, 0, mainLayout.getWidth(), mainLayout.getHeight());
    }

    @Override
    protected void onLayoutHandler(boolean changed, int left, int top, int right, int bottom)
    {
        // Only a changed layout re-lays the chip holder, and passing false means the holder must
        // already exist.
        if (changed) {
            initLayout(mainLayout.getWidth(), mainLayout.getHeight(), false);
        }
    }
}
