/*
 * Blackjack trend panel. show stores a RoundResults; when game info with a positive game id is
 * present, the results are tallied by banker point into BJ, 21, 20, 19, 18, 17 and bust. Each
 * category gets a rounded percentage on its own bar and text, all seven feed the circle chart, and
 * the first fifteen results fill a history list. The title shows the shoe and round from the game
 * info, and in landscape, taps open or close the trend area and switch between the chart and the
 * list.
 */
package gameplay.casinomobile.controls.trends;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import gameplay.casinomobile.R;
import gameplay.casinomobile.controls.stats.BlackJackHistoryAdapter;
import gameplay.casinomobile.controls.stats.BlackJackStatsCircle;
import gameplay.casinomobile.controls.stats.PieChartData;
import gameplay.casinomobile.controls.stats.blackjack.BlackJackTrendPercent;
import gameplay.casinomobile.controls.textfields.TimeField;
import gameplay.casinomobile.domains.BlackJackResult;
import gameplay.casinomobile.domains.GameInfo;
import gameplay.casinomobile.domains.RoundResults;
import gameplay.casinomobile.utils.Configuration;

import java.util.ArrayList;

public class BlackJackLandscapeTrendsPanel extends Panel {
    @BindView(R.id.trend_status)
    public RecyclerView trendStatus;

    @BindView(R.id.arrow_icon)
    public ImageView arrowIcon;

    @BindView(R.id.arrow_toggle_icon)
    public ImageView toggleTrendIcon;

    @BindView(R.id.arrow_toggle_prev)
    public ImageView togglePrevTrendIcon;

    @BindView(R.id.ic_trend_stat)
    public ImageView trendStatIcon;

    @BindView(R.id.time_field)
    public TimeField serverTime;

    @BindView(R.id.trends_panel_title)
    public TextView panelTitle;

    @BindView(R.id.trends_panel_header)
    public LinearLayout panelHeader;

    @BindView(R.id.stat_circle)
    BlackJackStatsCircle statsCircle;

    @BindView(R.id.trends_container)
    RelativeLayout trendsContainer;

    @BindView(R.id.percent_17)
    BlackJackTrendPercent percent17;

    @BindView(R.id.percent_18)
    BlackJackTrendPercent percent18;

    @BindView(R.id.percent_19)
    BlackJackTrendPercent percent19;

    @BindView(R.id.percent_20)
    BlackJackTrendPercent percent20;

    @BindView(R.id.percent_21)
    BlackJackTrendPercent percent21;

    @BindView(R.id.percent_bj)
    BlackJackTrendPercent percentBJ;

    @BindView(R.id.percent_bust)
    BlackJackTrendPercent percentBust;

    @BindView(R.id.tv_17_percent)
    TextView tv17Percent;

    @BindView(R.id.tv_18_percent)
    TextView tv18Percent;

    @BindView(R.id.tv_19_percent)
    TextView tv19Percent;

    @BindView(R.id.tv_20_percent)
    TextView tv20Percent;

    @BindView(R.id.tv_21_percent)
    TextView tv21Percent;

    @BindView(R.id.tv_bj_percent)
    TextView tvBJPercent;

    @BindView(R.id.tv_bust_percent)
    TextView tvBustPercent;

    @BindView(R.id.layout_chart)
    LinearLayout layoutChart;

    private GameInfo gameInfo;
    /**
     * Reused between calculations. Entries are appended in the order BJ, 21, 20, 19, 18, 17, bust,
     * and the bust share reads indices 0 to 5 by that order.
     */
    private ArrayList<PieChartData> pieChartData = new ArrayList<>();
    private RoundResults results;
    private Context context;
    private BlackJackHistoryAdapter adapter;
    /**
     * The same list instance is handed to the adapter on first display, so it is cleared and
     * refilled, not replaced. A new list would leave the adapter showing the old one.
     */
    ArrayList<BlackJackResult> history15;

