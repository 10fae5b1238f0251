/*
 * Builds the roulette statistics view from the result list in trends. fillData resets every store
 * and then walks each result once. That pass counts draws per ball, tallies red/black, odd/even,
 * dozen and column shares, and extends three trend series and seven counters. It then sorts the
 * per-ball counts and draws the hot and cold rows, the stats wheel, the trend panel, the counters
 * and four percentage bars. The big/small and odd/even series hold RouletteBSResult and
 * RouletteOEResult copies of each ball, so the same panel can show any of the series. onTabChange
 * switches between the trend series and the percentage layout.
 */
package gameplay.casinomobile.controls.stats.roulette;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TableRow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import gameplay.casinomobile.R;
import gameplay.casinomobile.controls.stats.PercentElement;
import gameplay.casinomobile.controls.stats.Stat;
import gameplay.casinomobile.controls.stats.StatCounter;
import gameplay.casinomobile.domains.RouletteResult;
import gameplay.casinomobile.domains.RoundResults;
import gameplay.casinomobile.utils.Configuration;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public class RouletteStats extends Stat<RouletteResult> {

    @BindView(R.id.roulette_stats_circle)
    RouletteStatsCircle rouletteStatsCircle;

    @BindView(R.id.tv_rb)
    TextView tvRedBlack;
    @BindView(R.id.tv_bs)
    TextView tvBigSmall;
    @BindView(R.id.tv_oe)
    TextView tvOddEven;

    @BindView(R.id.layout_trend)
    RelativeLayout layoutTrend;
    @BindView(R.id.layout_percent_horizontal)
    RelativeLayout layoutPercentHorizontal;

    @BindView(R.id.percent_red_black)
    RouletteStatsPercentHorizontal percentRedBlack;
    @BindView(R.id.percent_odd_even)
    RouletteStatsPercentHorizontal percentOddEven;
    @BindView(R.id.percent_dozen)
    RouletteStatsPercentHorizontal percentDozen;
    @BindView(R.id.percent_one_twelve)
    RouletteStatsPercentHorizontal percentOneTwelve;

    @BindView(R.id.layout_cold_number)
    TableRow layoutColdNumber;
    @BindView(R.id.layout_hot_number)
    TableRow layoutHotNumber;

    /**
     * Holds 37 per-ball draw counts; an entry's index equals its ball only until sortListBall
     * reorders the list.
     */
    private ArrayList<StatsBallNumber> listStatBallNumber;
    private ArrayList<PercentElement> arrPercentRedBlack;
    private ArrayList<PercentElement> arrPercentOddEven;
    private ArrayList<PercentElement> arrPercentDozen;
    private ArrayList<PercentElement> arrPercentTwelveGroup;

    /**
     * These are the three series behind the tabs; showTrendPanel and onTabChange choose which one
     * trendsPanel displays.
     */
    private RoundResults<RouletteBSResult> trendBigSmall;
    private RoundResults<RouletteResult> trendRedBlack;
    private RoundResults<RouletteOEResult> trendEvenOdd;


    public RouletteStats(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTabActive(tvBigSmall, R.string.roulette_stats_tab_b_s_active, true);
        setTabActive(tvOddEven, R.string.roulette_stats_tab_o_e, false);
        setTabActive(tvRedBlack, R.string.roulette_stats_tab_r_b, false);
    }

    /**
     * Each list is indexed in the order in which initArrPercent adds its entries. Zero is tested
     * before red, so ball 0 lands only in slot 2 of red/black; in the other three lists, the last
     * slot takes any result that matches none of the earlier tests.
     */
    private void addArrPercent(RouletteResult results) {
        if (results.zero()) {
            arrPercentRedBlack.get(2).times++;
        } else {
            if(results.red()) {
                arrPercentRedBlack.get(0).times++;
            } else {
                arrPercentRedBlack.get(1).times++;
            }
        }
        if(results.odd()) {
            arrPercentOddEven.get(0).times++;
        } else if(results.even()) {
            arrPercentOddEven.get(1).times++;
        } else {
            arrPercentOddEven.get(2).times++;
        }

        // The tests run in the order 1, 3, 2 to match the slot order "1st 12", "3rd 12", "2nd 12"
        // set up in initArrPercent.
        if(results.column1()) {
            arrPercentTwelveGroup.get(0).times++;
        } else if (results.column3()) {
            arrPercentTwelveGroup.get(1).times++;
        } else if(results.column2()) {
            arrPercentTwelveGroup.get(2).times++;
        } else {
            arrPercentTwelveGroup.get(3).times++;
        }

        if(results.ball1_12()) {
            arrPercentDozen.get(0).times++;
        } else if (results.ball25_36()) {
            arrPercentDozen.get(1).times++;
        } else if(results.ball13_24()) {
            arrPercentDozen.get(2).times++;
        } else {
            arrPercentDozen.get(3).times++;
        }
    }

    private void initArrPercent() {
        arrPercentRedBlack = new ArrayList<>();
        arrPercentRedBlack.add(new PercentElement(getResources().getString(R.string.red),getResources().getColor(R.color.roulette_betarea_red)));
        arrPercentRedBlack.add(new PercentElement(getResources().getString(R.string.black),getResources().getColor(R.color.black)));
        arrPercentRedBlack.add(new PercentElement(getResources().getString(R.string.zero),getResources().getColor(R.color.roulette_betarea_green)));

        arrPercentOddEven = new ArrayList<>();
        arrPercentOddEven.add(new PercentElement(getResources().getString(R.string.odd),getResources().getColor(R.color.payout_yellow)));
        arrPercentOddEven.add(new PercentElement(getResources().getString(R.string.even),getResources().getColor(R.color.baccarat_betarea_player)));
        // This unlabelled last entry is the catch-all slot that addArrPercent fills when neither
        // odd() nor even() holds.
        arrPercentOddEven.add(new PercentElement(null,-1, false));

        arrPercentDozen = new ArrayList<>();
        arrPercentDozen.add(new PercentElement(getResources().getString(R.string.roulette_dozen_1),getResources().getColor(R.color.roulette_stats_wheel_normal)));
        arrPercentDozen.add(new PercentElement(getResources().getString(R.string.roulette_dozen_3),getResources().getColor(R.color.roulette_stats_wheel_bg)));
        arrPercentDozen.add(new PercentElement(getResources().getString(R.string.roulette_dozen_2),getResources().getColor(R.color.roulette_stats_percent_center)));
        arrPercentDozen.add(new PercentElement(null,-1,false));

        arrPercentTwelveGroup = new ArrayList<>();
        arrPercentTwelveGroup.add(new PercentElement("1st 12",getResources().getColor(R.color.roulette_stats_wheel_normal)));
        arrPercentTwelveGroup.add(new PercentElement("3rd 12",getResources().getColor(R.color.roulette_stats_wheel_bg)));
        arrPercentTwelveGroup.add(new PercentElement("2nd 12",getResources().getColor(R.color.roulette_stats_percent_center)));
        arrPercentTwelveGroup.add(new PercentElement(null, -1, false));
    }

    private void initListStatBallNumber() {
        listStatBallNumber = new ArrayList<>();
        // Creates entries for balls 0 through 36 in order, so fillData can index the list by ball
        // number before sorting.
        for (int i = 0; i <= 36; i++) {
            StatsBallNumber sbn = new StatsBallNumber();
            sbn.ball = i;
            sbn.times = 0;
            listStatBallNumber.add(sbn);
        }
    }

    /**
     * Order matters, because addTrendData bumps counters by position: 0 B, 1 S, 2 E, 3 O, 4 R, 5 B
     * (black) and 6 zero.
     */
    private void initRouletteStatCounters() {
        if (statCounters == null) statCounters = new ArrayList<>();
        else {
            statCounters.clear();
        }

        StatCounter tmp = new StatCounter("B", getResources().getColor(R.color.roulette_betarea_red));
        statCounters.add(tmp);

        tmp = new StatCounter("S", getResources().getColor(R.color.highlight_blue));
        statCounters.add(tmp);

        // E and O use a white fill with coloured text and a border of Configuration.toPixels(2),
        // so they show as outlined counters.
        tmp = new StatCounter("E", getResources().getColor(R.color.white));
        tmp.colorText = getResources().getColor(R.color.roulette_betarea_red);
        tmp.borderWidth = Configuration.toPixels(2);
        tmp.colorBorder = getResources().getColor(R.color.roulette_betarea_red);
        statCounters.add(tmp);

        tmp = new StatCounter("O", getResources().getColor(R.color.white));
        tmp.colorText = getResources().getColor(R.color.highlight_blue);
        tmp.borderWidth = Configuration.toPixels(2);
        tmp.colorBorder = getResources().getColor(R.color.highlight_blue);
        statCounters.add(tmp);

        tmp = new StatCounter("R", getResources().getColor(R.color.roulette_betarea_red));
        statCounters.add(tmp);

        tmp = new StatCounter("B", getResources().getColor(R.color.black));
        statCounters.add(tmp);

        tmp = new StatCounter("0", getResources().getColor(R.color.baccarat_green));
        statCounters.add(tmp);
    }

    private void initTrendData() {
        if (trendRedBlack == null) {
            trendRedBlack = new RoundResults<>();
            trendRedBlack.value = new ArrayList<>();
        } else {
            trendRedBlack.clear();
        }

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
     * Expects the 37-entry list sorted by sortListBall: indices 0-4 are the five most drawn balls,
     * and 36 down to 32 the five least drawn, least first. With no results every count is 0, so
     * the hot row shows 36, 35, 34, 33, 32 and the cold row shows 0, 1, 2, 3, 4.
     */
    private void showHotAndColdNumber(ArrayList<StatsBallNumber> listStatsBall) {
        layoutHotNumber.removeAllViews();
        ImageView iv = new ImageView(getContext());
        iv.setImageResource(R.drawable.icon_hot_number);
        iv.setPadding(getContext().getResources().getDimensionPixelSize(R.dimen.stats_roulette_hot_cold_margin),
                0, getContext().getResources().getDimensionPixelSize(R.dimen.stats_roulette_hot_cold_margin), 0);
        layoutHotNumber.addView(iv);
        for (int i = 0; i < 5; i++) {
            addHotColdStats(layoutHotNumber, listStatsBall.get(i));
        }

        layoutColdNumber.removeAllViews();
        iv = new ImageView(getContext());
        iv.setImageResource(R.drawable.icon_cold_number);
        iv.setPadding(getContext().getResources().getDimensionPixelSize(R.dimen.stats_roulette_hot_cold_margin),
                0, getContext().getResources().getDimensionPixelSize(R.dimen.stats_roulette_hot_cold_margin), 0);
        layoutColdNumber.addView(iv);
        for (int i = 36; i > 31; i--) {
            addHotColdStats(layoutColdNumber, listStatsBall.get(i));
        }

    }

    private void showStatsWheel(ArrayList<StatsBallNumber> listStatsBall) {
        rouletteStatsCircle.showStats(listStatsBall);
    }

    /**
     * Cleared while the red/black series is empty and set by a round-70 result that arrives later;
     * after that, the rest of the pass reaches neither the trends nor the counters.
     */
    private boolean flagStop = false;

    private void addTrendData(RouletteResult result) {
        if (trendRedBlack.value.size() == 0) flagStop = false;
        else {
            if (result.round == 70) flagStop = true;
        }

        if (flagStop) return;

        trendRedBlack.head(result);

        // The copies carry only the ball number, so their blue/red tests classify by that ball's
        // half and parity alone.
        RouletteBSResult result1 = new RouletteBSResult();
        result1.ball = result.ball;
        trendBigSmall.head(result1);

        RouletteOEResult result2 = new RouletteOEResult();
        result2.ball = result.ball;
        trendEvenOdd.head(result2);

        // Ball 0 bumps only the zero counter. Any other ball changes three counters, and big/small
        // follows RouletteBSResult.red, which holds for ball 19 or more; for example, ball 7 bumps
        // counter 1 (S).
        if (result.ball == 0) {
            statCounters.get(6).count++;
        } else {
            if (result1.red()) {
                statCounters.get(0).count++;
            } else {
                statCounters.get(1).count++;
            }

            // RouletteBSResult does not override even() or redBall(), so both come from
            // RouletteResult.
            if (result1.even()) {
                statCounters.get(2).count++;
            } else {
                statCounters.get(3).count++;
            }

            if (result1.redBall()) {
                statCounters.get(4).count++;
            } else {
                statCounters.get(5).count++;
            }
        }
    }

    /**
     * Shows the series of the first disabled tab among tv_bs, tv_oe and tv_rb, treating a disabled
     * tab as the selected one. Every child of layoutTab is cast to TextView, and if no tab
     * matches, the panel keeps what it already showed.
     */
    private void showTrendPanel() {

        if (layoutTab == null || trendsPanel == null) {
            return;
        }

        for (int i = 0; i < layoutTab.getChildCount(); i++) {
            TextView tv = (TextView) layoutTab.getChildAt(i);
            boolean isEnable = !tv.isEnabled();

            if (isEnable) {
                if (tv.getId() == R.id.tv_bs) {
                    trendsPanel.show(trendBigSmall);
                    break;
                } else if (tv.getId() == R.id.tv_oe) {
                    trendsPanel.show(trendEvenOdd);
                    break;
                } else if (tv.getId() == R.id.tv_rb) {
                    trendsPanel.show(trendRedBlack);
                    break;
                }
            }
        }
    }

    /**
     * Sorts by times descending and, among equal times, by ball descending; balls 5 and 3 drawn
     * twice each sort as 5, then 3.
     */
    private void sortListBall(){
        Collections.sort(listStatBallNumber, new Comparator<StatsBallNumber>() {
            @Override
            public int compare(StatsBallNumber statsBallNumber, StatsBallNumber t1) {
                if (statsBallNumber.times > t1.times) return -1;
                else {
                    if (statsBallNumber.times < t1.times) return 1;
                    else {
                        if (statsBallNumber.ball < t1.ball) return 1;
                        else return -1;
                    }
                }
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_roulette_stats;
    }

    @Override
    protected void fillData() {
        // The per-ball list must be rebuilt before counting, because the previous pass left it
        // sorted and its index would no longer equal the ball.
        initListStatBallNumber();
        initArrPercent();
        initTrendData();
        initRouletteStatCounters();

        int ball;
        for (int i = 0; i < trends.value.size(); i++) {
            ball = trends.value.get(i).ball;
            // Balls outside 0..36 skip the per-ball count but still go to the trend and percentage
            // tallies.
            if (ball >= 0 && ball <= 36) {
                listStatBallNumber.get(ball).times++;
            }
            addTrendData(trends.value.get(i));
            addArrPercent(trends.value.get(i));
        }

        // Sorting must come before the hot and cold rows, which read fixed positions of the sorted
        // list; the wheel receives the same sorted list.
        sortListBall();
        showHotAndColdNumber(listStatBallNumber);
        showStatsWheel(listStatBallNumber);
        showTrendPanel();
        showCounter();

        percentRedBlack.show(arrPercentRedBlack);
        percentOddEven.show(arrPercentOddEven);
        percentDozen.show(arrPercentDozen);
        percentOneTwelve.show(arrPercentTwelveGroup);
    }

    /**
     * Adds one coloured label per ball: green when zero() holds, red when red() holds, and white
     * otherwise.
     */
    private void addHotColdStats(TableRow layout, StatsBallNumber statsBallNumber) {
        TextView txt = new TextView(getContext());
        txt.setText(String.valueOf(statsBallNumber.ball));
        txt.setPadding(getContext().getResources().getDimensionPixelSize(R.dimen.stats_roulette_hot_cold_margin),
                0, getContext().getResources().getDimensionPixelSize(R.dimen.stats_roulette_hot_cold_margin), 0);
        txt.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.stats_roulette_hot_cold_text_size));
        txt.setGravity(Gravity.CENTER_HORIZONTAL);
        if (statsBallNumber.zero()) {
            txt.setTextColor(getResources().getColor(R.color.roulette_betarea_green));
        } else {
            if (statsBallNumber.red()) {
                txt.setTextColor(getResources().getColor(R.color.roulette_betarea_red));
            } else {
                txt.setTextColor(getResources().getColor(R.color.white));
            }
        }
        layout.addView(txt);
    }

    /**
     * Each trend tab marks itself active, shows its series and hides the percentage layout. The
     * percent tab marks all three trend tabs inactive and swaps the two layouts, and INVISIBLE
     * keeps the space of whichever layout is hidden.
     */
    @OnClick({R.id.tv_bs, R.id.tv_oe, R.id.tv_rb, R.id.tv_percent})
    public void onTabChange(View v) {
        switch (v.getId()) {
            case R.id.tv_bs:
                setTabActive(tvBigSmall, R.string.roulette_stats_tab_b_s_active, true);
                setTabActive(tvOddEven, R.string.roulette_stats_tab_o_e, false);
                setTabActive(tvRedBlack, R.string.roulette_stats_tab_r_b, false);

                trendsPanel.show(trendBigSmall);
                layoutTrend.setVisibility(VISIBLE);
                layoutPercentHorizontal.setVisibility(INVISIBLE);
                break;

            case R.id.tv_oe:
                setTabActive(tvBigSmall, R.string.roulette_stats_tab_b_s, false);
                setTabActive(tvOddEven, R.string.roulette_stats_tab_o_e_active, true);
                setTabActive(tvRedBlack, R.string.roulette_stats_tab_r_b, false);

                trendsPanel.show(trendEvenOdd);
                layoutTrend.setVisibility(VISIBLE);
                layoutPercentHorizontal.setVisibility(INVISIBLE);
                break;

            case R.id.tv_percent:
                setTabActive(tvBigSmall, R.string.roulette_stats_tab_b_s, false);
                setTabActive(tvOddEven, R.string.roulette_stats_tab_o_e, false);
                setTabActive(tvRedBlack, R.string.roulette_stats_tab_r_b, false);

                layoutTrend.setVisibility(INVISIBLE);
                layoutPercentHorizontal.setVisibility(VISIBLE);
                break;

            case R.id.tv_rb:
                setTabActive(tvBigSmall, R.string.roulette_stats_tab_b_s, false);
                setTabActive(tvOddEven, R.string.roulette_stats_tab_o_e, false);
                setTabActive(tvRedBlack, R.string.roulette_stats_tab_r_b_active, true);

                trendsPanel.show(trendRedBlack);
                layoutTrend.setVisibility(VISIBLE);
                layoutPercentHorizontal.setVisibility(INVISIBLE);
                break;
        }
    }


    /**
     * Pairs a ball with its draw count; inheriting from RouletteResult gives it the zero() and
     * red() tests that addHotColdStats uses. As an inner class, each instance holds a reference to
     * the RouletteStats that created it.
     */
    public class StatsBallNumber extends RouletteResult {
        public int times;
    }
}
