/*
 * Lays out and drives a Fantan betting table view. getLayout picks the table layout by theme. The
 * first initLayout call maps each FantanResult bet constant to its ImageView, registers it with
 * the base class, and adds a chip holder and a hidden win marker to mainLayout. Later calls come
 * from onLayoutHandler when the bounds change, and they only rescale mainLayout to fit the view.
 * highlight and hide_marker depend on that first call having filled mBetTypeList and created the
 * marker, while showPayout toggles the pressed state of the four bound payout images.
 */
package gameplay.casinomobile.controls.betarea;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;

import gameplay.casinomobile.R;
import gameplay.casinomobile.controls.basic.FantanPanel;
import gameplay.casinomobile.domains.FantanResult;
import gameplay.casinomobile.domains.GameResult;
import gameplay.casinomobile.utils.Configuration;

import java.util.Hashtable;

/**
 * The fantan bet area.
 */
public class FantanBetArea extends BetAreaOptimize {
    @BindView(R.id.bead_panel)
    public FantanPanel beadPanel;
    @BindView(R.id.fantan_fan1_payout)
    public ImageView fan1Payout;
    @BindView(R.id.fantan_fan2_payout)
    public ImageView fan2Payout;
    @BindView(R.id.fantan_fan3_payout)
    public ImageView fan3Payout;
    @BindView(R.id.fantan_fan4_payout)
    public ImageView fan4Payout;
    /**
     * Keyed by FantanResult bet constants; highlight reads keys 0 to 24, so each of those keys
     * must have been added here before it runs.
     */
    protected Hashtable<Integer, ImageView> mBetTypeList;
    /**
     * Created in the first pass of initLayout and null until then.
     */
    private ImageView marker;

    public FantanBetArea(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Replaces the chipSize value inherited from BetAreaOptimize for this table.
        chipSize = 45;
    }

    /**
     * Adds a bet view.
     * @param key the key
     * @param betView the bet view
     */
    private void addBetView(int key, ImageView betView) {
        // Registering with the base class and storing under the key lets highlight find the view
        // by its result constant; a duplicate key would replace the earlier map entry while both
        // views stay registered.
        this.addBetType(betView);
        this.mBetTypeList.put(key, betView);
    }

    /**
     * Finds the view by the given id.
     * @param viewID the view id
     * @return the found view
     */
    private ImageView find(int viewID) {
        return findViewById(viewID);
    }

    @Override
    protected int getLayout() {
        if (Configuration.newTheme()) {
            return R.layout.view_fantan_betarea_green;
        } else {
            return R.layout.view_fantan_betarea;
        }
    }

    @Override
    public void hide_marker() {
        // INVISIBLE rather than GONE keeps the marker's measured size, which highlight reads when
        // centring it over a bet view.
        marker.setVisibility(View.INVISIBLE);
    }

    @Override
    public void highlight(GameResult result) {
        FantanResult fantanResult = (FantanResult)result;

        // The tag string of each bet view names its button, and the button's state follows whether
        // the result includes that key.
        for (int key = 0; key <= 24; ++key) {
            setButtonState(this.mBetTypeList.get(key).getTag().toString(), fantanResult.is(key));

            // For keys 2 to 5, a hit moves the marker onto that view; if more than one of them
            // matches, the last one processed keeps the marker.
            if (key >= 2 && key <= 5 && fantanResult.is(key)) {
                // Show marker
                ImageView leadMark = this.mBetTypeList.get(key);

                // These offsets centre the marker on the view: a 100 px wide view and a 40 px wide
                // marker give clearX = 30.
                int clearX = (leadMark.getWidth() - marker.getWidth()) / 2;
                int clearY = (leadMark.getHeight() - marker.getHeight()) / 2;
                this.marker.setTranslationX(leadMark.getX() + clearX);
                float axisY = leadMark.getY() + clearY;
                // The marker starts 40 px above its resting spot, then the animation drops it to
                // axisY over 500 ms.
                this.marker.setTranslationY(axisY - 40);
                this.marker.setVisibility(View.VISIBLE);
                this.marker.animate().translationY(axisY).setDuration(500).start();
            }
        }
    }

