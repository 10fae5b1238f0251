/*
 * Shows a game's trend board with a header, a server clock, optional sub-trend chips and an
 * optional counter strip. Round results arrive through show(), and evaluateTrend() feeds them
 * through TrendsCalculator into the board, sub-trend list, title and counters;
 * refreshTrendLayout() then re-measures and scrolls the container. setGameInfo() should come
 * before show(), because the title, default sub trend, sub-trend list and counters all read
 * gameInfo. The click handlers for cycling trend type, switching sub trend, expanding and
 * collapsing only change state and then rerun that same evaluate-and-layout path.
 */
package gameplay.casinomobile.controls.trends;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

import gameplay.casinomobile.R;
import gameplay.casinomobile.controls.Game;
import gameplay.casinomobile.controls.textfields.TimeField;
import gameplay.casinomobile.controls.trends.algorithm.Trend;
import gameplay.casinomobile.controls.trends.algorithm.Trendable;
import gameplay.casinomobile.controls.trends.algorithm.TrendsCalculator;
import gameplay.casinomobile.data.local.SharedPrefs;
import gameplay.casinomobile.domains.GameInfo;
import gameplay.casinomobile.domains.RoundResults;
import gameplay.casinomobile.utils.Configuration;

import java.util.List;

public class TrendsPanel extends Panel {
    @BindView(R.id.time_field)
    public TimeField serverTime;
    @BindView(R.id.trends_panel_header)
    public LinearLayout panelHeader;
    @BindView(R.id.arrow_icon)
    public ImageView arrowIcon;
    @BindView(R.id.trends_panel_title)
    public TextView panelTitle;
    @BindView(R.id.arrow_toggle_icon)
    public ImageView toggleTrendIcon;
    // trend container
    @BindView(R.id.trends_container)
    public HorizontalScrollView trendsContainer;
    @BindView(R.id.trend_board)
    public TrendBoard trendBoard;
    @BindView(R.id.arrow_expand)
    public ImageView expandTrendIcon;
    @Nullable
    @BindView(R.id.arrow_toggle_prev)
    public ImageView togglePrevTrendIcon;
    @Nullable
    @BindView(R.id.trend_status)
    public RecyclerView trendStatus;
    @Nullable
    @BindView(R.id.ic_trend_stat)
    public ImageView trendStatIcon;
    @BindView(R.id.trend_sub)
    RecyclerView trendSub;
    @BindView(R.id.tv_kind)
    TextView tvKind;
    protected GameInfo gameInfo;
    /**
     * Selected trend type, kept in the range 0 to 4 by the next and previous arrow handlers.
     */
    private int trendType = 1;
    /**
     * Index into the game's sub-trend list; set from the game id in setGameInfo and from taps in
     * the sub-trend list.
     */
    private int trendSubType = 0;
    /**
     * True while the container has the expanded width and height; the expand handler reads it to
     * pick the next size.
     */
    private Boolean expended = false;
    private Trend currentTrend;
    private RoundResults results;
    /**
     * These four sizes are read again in the constructor, but only outside the layout editor.
     */
    private int original_size = getResources().getDimensionPixelSize(R.dimen.trend_panel_original_width);
    private int expend_size = getResources().getDimensionPixelSize(R.dimen.trend_panel_expanded_width);
    private int original_height = getResources().getDimensionPixelSize(R.dimen.trend_panel_original_height);
    private int expend_height = getResources().getDimensionPixelSize(R.dimen.trend_panel_expanded_height);
    private TrendSubAdapter trendSubAdapter;


