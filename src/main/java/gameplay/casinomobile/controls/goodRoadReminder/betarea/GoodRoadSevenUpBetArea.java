/*
 * Shows the Seven Up bet area of the good-road reminder, with four bet buttons lit to match a
 * SevenUpResult. initLayout registers the buttons and builds a chip holder over the main layout,
 * and onLayoutHandler re-lays it out when the layout changes. setLayoutStudio gives each button
 * the given studio's background.
 */
package gameplay.casinomobile.controls.goodRoadReminder.betarea;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;

import gameplay.casinomobile.R;
import gameplay.casinomobile.controls.betarea.BetAreaOptimize;
import gameplay.casinomobile.domains.GameResult;
import gameplay.casinomobile.domains.SevenUpResult;
import gameplay.casinomobile.utils.Configuration;

public class GoodRoadSevenUpBetArea extends BetAreaOptimize {

    @BindView(R.id.bet_player)
    public ImageView betPlayer;
    @BindView(R.id.bet_tie)
    public ImageView betTie;
    @BindView(R.id.bet_banker)
    public ImageView betBanker;
    @BindView(R.id.bet_super7)
    public ImageView betSuper7;

    public GoodRoadSevenUpBetArea(Context context, AttributeSet attrs) {
        super(context, attrs);
        chipSize = 35;
    }

    @Override
    public void highlight(GameResult res) {
        // Any other result type throws ClassCastException. Key "4" goes with the Super 7 flag.
        SevenUpResult bres = ((SevenUpResult) res);
        setButtonState("1", bres.isBanker());
        setButtonState("2", bres.isPlayer());
        setButtonState("3", bres.isTie());
        setButtonState("4", bres.isSuper7());
    }

    @Override
    public void initLayout(int w, int h, Boolean firstInitiated)
    {
        // Registers four buttons, ending with Super 7. The else branch only resizes the holder
        // made by an earlier call with true.
        if (firstInitiated) {
            addBetType(betBanker);
            addBetType(betPlayer);
            addBetType(betTie);
            addBetType(betSuper7);

            RelativeLayout.LayoutParams layoutParams =
                    new RelativeLayout.LayoutParams(mainLayout.getWidth(), mainLayout.getHeight());
            chipsHolder = new RelativeLayout(getContext());
            mainLayout.addView(chipsHolder, layoutParams);
            chipsHolder.layout(0, 0, mainLayout.getWidth(), mainLayout.getHeight());
        }
        else {
            chipsHolder.layout(0, 0, mainLayout.getWidth(), mainLayout.getHeight());
        }

    }

    @Override
    protected void onLayoutHandler(boolean changed, int left, int top, int right, int bottom) {
        // Passes false, so layout changes do not register the buttons again.
        if (changed) initLayout(mainLayout.getWidth(), mainLayout.getHeight(),false);
    }

    @Override
    protected int getLayout() {
        return R.layout.view_good_road_sevenup_betarea;
    }

    /**
     * Player, tie and banker reuse the baccarat drawable names. The fields must still be bound, or
     * the calls throw NullPointerException.
     */
    public void setLayoutStudio(Integer studioId) {
        int betAreaId = Configuration.getStudioAsset("drawable", "betarea_btn_bg_baccarat_player", studioId);
        betPlayer.setBackgroundResource(betAreaId);

        betAreaId = Configuration.getStudioAsset("drawable", "betarea_btn_bg_baccarat_tie", studioId);
        betTie.setBackgroundResource(betAreaId);

        betAreaId = Configuration.getStudioAsset("drawable", "betarea_btn_bg_baccarat_banker", studioId);
        betBanker.setBackgroundResource(betAreaId);

        // Super 7 takes the plain bet button background, since it has no baccarat counterpart.
        betAreaId = Configuration.getStudioAsset("drawable", "betarea_btn_bg", studioId);
        betSuper7.setBackgroundResource(betAreaId);
    }

}
