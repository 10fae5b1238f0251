package gameplay.casinomobile.controls.trends.algorithm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import gameplay.casinomobile.domains.BaccaratResult;

@RunWith(RobolectricTestRunner.class)
public class TrendsCalculatorTest {

    @Before
    public void setUp() {
        TrendsCalculator.context = RuntimeEnvironment.getApplication();
    }

    /** B = banker, P = player, T = tie, one letter a round. */
    private static List<BaccaratResult> rounds(String s) {
        List<BaccaratResult> list = new ArrayList<>();
        for (char c : s.toCharArray())
            list.add(new BaccaratResult(c == 'B' ? "100" : c == 'P' ? "010" : "001"));
        return list;
    }

    private static String shape(Trend trend) {
        StringBuilder sb = new StringBuilder();
        for (int row = 0; trend.line(row) != null; row++) {
            TrendLine line = trend.line(row);
            if (row > 0) sb.append('|');
            for (int i = 0; i < line.size(); i++) {
                Trendable t = line.get(i);
                sb.append(t.red() ? 'R' : t.blue() ? 'U' : 'G');
            }
        }
        return sb.toString();
    }

    @Test
    public void bigRoadRunsEqualResultsDownAndCountsTiesOnTheLastResult() {
        List<BaccaratResult> items = rounds("TBTTBPPB");
        Trend main = TrendsCalculator.evaluate(TrendsCalculator.MAIN_ROAD, 0, items);

        assertEquals("G|RR|UU|R", shape(main));
        // the leading tie starts the road and counts itself; later ties go onto the banker before them
        assertEquals(1, items.get(0).greenCount());
        assertEquals(2, items.get(1).greenCount());
        assertSame(items.get(7), main.last());
    }

    @Test
    public void bigRoadTurnsSidewaysAtTheBottomAndAroundAnEarlierTail() {
        Trend main = TrendsCalculator.mainRoute(rounds("BBBBBBBBPPPPPPP"), 0);
        final StringBuilder cells = new StringBuilder();
        main.forEach(new TrendsWalker() {
            @Override
            public void found(TrendLine line, Trendable trend, int col, int row) {
                cells.append(col).append(',').append(row).append(' ');
            }
        });
        // banker tail runs along the bottom row; the player line meets it and turns one row higher
        assertEquals("0,0 0,1 0,2 0,3 0,4 0,5 1,5 2,5 "
                + "1,0 1,1 1,2 1,3 1,4 2,4 3,4 ", cells.toString());
        assertEquals(4, main.column());    // columns 0 to 3, no empty one after them
    }

    @Test
    public void derivedRoadsCompareWithTheLineOneTwoOrThreeBack() {
        // big road columns: BB | PPP | B | PP
        Trend main = TrendsCalculator.mainRoute(rounds("BBPPPBPP"), 0);

        // PPP: 2nd cell has a neighbour (red), 3rd has none (blue); B: 3 != 2 (blue);
        // PP: 1 != 3 (blue), 2nd cell has no neighbour (blue)
        assertEquals("R|UUUU", shape(TrendsCalculator.bigEyeRoute(main)));
        // PP: column lengths 1 and 2 differ (blue), 2nd cell has PPP beside it two back (red)
        assertEquals("U|R", shape(TrendsCalculator.smallRoute(main)));
        // PP from its 2nd cell: BB three back reaches that depth (red)
        assertEquals("R", shape(TrendsCalculator.cockroachRoute(main)));
    }

    @Test
    public void derivedRoadCellsAfterTheFirstBlueOfALineAreRed() {
        // big road columns: B | PPPP ; the P line passes B's depth at its 2nd cell
        Trend bigEye = TrendsCalculator.bigEyeRoute(TrendsCalculator.mainRoute(rounds("BPPPP"), 0));
        assertEquals("U|RR", shape(bigEye));
    }

    @Test
    public void pearlRoadFillsSixARoundInOrderWhateverTheResult() {
        Trend pearl = TrendsCalculator.evaluate(TrendsCalculator.PEARL_ROAD, 0, rounds("BBTPPPB"));
        assertEquals("RRGUUU|R", shape(pearl));
        assertEquals(2, pearl.column());
        assertNull(TrendsCalculator.mainRoute(new ArrayList<BaccaratResult>(), 0).last());
        assertTrue(TrendsCalculator.evaluate(TrendsCalculator.MAIN_ROAD + TrendsCalculator.AVAILABLE_CALCULATORS, 0,
                rounds("BB")).renderer instanceof gameplay.casinomobile.controls.trends.renderers.MainRenderer);
    }
}