    public TrendsPanel(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The layout must be inflated before binding, since the binding looks up child views by id
        // in this panel.
        inflate(context, getLayout(), this);
        ButterKnife.bind(this);
        // This is a static field, so it holds the application context rather than the screen's.
        TrendsCalculator.context = context.getApplicationContext();
        if (!isInEditMode()) {
            original_size = getResources().getDimensionPixelSize(R.dimen.trend_panel_original_width);
            expend_size = getResources().getDimensionPixelSize(R.dimen.trend_panel_expanded_width);
            original_height = getResources().getDimensionPixelSize(R.dimen.trend_panel_original_height);
            expend_height = getResources().getDimensionPixelSize(R.dimen.trend_panel_expanded_height);
        }
        clearTitle();
        // Shared by the arrow and the title: hides the container, expand icon and kind label
        // together, or shows them together, keeping the arrow's selected state in step with
        // visibility.
        OnClickListener toggleClickListener =new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (trendsContainer.getVisibility() == View.VISIBLE) {
                    trendsContainer.setVisibility(GONE);
                    arrowIcon.setSelected(false);
                    expandTrendIcon.setVisibility(GONE);
                    tvKind.setVisibility(GONE);
                } else {
                    trendsContainer.setVisibility(View.VISIBLE);
                    arrowIcon.setSelected(true);
                    expandTrendIcon.setVisibility(View.VISIBLE);
                    tvKind.setVisibility(View.VISIBLE);
                }
            }
        };
        toggleTrendIcon.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Steps forward and wraps, so type 4 goes to 0.
                trendType = (trendType + 1) % 5;
                evaluateTrend();
                refreshTrendLayout();
            }
        });
        // Collapsing and expanding are only wired in landscape; in portrait the arrow, title and
        // expand icon get no click handlers from this constructor.
        if (Configuration.landscapeOrientation()) {
            arrowIcon.setOnClickListener(toggleClickListener);
            panelTitle.setOnClickListener(toggleClickListener);
            expandTrendIcon.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    trendBoard.expand();
                    // The size is picked from the old flag before it flips: when not yet expanded,
                    // the expanded width and height are applied, and the next tap restores the
                    // original size.
                    trendsContainer.setLayoutParams(new RelativeLayout.LayoutParams(expended ? original_size : expend_size, expended ? original_height : expend_height));
                    expended = !expended;
                    expandTrendIcon.setSelected(expended);
                    // The layout refresh and scroll wait 100 ms so the new size has a chance to
                    // apply before measuring.
                    postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            refreshTrendLayout();
                        }
                    }, 100);
                }
            });

        }
        // Starts selected, which matches the container being visible after inflation.
        arrowIcon.setSelected(true);

        if (togglePrevTrendIcon != null) {
            togglePrevTrendIcon.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Steps backward and wraps, so type 0 goes to 4.
                    trendType--;
                    if (trendType < 0)
                        trendType = 4;
                    evaluateTrend();
                    refreshTrendLayout();
                }
            });
        }
    }

    /**
     * Optional lets the binding skip this handler when the layout has no stat icon.
     */
    @OnClick(R.id.ic_trend_stat)
    @Optional
    void onTrendStatIconClick(View v) {

        if (!trendStatIcon.isSelected()) {
            trendStatIcon.setSelected(true);
            trendStatus.setVisibility(View.VISIBLE);

        } else {
            trendStatIcon.setSelected(false);
            trendStatus.setVisibility(GONE);
        }
        // The chosen state is saved so that setTrendStatusEnable can restore it when game info
        // next arrives.
        SharedPrefs.savePref(getContext(),
                Game.PREF_SHOW_STAT_COUNTER, trendStatIcon.isSelected());
    }

    /**
     * Maps a game id to the sub trend selected at first; ids not listed fall through to 0.
     */
    private int getDefaultSubTrend(int gameID) {
        int type = 0;
        switch (gameID) {
            case 3:
            case 16:
                type = 2;
                break;
            case 4:
            case 24:
                type = 4;
                break;
            case 14:
                type = 3;
                break;
            case 17:
                type = 1;
                break;
        }
        return type;
    }

    /**
     * Does nothing until show() has supplied results. The order matters: refreshTitle reads
     * currentTrend.kind, so the trend has to be evaluated before the title is refreshed.
     */
    private void evaluateTrend() {
        if (results != null) {
            // evaluate trend
            currentTrend = TrendsCalculator.evaluate(trendType, trendSubType, results.value);
            trendBoard.show(currentTrend);
            setupSubTrend();
            refreshTitle();
            calculateTrendCounts(results.value);
        }
    }

    /**
     * After requesting layout, it waits 100 ms and then scrolls to the right end when the board is
     * wider than the container, so the latest results stay in view, or back to the left edge
     * otherwise.
     */
    private void refreshTrendLayout() {
        trendBoard.requestLayout();
        trendsContainer.requestLayout();
        if (trendBoard.needsScroll()) // if the trend board is scrollable
        {
            postDelayed(new Runnable() {
                @Override
                public void run() {
                    trendsContainer.fullScroll(View.FOCUS_RIGHT);
                }
            }, 100);
        } else {
            postDelayed(new Runnable() {
                @Override
                public void run() {
                    trendsContainer.fullScroll(View.FOCUS_LEFT);
                }
            }, 100);
        }
    }

    /**
     * Builds the sub-trend list only once, and only when gameInfo is set and the game has at least
     * one sub trend; on later calls it just redraws the existing list. Until it is built the
     * list's visibility is left as the layout sets it.
     */
    private void setupSubTrend() {
        if (trendSubAdapter == null) {
            if (gameInfo != null) {
                SubTrend mMap[] = Configuration.getSubTrend(gameInfo.gameID);
                if (mMap.length > 0) {
                    trendSubAdapter = new TrendSubAdapter(mMap);
                    trendSubAdapter.setOnSubTrendChange(new TrendSubAdapter.SubTrendChange() {
                        @Override
                        public void onSubTrendChange(int position) {
                            // The tapped position becomes the sub-trend index, and the trend is
                            // evaluated again with it.
                            trendSubType = position;
                            evaluateTrend();
                            refreshTrendLayout();
                        }
                    });

                    trendSub.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
                    trendSub.setVisibility(View.VISIBLE);
                    trendSub.setAdapter(trendSubAdapter);
                }
            }
        } else {
            trendSubAdapter.notifyDataSetChanged();
        }
    }

    protected int getLayout() {
        return R.layout.view_trends;
    }

    public void hideTrendHeader() {
        if (panelHeader != null) {
            panelHeader.setVisibility(GONE);
        }
    }

    /**
     * Portrait adds a table prefix and " : " before the shoe and round, so shoeIndex 12 and
     * roundIndex 34 give "prefix : 12-34", while landscape shows just "12-34". Without gameInfo
     * the title is empty.
     */
    @Override
    public void refreshTitle() {
        String title = "";
        if (gameInfo != null) {
            if (!Configuration.landscapeOrientation()) {
                title = String.format(getContext().getString(R.string.table_panel_title), Configuration.gameDisplayID(gameInfo.tableId)) + " : ";
            }
            title += String.format("%s-%s", gameInfo.shoeIndex, gameInfo.roundIndex);
        }
        if (currentTrend != null && tvKind != null) {

            tvKind.setText(currentTrend.kind);
        }
        setTitle(title);
    }

    @Override
    public void show(RoundResults results) {
        this.results = results;
        evaluateTrend();
        refreshTrendLayout();
    }

    @Override
    public void setServerTime(long time) {
        this.serverTime.setMills(time);
    }

    @Override
    public void setTitle(String title) {
        panelTitle.setText(title);
    }

    @Override
    public void clearTitle() {
        panelTitle.setText("");
    }

    /**
     * Empties the title, the board and the counters, but keeps the stored results, trend type and
     * sub trend.
     */
    @Override
    public void clear() {
        panelTitle.setText("");
        trendBoard.clear();
        clearTrendCounter();
        refreshTrendLayout();
    }

    /**
     * gameInfo must not be null, because its gameID is read here. The default sub trend set here
     * only takes effect on the next show() or a tap, as this method does not evaluate again.
     */
    @Override
    public void setGameInfo(GameInfo gameInfo) {
        this.gameInfo = gameInfo;
        refreshTitle();
        this.trendSubType = getDefaultSubTrend(gameInfo.gameID);
        setTrendStatusEnable(gameInfo.gameID);
    }

    /**
     * Touches on the container are also passed to the given listener, together with the given
     * view. Returning false lets the scroll view still handle the gesture itself.
     */
    public void setParentListener(final View view, final OnTouchListener listener) {
        trendsContainer.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (view != null && listener != null)
                    listener.onTouch(view, event);
                return false;
            }
        });
    }

    /**
     * Listed game ids show the stat icon and restore the saved on/off state for the counter strip;
     * every other id hides the icon. Layouts without the icon are left unchanged.
     */
    public void setTrendStatusEnable(int gameId) {
        switch (gameId) {
            case 1:
            case 2:
            case 5:
            case 17:
            case 21:
            case 101:
            case 201:
            case 301:
            case 401:
            case 501:
            case 11:
            case 12:
            case 14:
            case 15:
                if (trendStatIcon != null) {
                    trendStatIcon.setVisibility(View.VISIBLE);
                    if (SharedPrefs.getBoolean(getContext(), Game.PREF_SHOW_STAT_COUNTER)) {
                        trendStatIcon.setSelected(true);
                        trendStatus.setVisibility(View.VISIBLE);
                    } else {
                        trendStatIcon.setSelected(false);
                        trendStatus.setVisibility(GONE);
                    }
                }
                break;
            default:
                if (trendStatIcon != null) {
                    trendStatIcon.setVisibility(GONE);
                }
        }
    }

    private TrendCounterAdapter adapter;
    int[] trendTotals = new int[0];

    /**
     * Zeroes the existing totals in place, keeping their length, and rebuilds the adapter so the
     * strip shows zeros.
     */
    private void clearTrendCounter() {
        if (trendStatus == null) {
            return;
        }
        if (gameInfo == null || gameInfo.gameID <= 0) {
            return;
        }
        for (int i = 0; i < trendTotals.length; i++) {
            trendTotals[i] = 0;
        }
        setupTrendStatusDisplay();
    }

    /**
     * Counts, for each configured index, how many results match it, and then rebuilds the counter
     * adapter from those totals. Nothing is counted when the layout has no counter strip or no
     * valid game id is set.
     */
    public <T extends Trendable> void calculateTrendCounts(List<T> trend) {

        if (trendStatus == null) {
            return;
        }
        if (gameInfo == null || gameInfo.gameID <= 0) {
            return;
        }
        if (adapter == null) {
            setupTrendStatusDisplay();
        }
        int[] trendRenders = Configuration.getTrendIndeces(gameInfo.gameID);
        // For this id the indices are taken in pairs and a result matching either one adds to that
        // pair's total: indices [a,b,c,d,e,f] fill totals 0, 1 and 2. The list must have an even
        // length of at most six.
        if (gameInfo.gameID == 5) {
            trendTotals = new int[3];
            // indices come in pairs, each pair counts into one total
            for (int i = 0; i < trend.size(); i++) {
                Trendable t = trend.get(i);
                for (int j = 0; j < trendRenders.length; j += 2) {
                    if (t.is(trendRenders[j]) || t.is(trendRenders[j + 1]))
                        trendTotals[j / 2]++;
                }
            }
        } else {
            trendTotals = new int[trendRenders.length];
            for (int i = 0; i < trend.size(); i++) {
                Trendable t = trend.get(i);
                for (int j = 0; j < trendRenders.length; j++) {
                    if (t.is(trendRenders[j]))
                        trendTotals[j]++;
                }
            }
            // A restriction greater than zero that the current round has passed marks that total
            // as -1: with a restriction of 30 at round 31, total i becomes -1. A restriction of 0
            // disables it. Each restriction index must be within the totals array.
            int[] trendRestr = Configuration.getTrendRoundRestriction(gameInfo.gameID);
            if (trendRestr.length > 0) {
                for (int i = 0; i < trendRestr.length; i++) {
                    if (trendRestr[i] > 0 && gameInfo.roundIndex > trendRestr[i]) {
                        trendTotals[i] = -1;
                    }
                }
            }
        }
        adapter = new TrendCounterAdapter(gameInfo.gameID, trendTotals);
        trendStatus.setAdapter(adapter);
    }

    /**
     * Needs trendStatus and gameInfo to be non-null. The adapter shows whatever trendTotals holds,
     * which is an empty array before the first count.
     */
    public void setupTrendStatusDisplay() {

        LinearLayoutManager lln = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        trendStatus.setLayoutManager(lln);

        adapter = new TrendCounterAdapter(gameInfo.gameID, trendTotals);
        trendStatus.setAdapter(adapter);
    }
}
