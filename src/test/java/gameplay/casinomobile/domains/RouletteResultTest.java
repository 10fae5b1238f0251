/*
 * Checks roulette ball properties (zero, red and black balls, odd and even, dozens, halves and
 * columns). It also checks how the sub-type swaps the red and blue colour and sets the pearl
 * colour.
 */
package gameplay.casinomobile.domains;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** RouletteTypes' ball lists need Android collections, hence Robolectric. */
@RunWith(RobolectricTestRunner.class)
public class RouletteResultTest {

    @Test
    public void rouletteColoursAndSubTypeOddEven() {
        // Zero is green and counts as neither odd nor even, red nor black.
        RouletteResult zero = new RouletteResult("0");
        assertTrue(zero.green());
        assertFalse(zero.odd() || zero.even() || zero.redBall() || zero.blackBall());

        // Seven is a red, odd ball in the first dozen and the low half. With the default sub-type
        // it maps to red.
        RouletteResult seven = new RouletteResult("7");
        assertTrue(seven.redBall() && !seven.blackBall() && seven.odd());
        assertTrue(seven.red() && !seven.blue());
        assertTrue(seven.ball1_12() && seven.ball1_18() && !seven.ball13_24());
        // With sub-type 1 the same ball reports blue, and its pearl colour is checked as an ARGB
        // int.
        seven.setSubType(1);
        assertTrue(seven.blue() && !seven.red());
        assertEquals(0xff0071b9, seven.pearlColor());

        // Eight is a black, even ball that maps to blue. It lies in column 2 (2, 5, 8, …).
        RouletteResult eight = new RouletteResult("8");
        assertTrue(eight.blackBall() && eight.blue() && eight.even());
        assertTrue(eight.column2());
    }
}
