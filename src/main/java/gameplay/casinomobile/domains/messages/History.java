/*
 * Holds one round record with its amounts, status, payouts and a packed card string. The cards
 * string is split lazily on '#' the first time either side is asked for. The first half fills the
 * player array and the second half fills the banker array, and both stay cached afterwards. The
 * static parser turns each half into two-character card codes in reverse order.
 */
package gameplay.casinomobile.domains.messages;

import java.math.BigDecimal;
import java.util.ArrayList;

import org.codehaus.jackson.JsonNode;
import org.codehaus.jackson.node.ObjectNode;

public class History {

    public long id;
    public int gameId;
    public int tableId;
    public int shoeIndex;
    public int roundIndex;
    public JsonNode superapay;
    public long createTime;
    public int status;
    public BigDecimal betAmount;
    public BigDecimal returnAmount;

    public String result;
    public String cards;

    public int luckyNumber;

    public ArrayList<ObjectNode> payouts;

    private String[] mPlayerCards;
    private String[] mBankerCards;

    /**
     * cards must be non-null and contain a '#' with text on both sides, or the indexing fails. One
     * call fills both caches, so each accessor triggers at most one split.
     */
    private void parseCards() {
        String[] cards = this.cards.split("#");
        mPlayerCards = parseCards(cards[0]);
        mBankerCards = parseCards(cards[1]);
    }

    public String[] bankerCards() {
        if (mBankerCards == null) {
            parseCards();
        }
        return mBankerCards;
    }

    public String[] playerCards() {
        if (mPlayerCards == null) {
            parseCards();
        }
        return mPlayerCards;
    }

    /**
     * Example: "AbCdEf" gives 3 slots, and j=0, 2, 4 write indexes 2, 1, 0, which yields [Ef, Cd,
     * Ab]. An odd trailing character is dropped by the integer division.
     */
    public static String[] parseCards(String c) {
        String[] cards = new String[c.length() / 2];

        // two characters per card, stored in reverse order
        for (int i = cards.length - 1, j = 0; i >= 0; i--, j += 2) {
            cards[i] = String.valueOf(c.charAt(j)) + String.valueOf(c.charAt(j + 1));
        }
        return cards;
    }
}
