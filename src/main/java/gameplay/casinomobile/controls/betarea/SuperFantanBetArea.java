/*
 * Shows the Super Fantan betting board from an inflated layout and marks each round's result on
 * it. initLayout with init true registers nine bet views, then adds a chip overlay and a hidden
 * marker image. Later layout changes only resize the overlay. highlight sets the state of each bet
 * button from a SuperFantanResult and animates the marker onto each matching fan button.
 * showPayout chooses between the normal and super payout labels. While the super labels are on,
 * highlight narrows them to the winning fan.
 */
package gameplay.casinomobile.controls.betarea;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import gameplay.casinomobile.R;
import gameplay.casinomobile.controls.basic.SuperFantanPanel;
import gameplay.casinomobile.domains.FantanResult;
import gameplay.casinomobile.domains.GameResult;
import gameplay.casinomobile.domains.SuperFantanResult;

public class SuperFantanBetArea extends BetAreaOptimize {
    @BindView(R.id.bead_panel)
    public SuperFantanPanel beadPanel;
    @BindView(R.id.fantan_fan1_payout_text)
    public TextView fantanFan1PayoutText;
    @BindView(R.id.fantan_fan2_payout_text)
    public TextView fantanFan2PayoutText;
    @BindView(R.id.fantan_fan3_payout_text)
    public TextView fantanFan3PayoutText;
    @BindView(R.id.fantan_fan4_payout_text)
    public TextView fantanFan4PayoutText;
    @BindView(R.id.fantan_fan1_super_payout_text)
    public TextView fantanFan1SuperPayoutText;
    @BindView(R.id.fantan_fan2_super_payout_text)
    public TextView fantanFan2SuperPayoutText;
    @BindView(R.id.fantan_fan3_super_payout_text)
    public TextView fantanFan3SuperPayoutText;
    @BindView(R.id.fantan_fan4_super_payout_text)
    public TextView fantanFan4SuperPayoutText;
    private ImageView marker;
    /**
     * Set by showPayout; while false, highlight leaves the payout labels alone.
     */
    private boolean isSuperPayoutVisible = false;

    public SuperFantanBetArea(final Context context, final AttributeSet attributeSet) {
        super(context, attributeSet);
        chipSize = 45;
    }

    private ImageView find(int res) {
        return (ImageView) findViewById(res);
    }

    /**
     * For each fan, only the winning one keeps its super payout label and the others revert to
     * their normal label; for example, a FAN2 result shows the FAN2 super label and the normal
     * labels of fans 1, 3 and 4.
     */
    private void showSuper98Payout(SuperFantanResult result) {
        if (!isSuperPayoutVisible) {
            return;
        }
        showView(fantanFan1SuperPayoutText, result.is(FantanResult.FAN1));
        showView(fantanFan1PayoutText, !result.is(FantanResult.FAN1));
        showView(fantanFan2SuperPayoutText, result.is(FantanResult.FAN2));
        showView(fantanFan2PayoutText, !result.is(FantanResult.FAN2));
        showView(fantanFan3SuperPayoutText, result.is(FantanResult.FAN3));
        showView(fantanFan3PayoutText, !result.is(FantanResult.FAN3));
        showView(fantanFan4SuperPayoutText, result.is(FantanResult.FAN4));
        showView(fantanFan4PayoutText, !result.is(FantanResult.FAN4));
    }

    private void showView(View view, Boolean state) {
        // INVISIBLE rather than GONE keeps each label's space, so swapping paired labels does not
        // shift the layout.
        view.setVisibility(state ? VISIBLE : INVISIBLE);
    }

    @Override
    public void hide_marker() {
        // Needs initLayout to have run with init true, since marker is only created there.
        this.marker.setVisibility(View.INVISIBLE);
    }

    @Override
    public void highlight(GameResult r) {
        // Fan buttons F1 to F4 are tested with result.is(i + 1). For each match, the marker is
        // centred on the button, placed 40 pixels higher and slid down over 500 ms. Example: an
        // 80x60 button at (200, 300) with a 20x20 marker gives offsets 30 and 20, so the marker
        // starts at (230, 280) and ends at y 320. Each later match overwrites the position, so the
        // last matching fan keeps the marker.
        SuperFantanResult result = (SuperFantanResult) r;
        for (int i = 1; i <= 4; i++) {
            setButtonState("F" + i, result.is(i + 1));
            if (result.is(i + 1)) {
                ImageView betButton = mBetButton.get("F" + i);
                int x = (betButton.getWidth() - marker.getWidth()) / 2;
                int y = (betButton.getHeight() - marker.getHeight()) / 2;

                marker.setTranslationX(betButton.getX() + x);
                marker.setTranslationY(betButton.getY() + y - 40);
                marker.setVisibility(View.VISIBLE);
                marker.animate().translationY(betButton.getY() + y).setDuration(500).start();
            }
        }
        setButtonState("A1", result.is(FantanResult.ODD));
        setButtonState("A2", result.is(FantanResult.EVEN));
        setButtonState("G1", result.small());
        setButtonState("G2", result.big());
        setButtonState("TP", result.tie());
        showSuper98Payout(result);
    }

    @Override
    public void initLayout(int width, int height, Boolean init) {
        // Registration happens only once; the overlay is laid out at once, so chips can be placed
        // before the next layout pass.
        if (init) {
            addBetType(find(R.id.fantan_fan1));
            addBetType(find(R.id.fantan_fan2));
            addBetType(find(R.id.fantan_fan3));
            addBetType(find(R.id.fantan_fan4));
            addBetType(find(R.id.fantan_odd));
            addBetType(find(R.id.fantan_even));
            addBetType(find(R.id.fantan_big));
            addBetType(find(R.id.fantan_small));
            addBetType(find(R.id.fantan_42));

            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                    mainLayout.getWidth(), mainLayout.getHeight());

            chipsHolder = new RelativeLayout(getContext());
            mainLayout.addView(chipsHolder, layoutParams);
            chipsHolder.layout(0, 0, mainLayout.getWidth(), mainLayout.getHeight());

            RelativeLayout.LayoutParams layoutParams1 = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            marker = new ImageView(getContext());
            // Disabled and not clickable, so touches on the marker reach nothing.
            marker.setEnabled(false);
            marker.setClickable(false);
            marker.setImageResource(R.drawable.roulette_marker);
            // Added after the overlay, so the marker is drawn above the chips.
            mainLayout.addView(marker, layoutParams1);
            marker.setVisibility(View.INVISIBLE);
        } else {
            chipsHolder.layout(0, 0, mainLayout.getWidth(), mainLayout.getHeight());
        }
    }

    @Override
    protected void onLayoutHandler(boolean changed, int left, int top, int right, int bottom) {
        // Only a real size change re-runs initLayout with init false, which resizes the overlay to
        // mainLayout.
        if (changed) {
            this.width = right - left;
            this.height = bottom - top;
            this.initLayout(this.width, this.height, false);
        }
    }

    @Override
    public void showPayout(Boolean show) {
        // Each fan's super and normal labels are set to opposite states, so exactly one of each
        // pair is visible.
        this.isSuperPayoutVisible = show;

        showView(fantanFan1SuperPayoutText, show);
        showView(fantanFan1PayoutText, !show);
        showView(fantanFan2SuperPayoutText, show);
        showView(fantanFan2PayoutText, !show);
        showView(fantanFan3SuperPayoutText, show);
        showView(fantanFan3PayoutText, !show);
        showView(fantanFan4SuperPayoutText, show);
        showView(fantanFan4PayoutText, !show);
    }

    @Override
    protected int getLayout() {
        return R.layout.view_super_fantan_betarea;
    }
}
