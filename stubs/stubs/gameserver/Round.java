package stubs.gameserver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Part of the stand-in live-casino game server: one dealt round of a table. The dealer's cards or
 * dice in the order they are shown (pos, card), the result in the game's own encoding, and what
 * each bet type returns per unit staked, decided by that result (a type not listed loses).
 */
class Round {
    final List<Object[]> deals = new ArrayList<>();
    String result;
    String cards = "";
    /** Blackjack: each box's first two cards, in the form of cards ("seat#cards$..."). */
    String firstTwoCards = "";
    /** bet type -> return per unit, stake included: 0 lost, 1 stake back, 2 even money. */
    final Map<String, Double> returns = new HashMap<>();
    /** What the game tells about the round in a message of its own (bull fight's ranks), by field. */
    final Map<String, Object> notes = new java.util.LinkedHashMap<>();

    double payout(String cat) {
        Double r = returns.get(cat);
        return r == null ? 0 : r;
    }

    void pays(String cat, double r) {
        returns.put(cat, r);
    }

    void deal(int pos, String card) {
        deals.add(new Object[]{pos, card});
    }

    /** A '0'/'1' string of the given length with the given indexes set. */
    static String flags(int length, boolean[] set) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < length; i++)
            sb.append(i < set.length && set[i] ? '1' : '0');
        return sb.toString();
    }
}