    public BlackJackLandscapeTrendsPanel(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The layout comes from getLayout, so a subclass can swap it. Any replacement must still
        // hold every bound id, because bind requires each one.
        inflate(context, getLayout(), this);
        ButterKnife.bind(this);
        this.context = context;


        clearTitle();

        // Closes or opens the trend area. The arrow's selected state mirrors whether the area is
        // open.
        OnClickListener onClickOpenCloseListener = new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (trendsContainer.getVisibility() == View.VISIBLE) {
                    trendsContainer.setVisibility(View.GONE);
                    arrowIcon.setSelected(false);
                } else {
                    trendsContainer.setVisibility(View.VISIBLE);
                    arrowIcon.setSelected(true);
                }
            }
        };

        // Swaps the chart and the history list, so only one of them is visible after each tap.
        OnClickListener onClickChangeTrendChart = new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (layoutChart.getVisibility() == View.VISIBLE) {
                    layoutChart.setVisibility(View.GONE);
                    trendStatus.setVisibility(View.VISIBLE);
                } else {
                    layoutChart.setVisibility(View.VISIBLE);
                    trendStatus.setVisibility(View.GONE);
                }
            }
        };


        // Outside landscape no listeners are attached, so taps on these views do nothing.
        if (Configuration.landscapeOrientation()) {
            arrowIcon.setOnClickListener(onClickOpenCloseListener);
            panelTitle.setOnClickListener(onClickOpenCloseListener);
            toggleTrendIcon.setOnClickListener(onClickChangeTrendChart);
            togglePrevTrendIcon.setOnClickListener(onClickChangeTrendChart);
        }

        // Marks the arrow selected, the state the open/close listener uses for an open area.
        arrowIcon.setSelected(true);

    }

    /**
     * Does nothing until show has supplied results. It refreshes the title before recounting.
     */
    private void evaluateTrend() {
        if (results == null)
            return;

        refreshTitle();

        calculateTrendCounts(results.value);
    }

    /**
     * Without game info, or with a game id of zero or less, nothing is recounted and the display
     * keeps its last state. Each element must be a BlackJackResult, since it is cast without a
     * check.
     */
    public void calculateTrendCounts(ArrayList results) {
        if (gameInfo == null || gameInfo.gameID <= 0) return;

        double totalNumbers = results.size();
        if (history15 == null)
            history15 = new ArrayList<>();
        else
            history15.clear();

        double countBJ = 0;
        double count21 = 0;
        double count20 = 0;
        double count19 = 0;
        double count18 = 0;
        double count17 = 0;
        double countBust = 0;
        for (int i = 0; i < totalNumbers; i++) {
            BlackJackResult blackJackResult = (BlackJackResult) results.get(i);
            // The history keeps the first fifteen results, in list order.
            if (i < 15)
                history15.add(blackJackResult);

            // Points are matched exactly against BJ and 17 to 21; failing those, a point that
            // contains the localized bust text counts as bust. Any other point joins no category
            // and is left out of the total. With two 20s, one BJ and seven other points, the total
            // is 3.
            String point = blackJackResult.getBankerPoint();
            if (TextUtils.equals(point, "BJ")) {
                countBJ += 1;
            } else if (TextUtils.equals(point, "21")) {
                count21 += 1;
            } else if (TextUtils.equals(point, "20")) {
                count20 += 1;
            } else if (TextUtils.equals(point, "19")) {
                count19 += 1;
            } else if (TextUtils.equals(point, "18")) {
                count18 += 1;
            } else if (TextUtils.equals(point, "17")) {
                count17 += 1;
            } else if (point.contains(getContext().getResources().getString(R.string.bust))) {
                countBust += 1;
            }
        }
        double total = countBJ + count21 + count20 + count19 + count18 + count17 + countBust;
        // When nothing was counted, the method returns before any division by zero. The earlier
        // chart, bars and list are left untouched.
        if (total == 0) {
            return;
        }

        pieChartData.clear();
        // Each share is count*100/total, rounded to the nearest whole percent: two 20s out of a
        // total of 3 give 66.67, which becomes 67. Each category has a fixed pair of colours.
        PieChartData data = new PieChartData("BJ", Color.parseColor("#FECD06"), Color.parseColor("#C9A300"), (int) Math.round(countBJ * 100 / total));
        pieChartData.add(data);
        percentBJ.showStats(data);
        tvBJPercent.setText(data.percent + "%");


        data = new PieChartData("21", Color.parseColor("#97CD00"), Color.parseColor("#789900"), (int) Math.round(count21 * 100 / total));
        pieChartData.add(data);
        percent21.showStats(data);
        tv21Percent.setText(data.percent + "%");

        data = new PieChartData("20", Color.parseColor("#319CFE"), Color.parseColor("#2B82C9"), (int) Math.round(count20 * 100 / total));
        pieChartData.add(data);
        percent20.showStats(data);
        tv20Percent.setText(data.percent + "%");

        data = new PieChartData("19", Color.parseColor("#0064FE"), Color.parseColor("#0058C7"), (int) Math.round(count19 * 100 / total));
        pieChartData.add(data);
        percent19.showStats(data);
        tv19Percent.setText(data.percent + "%");

        data = new PieChartData("18", Color.parseColor("#2F3492"), Color.parseColor("#222268"), (int) Math.round(count18 * 100 / total));
        pieChartData.add(data);
        percent18.showStats(data);
        tv18Percent.setText(data.percent + "%");

        data = new PieChartData("17", Color.parseColor("#68009D"), Color.parseColor("#3E035D"), (int) Math.round(count17 * 100 / total));
        pieChartData.add(data);
        percent17.showStats(data);
        tv17Percent.setText(data.percent + "%");

        // Bust takes the remainder, never below zero, so the seven shares sum to 100 after rounding
        // unless the other six already round above 100. With one BJ, one
        // 21 and one bust, the shares are 33 and 33, then 100 − 66 = 34.
        int bustPercent = Math.max(0, 100 - pieChartData.get(0).percent - pieChartData.get(1).percent - pieChartData.get(2).percent - pieChartData.get(3).percent - pieChartData.get(4).percent - pieChartData.get(5).percent);
        data = new PieChartData(getContext().getResources().getString(R.string.bust), Color.parseColor("#D50019"), Color.parseColor("#A60021"), bustPercent);
        pieChartData.add(data);
        percentBust.showStats(data);
        tvBustPercent.setText(data.percent + "%");

        // The circle receives all seven entries; showCounter then refreshes the history list.
        statsCircle.showStats(pieChartData);
        showCounter();

    }

    /**
     * Empties the title, the circle and every category bar and text. history15 and the list view
     * are left as they are.
     */
    @Override
    public void clear() {
        panelTitle.setText("");
        pieChartData.clear();
        statsCircle.showStats(pieChartData);
        percentBJ.showStats(null);tvBJPercent.setText(null);
        percent21.showStats(null);tv21Percent.setText(null);
        percent20.showStats(null);tv20Percent.setText(null);
        percent19.showStats(null);tv19Percent.setText(null);
        percent18.showStats(null);tv18Percent.setText(null);
        percent17.showStats(null);tv17Percent.setText(null);
        percentBust.showStats(null);tvBustPercent.setText(null);
    }

    @Override
    public void clearTitle() {
        panelTitle.setText("");
    }

    /**
     * The title is the shoe index and the round index joined by a hyphen, so shoe 3 and round 12
     * give 3-12. It is empty when no game info is set.
     */
    @Override
    public void refreshTitle() {
        String value = (gameInfo != null) ?
                String.format("%s-%s", gameInfo.shoeIndex, gameInfo.roundIndex) : "";

        setTitle(value);
    }

    /**
     * Only the title changes here; the counts are recalculated at the next show.
     */
    @Override
    public void setGameInfo(GameInfo value) {
        gameInfo = value;
        refreshTitle();
    }

    @Override
    public void setTitle(String value) {
        panelTitle.setText(value);
    }

    /**
     * Replaces the held results and recounts them at once.
     */
    @Override
    public void show(RoundResults v) {
        results = v;
        evaluateTrend();
    }

    /**
     * The first call sets up the layout manager, the divider and the adapter around history15.
     * Later calls only notify the adapter, so the divider is added once rather than stacked on
     * every refresh.
     */
    protected void showCounter() {
        if (adapter == null) {
            LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
            trendStatus.setLayoutManager(layoutManager);
            adapter = new BlackJackHistoryAdapter(history15, context);
            trendStatus.addItemDecoration(new DividerItemDecoration(context, DividerItemDecoration.VERTICAL));
            trendStatus.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Subclasses can return another layout with the same view ids.
     */
    protected int getLayout() {
        return R.layout.view_black_jack_trends;
    }
}
