/*
 * Builds a Colordice statistics panel from the inherited trends list. fillData resets its buckets,
 * trends and counters, then walks every result once. Each result adds to one of twelve total
 * ranges, whose counts become bar fractions shown in two rows of six. Until a cut-off round, each
 * result is also added to a big/small trend, an even/odd trend and four B/S/E/O counters. The two
 * tabs choose which trend the panel shows.
 */
package gameplay.casinomobile.controls.stats.colordice;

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
import gameplay.casinomobile.controls.stats.sicbo.SicboStatsPercentVertical;
import gameplay.casinomobile.domains.ColordiceResult;
import gameplay.casinomobile.domains.RoundResults;
import gameplay.casinomobile.utils.Configuration;

import java.util.ArrayList;

/**
 * Statistic form Colordice (colordice)
 */
public class ColordiceStat extends Stat<ColordiceResult> {
    @BindView(R.id.layout_small_number)
    TableRow layoutSmallNumber;
    @BindView(R.id.layout_big_number)
    TableRow layoutBigNumber;

    @BindView(R.id.tv_bs)
    TextView tvBigSmall;
    @BindView(R.id.tv_oe)
    TextView tvOddEven;

    /**
     * Holds the results shown on the big/small tab; addTrendData fills it only while collection
     * has not stopped.
     */
    private RoundResults<ColordiceResult> trendBigSmall;
    /**
     * Holds the same results as trendBigSmall, wrapped so that their colors report odd, even or
     * tie.
     */
    private RoundResults<ColordiceOEResult> trendEvenOdd;
    /**
     * Holds twelve total-range buckets; addDataTimes and showDataTimesCounter rely on the index
     * order set in initPercentData.
     */
    private ArrayList<PercentElement> arrPercentValue;

    /**
     * Becomes true once a round numbered 70 is reached during a fill, and stays true until the
     * trend is empty again.
     */
    private boolean flagStop = false;

    public ColordiceStat(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The panel starts on the big/small tab.
        setTabActive(tvBigSmall, R.string.roulette_stats_tab_b_s_active, true);
        setTabActive(tvOddEven, R.string.roulette_stats_tab_o_e, false);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_sicbo_stats;
    }

    /**
     * Counts a result in the bucket whose range holds its total and recomputes that bucket's
     * fraction. A total outside 3 to 36 is counted in no bucket.
     */
    private void addDataTimes(ColordiceResult rs) {
        if (rs.total >= 3 && rs.total <= 8) {
            arrPercentValue.get(0).times++;
            arrPercentValue.get(0).percent = getPercentSicbo(arrPercentValue.get(0).times);
        } else if (rs.total >= 9 && rs.total <= 11) {
            arrPercentValue.get(1).times++;
            arrPercentValue.get(1).percent = getPercentSicbo(arrPercentValue.get(1).times);
        } else if (rs.total >= 12 && rs.total <= 13) {
            arrPercentValue.get(2).times++;
            arrPercentValue.get(2).percent = getPercentSicbo(arrPercentValue.get(2).times);
        } else if (rs.total >= 14 && rs.total <= 15) {
            arrPercentValue.get(3).times++;
            arrPercentValue.get(3).percent = getPercentSicbo(arrPercentValue.get(3).times);
        } else if (rs.total >= 16 && rs.total <= 17) {
            arrPercentValue.get(4).times++;
            arrPercentValue.get(4).percent = getPercentSicbo(arrPercentValue.get(4).times);
        } else if (rs.total >= 18 && rs.total <= 19) {
            arrPercentValue.get(5).times++;
            arrPercentValue.get(5).percent = getPercentSicbo(arrPercentValue.get(5).times);
        } else if (rs.total >= 20 && rs.total <= 21) {
            arrPercentValue.get(6).times++;
            arrPercentValue.get(6).percent = getPercentSicbo(arrPercentValue.get(6).times);
        } else if (rs.total >= 22 && rs.total <= 23) {
            arrPercentValue.get(7).times++;
            arrPercentValue.get(7).percent = getPercentSicbo(arrPercentValue.get(7).times);
        } else if (rs.total >= 24 && rs.total <= 25) {
            arrPercentValue.get(8).times++;
            arrPercentValue.get(8).percent = getPercentSicbo(arrPercentValue.get(8).times);
        } else if (rs.total >= 26 && rs.total <= 27) {
            arrPercentValue.get(9).times++;
            arrPercentValue.get(9).percent = getPercentSicbo(arrPercentValue.get(9).times);
        } else if (rs.total >= 28 && rs.total <= 30) {
            arrPercentValue.get(10).times++;
            arrPercentValue.get(10).percent = getPercentSicbo(arrPercentValue.get(10).times);
        } else if (rs.total >= 31 && rs.total <= 36) {
            arrPercentValue.get(11).times++;
            arrPercentValue.get(11).percent = getPercentSicbo(arrPercentValue.get(11).times);
        }
    }

    private void addTrendData(ColordiceResult rs) {
        // An empty trend marks the start of a fill, so collection restarts. Once round 70 is seen,
        // that round and every later result of the same fill are skipped.
        if (trendBigSmall.value.size() == 0) flagStop = false;
        else if(rs.round == 70) flagStop = true;

        if (flagStop) return;

        trendBigSmall.head(rs);
        trendEvenOdd.head(new ColordiceOEResult(rs));

        // Counter indices follow initSicboStatCounters: 0 big, 1 small, 2 even, 3 odd. A result
        // that is neither big nor small, or neither even nor odd, changes no counter in that pair.
        if (rs.big()) statCounters.get(0).count += 1;
        else if (rs.small()) statCounters.get(1).count += 1;

        if (rs.even()) statCounters.get(2).count += 1;
        else if (rs.odd()) statCounters.get(3).count += 1;
    }

