/*
 * Builds the sic bo statistics view from the results held in trends. fillData rebuilds all state:
 * the fourteen per-total hit counts, the big/small and odd/even trend lists, and four B/S/E/O
 * counters. It then walks every result, counting its dice total and adding it to both trends, and
 * redraws the total rows, trend panel and counters. The two tab labels swap which trend list
 * trendsPanel shows. Because each fillData call clears and refills its lists and counters, calling
 * it again shows the current results without adding to earlier counts.
 */
package gameplay.casinomobile.controls.stats.sicbo;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TableRow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import gameplay.casinomobile.R;
import gameplay.casinomobile.controls.stats.PercentElement;
import gameplay.casinomobile.controls.stats.Stat;
import gameplay.casinomobile.controls.stats.StatCounter;
import gameplay.casinomobile.domains.RoundResults;
import gameplay.casinomobile.domains.SicboResult;
import gameplay.casinomobile.utils.Configuration;

import java.util.ArrayList;

public class SicboStat extends Stat<SicboResult> {

    /**
     * Once set, this result and every later result in the same fillData pass are left out of both
     * trends and the counters. It is cleared only when the big/small trend is empty.
     */
    private boolean flagStop = false;
    private RoundResults<SicboResult> trendBigSmall;
    /**
     * Holds SicboOEResult wrappers of the same results, so the trend panel colours odd as blue and
     * even as red.
     */
    private RoundResults<SicboOEResult> trendEvenOdd;
    /**
     * Fourteen entries, one per dice total from 4 to 17, at index total - 4.
     */
    private ArrayList<PercentElement> arrPercentValue;

    @BindView(R.id.layout_small_number)
    TableRow layoutSmallNumber;
    @BindView(R.id.layout_big_number)
    TableRow layoutBigNumber;
    @BindView(R.id.tv_bs)
    TextView tvBigSmall;
    @BindView(R.id.tv_oe)
    TextView tvOddEven;

    //region DataSet Methods
    public SicboStat(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Starts with the big/small tab marked active and odd/even inactive.
        setTabActive(tvBigSmall, R.string.roulette_stats_tab_b_s_active, true);
        setTabActive(tvOddEven, R.string.roulette_stats_tab_o_e, false);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_sicbo_stats;
    }

    /**
     * Both tab labels route here through the view binding. Each branch gives the clicked tab its
     * active text and the other its plain text, then shows that tab's trend list.
     */
    @OnClick({R.id.tv_bs, R.id.tv_oe})
    public void onTabChange(View sender) {
        switch (sender.getId()) {
            case R.id.tv_bs:
                setTabActive(tvBigSmall, R.string.roulette_stats_tab_b_s_active, true);
                setTabActive(tvOddEven, R.string.roulette_stats_tab_o_e, false);
                trendsPanel.show(trendBigSmall);
                break;
            case R.id.tv_oe:
                setTabActive(tvBigSmall, R.string.roulette_stats_tab_b_s, false);
                setTabActive(tvOddEven, R.string.roulette_stats_tab_o_e_active, true);
                trendsPanel.show(trendEvenOdd);
                break;
        }
    }

    @Override
    protected void fillData() {
        // Every list and counter is reset before the loop. Otherwise repeated calls would add to
        // old counts, and addTrendData would index counters that do not exist yet.
        initPercentData();
        initTrentData();
        initSicboStatCounters();

        // Totals are counted for every result, even after flagStop halts the trends, so the
        // per-total rows can include results the trends leave out.
        for(int i = 0; i < trends.value.size(); ++i) {
            addDataTimes(trends.value.get(i));
            addTrendData(trends.value.get(i));
        }
        showDataTimesCounter();
        showTrendPanel();
        showCounter();
    }

    private void addTrendData(SicboResult newData) {
        //Check Begin new Stobe game
        if (trendBigSmall.value.size() == 0) {
            // The first result after a reset always starts recording, even when its round is 70.
            flagStop = false;
        } else {
            //Check Stop game
            if (newData.round == 70) {
                // A later result with round 70 is skipped along with everything after it, because
                // the return below runs right after the flag is set.
                flagStop = true;
            }
        }

        //Is Stop record to Trend
        if (flagStop)   return;

        //Add newData (round Hit)
        trendBigSmall.head(newData);
        //Create Data OE (Odd & Even) From newData and Add to trendEvenOdd
        trendEvenOdd.head(new SicboOEResult(newData));

        //Update data to Stat Counter
        if(newData.big())
            statCounters.get(0).count++;
        else if (newData.small())
            statCounters.get(1).count++;

        // Indexes 0 and 1 are the B and S counters and 2 and 3 the E and O counters, in the order
        // initSicboStatCounters adds them. A result with neither flag of a pair adds to neither
        // counter of that pair.
        if(newData.even())
            statCounters.get(2).count++;
        else if (newData.odd())
            statCounters.get(3).count++;
    }

