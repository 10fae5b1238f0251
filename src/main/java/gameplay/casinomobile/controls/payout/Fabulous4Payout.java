/*
 * Supplies the fabulous4 payout rows in two shapes: a flat list for PayoutDialog, and a map of
 * sectioned lists keyed by a heading string id. Both methods build fresh Payout objects from
 * string resource ids on each call, so nothing is shared between calls or callers. Each row pairs
 * a bet description id with its payout id.
 */
package gameplay.casinomobile.controls.payout;

import android.annotation.SuppressLint;

import gameplay.casinomobile.R;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public class Fabulous4Payout {

    /**
     * Flat list of every row, which PayoutDialog shows for fabulous4 tables. The first ten rows
     * are repeated in getPayoutMap and have to be edited in both places. The last two rows appear
     * only here.
     */
    public static ArrayList<Payout> getList() {
        ArrayList<Payout> lists = new ArrayList<Payout>();
        lists.add(new Payout(R.string.fabulous4_banker_win_4, R.string.fabulous4_banker_win_4_payout));
        lists.add(new Payout(R.string.fabulous4_banker_win_1, R.string.fabulous4_banker_win_1_payout));
        lists.add(new Payout(R.string.fabulous4_banker_win, R.string.fabulous4_banker_win_payout));
        lists.add(new Payout(R.string.fabulous4_player_win_4, R.string.fabulous4_player_win_4_payout));
        lists.add(new Payout(R.string.fabulous4_player_win_1, R.string.fabulous4_player_win_1_payout));
        lists.add(new Payout(R.string.fabulous4_player_win, R.string.fabulous4_player_win_payout));
        lists.add(new Payout(R.string.fabulous4_tie, R.string.fabulous4_tie_payout));
        lists.add(new Payout(R.string.fabulous4_suited_only, R.string.fabulous4_suited_only_payout));
        lists.add(new Payout(R.string.fabulous4_pair_only, R.string.fabulous4_pair_only_payout));
        lists.add(new Payout(R.string.fabulous4_suited_pair, R.string.fabulous4_suited_pair_payout));
        lists.add(new Payout(R.string.fabulous4_banker_fabulous4, R.string.fabulous4_banker_fabulous4_payout));
        lists.add(new Payout(R.string.fabulous4_player_fabulous4, R.string.fabulous4_player_fabulous4_payout));
        return lists;
    }

    /**
     * The LinkedHashMap's insertion order is the order the sections appear: banker and player
     * results first, then the pair bets. The lint annotation silences the hint to use a
     * SparseArray, which would sort by key.
     */
    @SuppressLint("UseSparseArrays")
    public static LinkedHashMap<Integer, ArrayList<Payout>> getPayoutMap() {
        LinkedHashMap<Integer, ArrayList<Payout>> payoutMap = new LinkedHashMap<>();
        ArrayList<Payout> lists;

        // The main bets section holds banker and player wins in three variants each, then the tie.
        lists = new ArrayList<Payout>();
        lists.add(new Payout(R.string.fabulous4_banker_win_4, R.string.fabulous4_banker_win_4_payout));
        lists.add(new Payout(R.string.fabulous4_banker_win_1, R.string.fabulous4_banker_win_1_payout));
        lists.add(new Payout(R.string.fabulous4_banker_win, R.string.fabulous4_banker_win_payout));
        lists.add(new Payout(R.string.fabulous4_player_win_4, R.string.fabulous4_player_win_4_payout));
        lists.add(new Payout(R.string.fabulous4_player_win_1, R.string.fabulous4_player_win_1_payout));
        lists.add(new Payout(R.string.fabulous4_player_win, R.string.fabulous4_player_win_payout));
        lists.add(new Payout(R.string.fabulous4_tie, R.string.fabulous4_tie_payout));
        payoutMap.put(R.string.fabulous4_payout_banker_player, lists);

        // Reassigning lists starts a new section. The first list is already held by the map, so it
        // is neither cleared nor reused.
        lists = new ArrayList<Payout>();
        lists.add(new Payout(R.string.fabulous4_suited_only, R.string.fabulous4_suited_only_payout));
        lists.add(new Payout(R.string.fabulous4_pair_only, R.string.fabulous4_pair_only_payout));
        lists.add(new Payout(R.string.fabulous4_suited_pair, R.string.fabulous4_suited_pair_payout));

        // The two banker and player fabulous4 rows from getList have no section in this map.
        payoutMap.put(R.string.fabulous4_payout_fabulous_pair, lists);
        return payoutMap;
    }

}
