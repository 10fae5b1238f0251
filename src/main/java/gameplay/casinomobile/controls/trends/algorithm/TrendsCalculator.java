/*
 * Builds roads from a list of results. The main road groups consecutive equal results into lines,
 * and the pearl road places them six to a line. The big eye, small and cockroach roads are derived
 * from a finished main road by comparing its lines. Each builder tags the Trend with a localized
 * kind name and a renderer, so the static context must be set before any call.
 */
package gameplay.casinomobile.controls.trends.algorithm;

import android.content.Context;

import gameplay.casinomobile.R;
import gameplay.casinomobile.controls.trends.renderers.BigEyeRenderer;
import gameplay.casinomobile.controls.trends.renderers.CockroachRenderer;
import gameplay.casinomobile.controls.trends.renderers.MainHighLightRenderer;
import gameplay.casinomobile.controls.trends.renderers.MainRenderer;
import gameplay.casinomobile.controls.trends.renderers.PearlRenderer;
import gameplay.casinomobile.controls.trends.renderers.SmallRenderer;

import java.util.ArrayList;
import java.util.List;

public  class TrendsCalculator {
    /**
     * Shared by all builders for string lookups and by the pearl renderer; while it is null, any
     * builder fails with a NullPointerException.
     */
    public static Context context = null;
    public static final int TREND_SUB_NONE = 0;
    public static final int TREND_SUB_ODD_EVEN = 1;
    public static final int TREND_SUB_BIG_SMALL = 2;
    public static final int TREND_SUB_HI_LO = 3;
    public static final int TREND_SUB_RED_BLACK = 4;

    public static final int AVAILABLE_CALCULATORS = 5;

    public static final int COCKROACH_ROAD = 0;
    public static final int MAIN_ROAD = 1;
    public static final int PEARL_ROAD = 2;
    public static final int BIG_EYE_ROAD = 3;
    public static final int SMALL_ROAD = 4;

    public static <T extends Trendable>Trend bigEyeRoute(Trend main) {
        Trend trend = fromMainRoute(main, 1, 2, 1);
        trend.kind = context.getString(R.string.big_eye_road);
        trend.renderer = new BigEyeRenderer();

        return trend;
    }

    public static <T extends Trendable>Trend cockroachRoute(Trend main) {
        Trend trend = fromMainRoute(main, 3, 4, 3);
        trend.kind = context.getString(R.string.cockroach_road);
        trend.renderer = new CockroachRenderer();

        return trend;
    }

    public static <T extends Trendable>Trend evaluate(int kind, int subType, List<T> items) {
        // Road numbers wrap, so 6 selects MAIN_ROAD; a negative kind keeps its sign and falls
        // through to the pearl road.
        kind = kind % AVAILABLE_CALCULATORS;

        if (kind == MAIN_ROAD) {
            return mainRoute(items, subType);
        } else if (kind == BIG_EYE_ROAD) {
            return bigEyeRoute(mainRoute(items, subType));
        } else if (kind == SMALL_ROAD) {
            return smallRoute(mainRoute(items, subType));
        } else if (kind == COCKROACH_ROAD) {
            return cockroachRoute(mainRoute(items, subType));
        } else if (kind == PEARL_ROAD) {
            return pearlRoute(items, subType);
        } else {
            return pearlRoute(items, subType);
        }
    }

    // Derives a red/blue road by comparing each main road cell with an earlier line
    public static Trend fromMainRoute(Trend main, int startRow, int rowBack, int columnBack) {
        // startRow is the first main road line examined, and rowBack and columnBack say how many
        // lines back to compare. Big eye uses 1, 2, 1, small uses 2, 3, 2 and cockroach uses 3, 4,
        // 3.
        List<TrendCell> items = new ArrayList<>();

        int lineCount = main.mLines.size();
        for(int row = startRow; row < lineCount; row++) {
            int size = main.mLines.get(row).size();

            // On the first examined line the item at index 0 is skipped, so the derived road
            // starts from that line's second item.
            int recBegin = (row == startRow) ? 1 : 0;
            for(int i = recBegin; i < size; i++) {
                if (!main.has(row, i)) {
                    continue;
                }

                // A line's first item compares the length of the line before it with the line
                // rowBack back; equal lengths give red.
                if (i == 0) {
                    int width = main.line(row - 1).size();
                    int widthBefore = main.line(row - rowBack).size();
                    if (width == widthBefore) {
                        items.add(TrendCell.newRed());
                    } else {
                        items.add(TrendCell.newBlue());
                    }
                }
                else {
                    // Later items are red when the line columnBack back reaches the same depth.
                    // Otherwise one blue is added, every remaining item of the line is red, and
                    // the line is done.
                    if (main.has(row - columnBack, i)) {
                        items.add(TrendCell.newRed());
                    }
                    else {
                        items.add(TrendCell.newBlue());
                        for(int j = 1; j < size - i; j++) {
                            if (main.has(row, i + j)) {
                                items.add(TrendCell.newRed());
                            }
                            else {
                                break;
                            }
                        }
                        break;
                    }
                }
            }
        }

        // The red and blue cells are grouped into lines like any main road result, with sub type
        // 0.
        return mainRoute(items, 0);
    }

    /**
     * Green results open no line of their own: they raise the green count of the last item. If
     * nothing has been placed yet, the green item counts itself and starts the first line. For
     * example, red, red, green, blue gives the line [red, red with count 1] and then the line
     * [blue].
     */
    public static <T extends Trendable>Trend mainRoute(List<T> items, int subType) {
        Trend trend = new Trend();
        for(Trendable item: items) {
            item.init();
            item.setSubType(subType);
            Trendable last = trend.last();
            if (item.green()) {
                if (last != null) {
                    last.increaseGreenCount();
                }
                else {
                    item.increaseGreenCount();
                    trend.putInNewLine(item);
                }
            }
            else if(item.equals(last)) {
                trend.putInSameLine(item);
            }
            else {
                trend.putInNewLine(item);
            }
        }

        trend.kind = context.getString(R.string.main_road);
        trend.renderer = new MainRenderer();

        return trend;
    }

    /**
     * Builds the same grid as mainRoute; only the renderer changes, to one that highlights items
     * reporting isGoodRoad.
     */
    public static <T extends Trendable>Trend mainRouteHighLight(List<T> items, int subType) {
        Trend trend =  mainRoute(items, subType);
        trend.kind = context.getString(R.string.main_road);
        trend.renderer = new MainHighLightRenderer();

        return trend;
    }

    /**
     * Ignores equality and colour: items fill lines of six in arrival order.
     */
    public static <T extends Trendable>Trend pearlRoute(List<T> items, int subType) {
        Trend trend = new Trend();
        for(T item: items) {
            item.init();
            item.setSubType(subType);
            trend.put(item);
        }

        trend.kind = context.getString(R.string.pearl_road);
        trend.renderer = new PearlRenderer(context);
        return trend;
    }

    public static <T extends Trendable>Trend smallRoute(Trend main) {
        Trend trend = fromMainRoute(main, 2, 3, 2);
        trend.kind = context.getString(R.string.small_eye_road);
        trend.renderer = new SmallRenderer();

        return trend;
    }
}