    private void addDataTimes(SicboResult newData) {
        //Get total round Hit number
        int total =  newData.total;
        // Totals outside 4 to 17 are ignored, which keeps position within 0 to 13.
        if(total < 4 || total > 17)   return;

        // For example, a total of 11 gives index 7, the first entry of the red row.
        int position = total - 4;
        PercentElement percentElement = arrPercentValue.get(position);
        percentElement.times++;
        percentElement.percent = getPercentSicbo(percentElement.times);
    }
    
    /**
     * Scales hits against 10 and caps at 1. For example, 3 hits give 0.3, and 12 hits give 1.
     */
    private double getPercentSicbo(int times) {
        if(times == 0)
            return 0;
        if(times >= 10)
            return 1;
        
        return (double) times / 10;
    }

    private void initPercentData() {
        if(arrPercentValue == null) {
            arrPercentValue = new ArrayList<>();
        } else {
            arrPercentValue.clear();
        }

        String title;
        int color;
        //Add to arr From 4 to 10
        for(int i = 0; i < 7; ++i) {
            // Entry i is titled with total i + 4, so this loop covers totals 4 to 10 in blue.
            title = String.valueOf(i + 4);
            color = getResources().getColor(R.color.baccarat_betarea_player);//blue
            PercentElement percentElement = new PercentElement(title, color);
            arrPercentValue.add(percentElement);
        }
        //Add to arr From 11 to 17
        for(int i = 7; i < 14; ++i) {
            title = String.valueOf(i + 4);
            color = getResources().getColor(R.color.roulette_betarea_red);//Red
            PercentElement percentElement = new PercentElement(title, color);
            arrPercentValue.add(percentElement);
        }
    }

    private void showTrendPanel() {
        // The big/small trend is shown when its tab label is disabled; otherwise the odd/even
        // trend is shown.
        if (!tvBigSmall.isEnabled()) {
            trendsPanel.show(trendBigSmall);
        } else {
            trendsPanel.show(trendEvenOdd);
        }
    }

    /**
     * Reuses existing trend objects and clears them, so the first addTrendData call sees an empty
     * big/small list and resets flagStop.
     */
    private void initTrentData() {
        if (this.trendBigSmall == null) {
            this.trendBigSmall = new RoundResults<>();
            this.trendBigSmall.value = new ArrayList<>();
        } else {
            this.trendBigSmall.clear();
        }

        if (this.trendEvenOdd == null) {
            this.trendEvenOdd = new RoundResults<>();
            this.trendEvenOdd.value = new ArrayList<>();
        } else {
            this.trendEvenOdd.clear();
        }
    }

    /**
     * The add order fixes the indexes that addTrendData increments. E and O get a white fill with
     * red or blue text and a border of Configuration.toPixels(2).
     */
    private void initSicboStatCounters() {
        if(statCounters == null) {
            statCounters = new ArrayList<>();
        } else {
            statCounters.clear();
        }

        int redColor = getResources().getColor(R.color.roulette_betarea_red);
        int blueColor = getResources().getColor(R.color.highlight_blue);
        int whiteColor = getResources().getColor(R.color.white);

        StatCounter bigCounter = new StatCounter("B", redColor);
        this.statCounters.add(bigCounter);

        StatCounter smallCounter = new StatCounter("S", blueColor);
        this.statCounters.add(smallCounter);

        StatCounter evenCounter = new StatCounter("E", whiteColor);
        evenCounter.colorText = redColor;
        evenCounter.borderWidth = Configuration.toPixels(2);
        evenCounter.colorBorder = redColor;
        this.statCounters.add(evenCounter);

        StatCounter oddCounter = new StatCounter("O", whiteColor);
        oddCounter.colorText = blueColor;
        oddCounter.borderWidth = Configuration.toPixels(2);
        oddCounter.colorBorder = blueColor;
        this.statCounters.add(oddCounter);
    }

    /**
     * Clears each row before adding views, so repeated calls do not stack cells. The first row
     * shows entries 0 to 6 (totals 4 to 10) and the second shows entries 7 to 13 (totals 11 to
     * 17), so arrPercentValue must already hold all fourteen.
     */
    private void showDataTimesCounter() {
        //Remove all Element
        layoutSmallNumber.removeAllViews();
        //Add Element to Layout
        SicboStatsPercentVertical percentVertical;
        for(int i = 0; i < 7; ++i) {
            percentVertical = new SicboStatsPercentVertical(getContext());
            percentVertical.setPercentElement(arrPercentValue.get(i));
            layoutSmallNumber.addView(percentVertical);
        }
        //Big Range
        //Remove all Element
        layoutBigNumber.removeAllViews();
        //Add Element to Layout
        for(int i = 7; i < 14; ++i) {
            percentVertical = new SicboStatsPercentVertical(getContext());
            percentVertical.setPercentElement(arrPercentValue.get(i));
            layoutBigNumber.addView(percentVertical);
        }
    }
    //endregion

}
