/*
 * Builds the bull fight payout table as a single section. The rank heading string id maps to
 * fifteen rows, and each row pairs a rank's name string id with its rank number string id. The
 * rows hold resource ids, not text, so they only become words when a view resolves them.
 * PayoutDialog has no branch for this game.
 */
package gameplay.casinomobile.controls.payout;

import android.annotation.SuppressLint;

import gameplay.casinomobile.R;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public class BullFightPayout {

    /**
     * A LinkedHashMap keeps sections in the order they are put. The lint annotation silences the
     * hint to use a SparseArray, which would order sections by key id instead.
     */
    @SuppressLint("UseSparseArrays")
    public static LinkedHashMap<Integer, ArrayList<Payout>> getPayoutMap() {
        LinkedHashMap<Integer, ArrayList<Payout>> payoutMap = new LinkedHashMap<>();
        ArrayList<Payout> lists;

        // Rows run from the highest rank, five calf, down to no bull, and list order is display
        // order.
        lists = new ArrayList<Payout>();
        lists.add(new Payout(R.string.bull_fight_rank_five_calf, R.string.bull_fight_rank_number_five_calf));
        lists.add(new Payout(R.string.bull_fight_rank_bomb, R.string.bull_fight_rank_number_bomb));
        lists.add(new Payout(R.string.bull_fight_rank_gold_bull, R.string.bull_fight_rank_number_gold_bull));
        lists.add(new Payout(R.string.bull_fight_rank_silver_bull, R.string.bull_fight_rank_number_silver_bull));
        lists.add(new Payout(R.string.bull_fight_rank_bull_10, R.string.bull_fight_rank_number_bull_10));
        lists.add(new Payout(R.string.bull_fight_rank_bull_9, R.string.bull_fight_rank_number_bull_9));
        lists.add(new Payout(R.string.bull_fight_rank_bull_8, R.string.bull_fight_rank_number_bull_8));
        lists.add(new Payout(R.string.bull_fight_rank_bull_7, R.string.bull_fight_rank_number_bull_7));
        lists.add(new Payout(R.string.bull_fight_rank_bull_6, R.string.bull_fight_rank_number_bull_6));
        lists.add(new Payout(R.string.bull_fight_rank_bull_5, R.string.bull_fight_rank_number_bull_5));
        lists.add(new Payout(R.string.bull_fight_rank_bull_4, R.string.bull_fight_rank_number_bull_4));
        lists.add(new Payout(R.string.bull_fight_rank_bull_3, R.string.bull_fight_rank_number_bull_3));
        lists.add(new Payout(R.string.bull_fight_rank_bull_2, R.string.bull_fight_rank_number_bull_2));
        lists.add(new Payout(R.string.bull_fight_rank_bull_1, R.string.bull_fight_rank_number_bull_1));
        lists.add(new Payout(R.string.bull_fight_rank_no_bull, R.string.bull_fight_rank_number_no_bull));
        // A new map and list are built on every call, so callers may change what they get without
        // affecting later calls.
        payoutMap.put(R.string.bull_fight_rank, lists);

        return payoutMap;
    }

}