    @Override
    public void initLayout(int viewWidth, int viewHeight, Boolean isFirst) {
        float ratioWidth, ratioHeight;
        float ratio;

        // The first pass builds the views and registers the bets; every later pass only resizes.
        if (isFirst) {
            mBetTypeList = new Hashtable<>();

            addBetView(FantanResult.FAN1, find(R.id.fantan_fan1));
            addBetView(FantanResult.FAN2, find(R.id.fantan_fan2));
            addBetView(FantanResult.FAN3, find(R.id.fantan_fan3));
            addBetView(FantanResult.FAN4, find(R.id.fantan_fan4));
            addBetView(FantanResult.KWOK1AND2, find(R.id.fantan_kwok_1and2));
            addBetView(FantanResult.KWOK1AND4, find(R.id.fantan_kwok_1and4));
            addBetView(FantanResult.KWOK2AND3, find(R.id.fantan_kwok_2and3));
            addBetView(FantanResult.KWOK3AND4, find(R.id.fantan_kwok_3and4));
            addBetView(FantanResult.ONENIM2, find(R.id.fantan_1nim2));
            addBetView(FantanResult.ONENIM3, find(R.id.fantan_1nim3));
            addBetView(FantanResult.ONENIM4, find(R.id.fantan_1nim4));
            addBetView(FantanResult.TWONIM1, find(R.id.fantan_2nim1));
            addBetView(FantanResult.TWONIM3, find(R.id.fantan_2nim3));
            addBetView(FantanResult.TWONIM4, find(R.id.fantan_2nim4));
            addBetView(FantanResult.THREENIM1, find(R.id.fantan_3nim1));
            addBetView(FantanResult.THREENIM2, find(R.id.fantan_3nim2));
            addBetView(FantanResult.THREENIM4, find(R.id.fantan_3nim4));
            addBetView(FantanResult.FOURNIM1, find(R.id.fantan_4nim1));
            addBetView(FantanResult.FOURNIM2, find(R.id.fantan_4nim2));
            addBetView(FantanResult.FOURNIM3, find(R.id.fantan_4nim3));
            addBetView(FantanResult.SMALL, find(R.id.fantan_small));
            addBetView(FantanResult.BIG, find(R.id.fantan_big));
            addBetView(FantanResult.TIE, find(R.id.fantan_tie));
            addBetView(FantanResult.ODD, find(R.id.fantan_odd));
            addBetView(FantanResult.EVEN, find(R.id.fantan_even));

            // The chip holder spans the whole mainLayout, so chips can be placed anywhere over the
            // table.
            RelativeLayout.LayoutParams chips_layout_params = new RelativeLayout.LayoutParams(this.mainLayout.getWidth(), this.mainLayout.getHeight());

            this.chipsHolder = new RelativeLayout(getContext());
            this.mainLayout.addView(this.chipsHolder, chips_layout_params);
            this.chipsHolder.layout(0, 0, this.mainLayout.getWidth(), this.mainLayout.getHeight());

            // Create marker to show the winning fan
            RelativeLayout.LayoutParams marker_layout_params=new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            this.marker = new ImageView(getContext());
            this.marker.setEnabled(false);
            this.marker.setClickable(false);
            this.marker.setImageResource(R.drawable.roulette_marker);
            // Added after chipsHolder, so the marker draws above the chips.
            this.mainLayout.addView(this.marker, marker_layout_params);
            this.marker.setVisibility(View.INVISIBLE);
        } else {
            this.chipsHolder.layout(0, 0, this.mainLayout.getWidth(), this.mainLayout.getHeight());

            // Uses the smaller ratio so the table fits both dimensions without distortion: a
            // 1200x800 view and an 800x400 layout give ratios 1.5 and 2.0, so ratio is 1.5.
            ratioWidth = (float)viewWidth / (float)this.mainLayout.getWidth();
            ratioHeight = (float)viewHeight / (float)this.mainLayout.getHeight();
            ratio = Math.min(ratioWidth, ratioHeight);

            // Scaling about the top-left corner keeps the origin fixed, so the translations below
            // alone decide the centring.
            this.mainLayout.setPivotX(0.0f);
            this.mainLayout.setPivotY(0.0f);
            this.mainLayout.setScaleX(ratio);
            this.mainLayout.setScaleY(ratio);
            this.mainLayout.setLeft(0);
            this.mainLayout.setTop(0);

            // Centres the scaled table, clamped at 0 so it never shifts off the left or top; with
            // the numbers above, X is (1200 - 1200) / 2 = 0 and Y is (800 - 600) / 2 = 100.
            this.mainLayout.setTranslationX(Math.max((int) ((viewWidth - this.mainLayout.getWidth() * ratio) / 2.0f), 0));
            this.mainLayout.setTranslationY(Math.max((int) ((viewHeight - this.mainLayout.getHeight() * ratio) / 2.0f), 0));
        }
    }

    @Override
    protected void onLayoutHandler(boolean changed, int left, int top, int right, int bottom) {
        // Only changed bounds trigger a rescale, and the new size is first stored in the inherited
        // width and height fields.
        if (changed) {
            width = right - left;
            height = bottom - top;
            initLayout(width, height, false);
        }
    }

    @Override
    public void showPayout(Boolean isVisible) {
        // Setting the pressed state lets each payout image show its pressed drawable while
        // isVisible is true.
        fan1Payout.setPressed(isVisible);
        fan2Payout.setPressed(isVisible);
        fan3Payout.setPressed(isVisible);
        fan4Payout.setPressed(isVisible);
    }
}
