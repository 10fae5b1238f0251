/*
 * Checks how result strings from the game server become game rules for baccarat, dragon tiger and
 * sic bo. Each flag is one character of the result string. Baccarat and dragon tiger turn card
 * codes into points in different ways: baccarat drops tens and wraps at ten, while dragon tiger
 * sums face values with no wrap. Sic bo reads three digit dice, and its colour depends on the
 * sub-type set after construction.
 */
package gameplay.casinomobile.domains;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.util.Arrays;

/**
 * Result strings from the game server and the rules read from them, per game family.
 */
public class ResultRulesTest {

    /**
     * The constructor takes only the flag string, so the card string is written to the public
     * field afterwards; the card-based rules read both.
     */
    private static BaccaratResult baccarat(String result, String cards) {
        BaccaratResult r = new BaccaratResult(result);
        r.cards = cards;
        return r;
    }

    @Test
    public void baccaratPointsDropTensAndFacesAndWrapAtTen() {
        // The points wrap at ten: 9+7=16 gives 6, the king counts 0 so 5+0 gives 5, ten, queen and
        // jack all count 0, and the ace counts 1, so 1+8 gives 9.
        assertEquals(6, BaccaratResult.getCardPoint(new String[]{"h9", "s7"}));
        assertEquals(5, BaccaratResult.getCardPoint(new String[]{"h5", "dk"}));
        assertEquals(0, BaccaratResult.getCardPoint(new String[]{"ht", "cq", "dj"}));
        assertEquals(9, BaccaratResult.getCardPoint(new String[]{"ha", "s8"}));
    }

    @Test
    public void baccaratFlagsAreCharacterPositionsAndShortStringsReadUnset() {
        // Reading "1001" by position: character 0 sets banker, character 1 leaves player unset and
        // character 3 sets banker pair. The test name says a flag past the end of a short string
        // reads as unset, which is why super six plus is false. A banker win maps to red only.
        BaccaratResult banker = new BaccaratResult("1001");
        assertTrue(banker.isBanker());
        assertFalse(banker.isPlayer());
        assertTrue(banker.isBankerPair());
        assertFalse(banker.isSuperSixPlus());
        assertTrue(banker.red() && !banker.blue() && !banker.green());
    }

    @Test
    public void baccaratNaturalNeedsTwoCardsOfEightOrNine() {
        // cards are "player#banker", two characters a card, stored reversed
        assertTrue(baccarat("010", "h4s4#hts2").isPlayerNaturalFromCards());
        // The player hand h4s4 is 4+4=8 in two cards, a natural. The banker hand ht s2 is 0+2=2,
        // not one.
        assertFalse(baccarat("010", "h4s4#hts2").isBankerNaturalFromCards());
        // Three cards summing to 8 (4+2+2) are not a natural, because the rule also needs exactly
        // two cards.
        assertFalse(baccarat("010", "h4s2c2#h3s3").isPlayerNaturalFromCards());
        // With no '#' there is no banker hand, and this reads as not natural.
        assertFalse(baccarat("010", "h4s4").isBankerNaturalFromCards());
    }

    @Test
    public void baccaratBanker6AndTieOnNatural() {
        // A banker win whose hand is h3s3 (6 points) is a banker 6; h3s4 makes 7 and fails, and a
        // player-win flag fails even with 6 points.
        assertTrue(baccarat("100", "h2s2#h3s3").isBanker6());
        assertFalse(baccarat("100", "h2s2#h3s4").isBanker6());
        assertFalse(baccarat("010", "h2s2#h3s3").isBanker6());
        // In a tie, the banker's two cards ht s8 make 8, a natural, although the player needed
        // three cards to reach 8.
        assertTrue(baccarat("001", "h2s2c4#hts8").isTieOnNatural());
        // Both hands reach 7 in three cards, so neither is natural and the tie does not count.
        assertFalse(baccarat("001", "h2s2c3#h2s3c2").isTieOnNatural());
    }

    @Test
    public void dragonTigerSumsFaceValuesWithoutWrapping() {
        // The points have no wrap: king 13 + queen 12 + ace 1 = 26.
        assertEquals(26, DragonTigerResult.getCardPoint(new String[]{"hk", "sq", "ca"}));
        DragonTigerResult tiger = new DragonTigerResult("0100001");
        assertTrue(tiger.blue() && tiger.isTigerEven() && !tiger.isDragon());
    }

    @Test
    public void sicboDiceGiveTripleDoubleBigSmallOddEven() {
        // A triple of 4s gives triple dice 4. A triple excludes big, small, odd and even and maps
        // to green.
        SicboResult triple = new SicboResult("444");
        assertTrue(triple.triple());
        assertEquals(4, triple.tripleDice());
        assertFalse(triple.big() || triple.small() || triple.odd() || triple.even());
        assertTrue(triple.green());

        // The digits become the dice list [4,5,5], whose total 14 is big and even. The paired face
        // 5 is found even at the end of the list.
        SicboResult pairLast = new SicboResult("455");
        assertEquals(Arrays.asList(4, 5, 5), pairLast.dices);
        assertEquals(14, pairLast.total);
        assertTrue(pairLast.doubles() && pairLast.big() && pairLast.even());
        assertEquals(5, pairLast.doubleDice());
        // The pair in "343" is not adjacent, yet the double die is still 3.
        assertEquals(3, new SicboResult("343").doubleDice());

        // The total 1+3+6=10 is small and even, with no pair. Setting sub-type 1 changes the
        // colour from blue to red.
        SicboResult ten = new SicboResult("136");
        assertTrue(ten.small() && !ten.big() && !ten.doubles() && ten.even());
        assertTrue(ten.blue());
        ten.setSubType(1);
        assertTrue(ten.red());
    }
}
