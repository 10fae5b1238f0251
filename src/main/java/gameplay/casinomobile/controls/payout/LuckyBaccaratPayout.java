/*
 * Supplies lucky baccarat payout rows as a flat list for PayoutDialog and as a single-section map
 * for the lucky pair bets. Each row holds a bet description string id and a payout string id. Some
 * rows also carry a left padding that PayoutDialog applies to the description. Both methods build
 * new lists on every call.
 */
package gameplay.casinomobile.controls.payout;

import android.annotation.SuppressLint;

import gameplay.casinomobile.R;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public class LuckyBaccaratPayout {

    /**
     * Rows are shown in list order. The four pair rows also appear in getPayoutMap and have to be
     * edited in both places.
     */
    public static ArrayList<Payout> getList() {
        ArrayList<Payout> lists = new ArrayList<Payout>();
        lists.add(new Payout(R.string.lucky_baccarat_player_banker_black, R.string.lucky_baccarat_player_banker_black_payout));
        lists.add(new Payout(R.string.lucky_baccarat_player_banker_red, R.string.lucky_baccarat_player_banker_red_payout));
        lists.add(new Payout(R.string.lucky_baccarat_lucky6, R.string.lucky_baccarat_lucky6_payout));
        // A payout id of -1 makes PayoutDialog leave the payout cell blank, so this row reads as a
        // heading over the four indented rows after it.
        lists.add(new Payout(R.string.lucky_baccarat_player_banker_pair, -1));
        // The third argument, 30, becomes the description's left padding in pixels, which indents
        // these rows under the heading.
        lists.add(new Payout(R.string.lucky_baccarat_pair_diamond_4, R.string.lucky_baccarat_pair_diamond_4_payout, 30));
        lists.add(new Payout(R.string.lucky_baccarat_pair_other_4, R.string.lucky_baccarat_pair_other_4_payout, 30));
        lists.add(new Payout(R.string.lucky_baccarat_pair_diamond, R.string.lucky_baccarat_pair_diamond_payout, 30));
        lists.add(new Payout(R.string.lucky_baccarat_pair_other, R.string.lucky_baccarat_pair_other_payout, 30));
        // The remaining rows cover player win, banker win and tie, each in three variants whose
        // names end in 123, 456 and 789.
        lists.add(new Payout(R.string.lucky_baccarat_player_wins_123, R.string.lucky_baccarat_player_wins_123_payout));
        lists.add(new Payout(R.string.lucky_baccarat_player_wins_456, R.string.lucky_baccarat_player_wins_456_payout));
        lists.add(new Payout(R.string.lucky_baccarat_player_wins_789, R.string.lucky_baccarat_player_wins_789_payout));
        lists.add(new Payout(R.string.lucky_baccarat_banker_wins_123, R.string.lucky_baccarat_banker_wins_123_payout));
        lists.add(new Payout(R.string.lucky_baccarat_banker_wins_456, R.string.lucky_baccarat_banker_wins_456_payout));
        lists.add(new Payout(R.string.lucky_baccarat_banker_wins_789, R.string.lucky_baccarat_banker_wins_789_payout));
        lists.add(new Payout(R.string.lucky_baccarat_tie_123, R.string.lucky_baccarat_tie_123_payout));
        lists.add(new Payout(R.string.lucky_baccarat_tie_456, R.string.lucky_baccarat_tie_456_payout));
        lists.add(new Payout(R.string.lucky_baccarat_tie_789, R.string.lucky_baccarat_tie_789_payout));
        return lists;
    }

    /**
     * LinkedHashMap keeps insertion order, and the lint annotation silences the SparseArray hint.
     * There is only one section, keyed by the lucky pair heading, holding the same four padded
     * rows as getList but not the heading row.
     */
    @SuppressLint("UseSparseArrays")
    public static LinkedHashMap<Integer, ArrayList<Payout>> getPayoutMap() {
        LinkedHashMap<Integer, ArrayList<Payout>> payoutMap = new LinkedHashMap<>();
        ArrayList<Payout> lists = new ArrayList<Payout>();
        lists.add(new Payout(R.string.lucky_baccarat_pair_diamond_4, R.string.lucky_baccarat_pair_diamond_4_payout, 30));
        lists.add(new Payout(R.string.lucky_baccarat_pair_other_4, R.string.lucky_baccarat_pair_other_4_payout, 30));
        lists.add(new Payout(R.string.lucky_baccarat_pair_diamond, R.string.lucky_baccarat_pair_diamond_payout, 30));
        lists.add(new Payout(R.string.lucky_baccarat_pair_other, R.string.lucky_baccarat_pair_other_payout, 30));
        payoutMap.put(R.string.lucky_baccarat_payout_lucky_pair, lists);
        return payoutMap;
    }

}