    /**
     * Maps a bucket count to a bar fraction from 0 to 1 in sixths, one step per two hits. Times 3
     * gives ceil(1.5) / 6 = 2/6, times 10 gives 5/6, and any count above 10 is capped at 1.
     */
    private double getPercentSicbo(int times) {
        if (times == 0) return 0;
        if (times > 10) return 1;

        return Math.ceil((double) times / 2) / 6;
    }

    /**
     * Reuses the list when it exists. The first six ranges take the player color and the last six
     * the red color.
     */
    private void initPercentData() {
        if (arrPercentValue == null) {
            arrPercentValue = new ArrayList<>();
        } else {
            arrPercentValue.clear();
        }

        arrPercentValue.add(new PercentElement("3-8", getResources().getColor(R.color.baccarat_betarea_player)));
        arrPercentValue.add(new PercentElement("9-11", getResources().getColor(R.color.baccarat_betarea_player)));
        arrPercentValue.add(new PercentElement("12-13", getResources().getColor(R.color.baccarat_betarea_player)));
        arrPercentValue.add(new PercentElement("14-15", getResources().getColor(R.color.baccarat_betarea_player)));
        arrPercentValue.add(new PercentElement("16-17", getResources().getColor(R.color.baccarat_betarea_player)));
        arrPercentValue.add(new PercentElement("18-19", getResources().getColor(R.color.baccarat_betarea_player)));

        arrPercentValue.add(new PercentElement("20-21", getResources().getColor(R.color.roulette_betarea_red)));
        arrPercentValue.add(new PercentElement("22-23", getResources().getColor(R.color.roulette_betarea_red)));
        arrPercentValue.add(new PercentElement("24-25", getResources().getColor(R.color.roulette_betarea_red)));
        arrPercentValue.add(new PercentElement("26-27", getResources().getColor(R.color.roulette_betarea_red)));
        arrPercentValue.add(new PercentElement("28-30", getResources().getColor(R.color.roulette_betarea_red)));
        arrPercentValue.add(new PercentElement("31-36", getResources().getColor(R.color.roulette_betarea_red)));
    }

    /**
     * addTrendData indexes these four entries by position. Even and odd are white with colored
     * text and a colored border.
     */
    private void initSicboStatCounters() {
        if (statCounters == null) {
            statCounters = new ArrayList<>();
        } else {
            statCounters.clear();
        }

        int redColor = getResources().getColor(R.color.roulette_betarea_red);
        int blueColor = getResources().getColor(R.color.highlight_blue);
        int whiteColor = getResources().getColor(R.color.white);

        StatCounter bigSmall = new StatCounter("B", redColor);
        statCounters.add(bigSmall);

        bigSmall = new StatCounter("S", blueColor);
        statCounters.add(bigSmall);

        bigSmall = new StatCounter("E", whiteColor);
        bigSmall.colorText = redColor;
        bigSmall.borderWidth = Configuration.toPixels(2);
        bigSmall.colorBorder = redColor;
        statCounters.add(bigSmall);

        bigSmall = new StatCounter("O", whiteColor);
        bigSmall.colorText = blueColor;
        bigSmall.borderWidth = Configuration.toPixels(2);
        bigSmall.colorBorder = blueColor;
        statCounters.add(bigSmall);
    }

    /**
     * Creates each trend with an empty value list on first use, so that addTrendData can read
     * value.size(); later fills clear the trends instead.
     */
    private void initTrentData() {
        if (trendBigSmall == null) {
            trendBigSmall = new RoundResults<>();
            trendBigSmall.value = new ArrayList<>();
        } else {
            trendBigSmall.clear();
        }

        if (trendEvenOdd == null) {
            trendEvenOdd = new RoundResults<>();
            trendEvenOdd.value = new ArrayList<>();
        } else {
            trendEvenOdd.clear();
        }
    }

    /**
     * Rebuilds both rows from scratch so that repeated fills do not stack views. Buckets 0-5 go in
     * the small row and buckets 6-11 in the big row.
     */
    private void showDataTimesCounter() {
        layoutSmallNumber.removeAllViews();
        for (int i = 0; i < 6; i++) {
            SicboStatsPercentVertical view = new SicboStatsPercentVertical(getContext());
            view.setPercentElement(arrPercentValue.get(i));
            layoutSmallNumber.addView(view);
        }

        layoutBigNumber.removeAllViews();
        for (int i = 6; i < 12; i++) {
            SicboStatsPercentVertical view = new SicboStatsPercentVertical(getContext());
            view.setPercentElement(arrPercentValue.get(i));
            layoutBigNumber.addView(view);
        }
    }

    /**
     * Shows big/small when that tab view is disabled, and even/odd otherwise.
     */
    private void showTrendPanel() {
        if (!tvBigSmall.isEnabled()) {
            trendsPanel.show(trendBigSmall);
        } else {
            trendsPanel.show(trendEvenOdd);
        }
    }

    @Override
    protected void fillData() {
        // These lists must be reset before the loop, which indexes into them and appends to the
        // trends.
        initPercentData();
        initTrentData();
        initSicboStatCounters();

        for (int i = 0; i < trends.value.size(); i++) {
            // The buckets take every result, while addTrendData may stop partway, so the two can
            // cover different rounds.
            addDataTimes(trends.value.get(i));
            addTrendData(trends.value.get(i));
        }

        showDataTimesCounter();
        showTrendPanel();
        showCounter();
    }

    /**
     * Each tab sets its own label and state and switches the trend panel without refilling the
     * data.
     */
    @OnClick({R.id.tv_bs, R.id.tv_oe})
    public void onTabChange(View view) {
        switch (view.getId()) {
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
}
