/*
 * Builds the fish-prawn-crab statistics view from the result list in trends. fillData resets three
 * stores, walks each result once, and then draws them. The first store counts totals 4 to 17 and
 * shows them as percentage bars over two table rows. The second is a big/small trend series for
 * trendsPanel. The third holds the B, S and T counters that showCounter displays. Once a round-70
 * result arrives after the first entry, the trend series and the counters stop growing, while the
 * total tally still takes every result.
 */
package gameplay.casinomobile.controls.stats.fishPrawnCrab;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TableRow;
import android.widget.TextView;

import butterknife.BindView;

import gameplay.casinomobile.R;
import gameplay.casinomobile.controls.stats.PercentElement;
import gameplay.casinomobile.controls.stats.Stat;
import gameplay.casinomobile.controls.stats.StatCounter;
import gameplay.casinomobile.controls.stats.sicbo.SicboStatsPercentVertical;
import gameplay.casinomobile.domains.FishPrawnCrabResult;
import gameplay.casinomobile.domains.RoundResults;

import java.util.ArrayList;

public class FishPrawnCrabStat extends Stat<FishPrawnCrabResult> {
    @BindView(R.id.layout_small_number)
    TableRow layoutSmallNumber;
    @BindView(R.id.layout_big_number)
    TableRow layoutBigNumber;
    @BindView(R.id.tv_bs)
    TextView tvBigSmall;

    /**
     * Fourteen slots where the index is the total minus 4, so slot 0 is total 4 and slot 13 is
     * total 17.
     */
    private ArrayList<PercentElement> arrPercentValue;
    private RoundResults<FishPrawnCrabResult> trendBigSmall;

    public FishPrawnCrabStat(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTabActive(tvBigSmall, R.string.roulette_stats_tab_b_s_active, true);
    }

    /**
     * When set, addTrendData skips every later result in the current fillData pass; it is cleared
     * only while the trend series is empty.
     */
    private boolean flagStop = false;

    private void addTrendData(FishPrawnCrabResult result) {
        // An empty series marks a new pass, so the flag is cleared and the first result is never
        // checked against round 70.
        if (trendBigSmall.value.size() == 0) flagStop = false;
        else {
            if (result.round == 70) flagStop = true;
        }

        if (flagStop) return;

        trendBigSmall.head(result);

        // Only the first test that holds is counted, and a result that matches none of the three
        // adds to no counter. The indices follow initFishPrawnCrabStatCounters: 0 is B, 1 is S and
        // 2 is T.
        if (result.big()) {
            statCounters.get(0).count++;
        } else if (result.small()) {
            statCounters.get(1).count++;
        } else if (result.triple()) {
            statCounters.get(2).count++;
        }
    }


    private void addDataTimes(FishPrawnCrabResult result) {
        // Totals outside 4..17 are ignored, which keeps total - 4 within the 14 slots; for
        // example, total 10 lands in slot 6, the last bar of the small row.
        if (result.total >= 4 && result.total <= 17) {
            PercentElement peTmp = arrPercentValue.get(result.total - 4);
            peTmp.times++;
            peTmp.percent = getPercentSicbo(peTmp.times);
        }
    }


    /**
     * Turns a hit count into a 0..1 fraction at one tenth per hit, capped at 1: 3 hits give 0.3
     * and 12 hits give 1.0.
     */
    private double getPercentSicbo(int times) {
        if (times == 0) return 0;
        if (times >= 10) {
            return 1d;
        }
        return times / 10d;
    }

    /**
     * addTrendData reads these counters by position, so adding or reordering entries means
     * changing those indices as well.
     */
    private void initFishPrawnCrabStatCounters() {
        if (statCounters == null) statCounters = new ArrayList<>();
        else {
            statCounters.clear();
        }

        StatCounter tmp = new StatCounter("B", 0xffD60300);
        statCounters.add(tmp);

        tmp = new StatCounter("S", 0xff0071B9);
        statCounters.add(tmp);

        tmp = new StatCounter("T", 0xff007236);
        statCounters.add(tmp);

    }

    private void initPercentData() {
        if (arrPercentValue == null) {
            arrPercentValue = new ArrayList<>();
        } else {
            arrPercentValue.clear();
        }

        PercentElement peTmp;
        // Slots 0-6 carry the labels 4-10 in one colour and slots 7-13 the labels 11-17 in
        // another; showDataTimesCounter splits the rows at the same point.
        for (int i = 0; i < 7; i++) {
            peTmp = new PercentElement(String.valueOf(i + 4), getResources().getColor(R.color.baccarat_betarea_player));
            arrPercentValue.add(peTmp);
        }

        for (int i = 7; i < 14; i++) {
            peTmp = new PercentElement(String.valueOf(i + 4), getResources().getColor(R.color.roulette_betarea_red));
            arrPercentValue.add(peTmp);
        }
    }

    private void initTrentData() {
        if (trendBigSmall == null) {
            trendBigSmall = new RoundResults<>();
            trendBigSmall.value = new ArrayList<>();
        } else {
            trendBigSmall.clear();
        }
    }

    private void showDataTimesCounter() {
        // Each row is emptied first, so a repeated fillData replaces the bars rather than adding
        // to them.
        layoutSmallNumber.removeAllViews();
        for (int i = 0; i < 7; i++) {
            SicboStatsPercentVertical sspv = new SicboStatsPercentVertical(getContext());
            sspv.setPercentElement(arrPercentValue.get(i));
            layoutSmallNumber.addView(sspv);
        }

        layoutBigNumber.removeAllViews();
        for (int i = 7; i < 14; i++) {
            SicboStatsPercentVertical sspv = new SicboStatsPercentVertical(getContext());
            sspv.setPercentElement(arrPercentValue.get(i));
            layoutBigNumber.addView(sspv);
        }
    }

    private void showTrendPanel() {
        trendsPanel.show(trendBigSmall);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_fish_prawn_crab_stats;
    }

    @Override
    protected void fillData() {
        initPercentData();
        initTrentData();
        initFishPrawnCrabStatCounters();
        // The stores must be reset before this loop because both helpers increment them in place.
        for (int i = 0; i < trends.value.size(); i++) {
            addDataTimes(trends.value.get(i));
            addTrendData(trends.value.get(i));
        }
        showDataTimesCounter();
        showTrendPanel();
        showCounter();
    }
}
