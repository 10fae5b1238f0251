/*
 * Builds the Seven Up payout table: a map whose two keys, Super 7 then Tie, are section-title
 * string ids in display order, each mapped to a new list of description and payout string-id
 * pairs.
 */
package gameplay.casinomobile.controls.payout;

import android.annotation.SuppressLint;

import gameplay.casinomobile.R;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public class SevenUpPayout
{
    /**
     * Returns a new, empty list on every call.
     */
    public static ArrayList<Payout> getList(){
        return new ArrayList<>();
    }

    @SuppressLint("UseSparseArrays")
    public static LinkedHashMap<Integer, ArrayList<Payout>> getPayoutMap(){
        LinkedHashMap<Integer, ArrayList<Payout>> payouts = new LinkedHashMap<>();
        ArrayList<Payout> super7  = new ArrayList<>();
        super7.add(new Payout(R.string.sevenup_any_two_7s , R.string.sevenup_any_two_7s_payout));
        super7.add(new Payout(R.string.sevenup_any_three_7s , R.string.sevenup_any_three_7s_payout));
        super7.add(new Payout(R.string.sevenup_any_four_7s, R.string.sevenup_any_four_7s_payout));
        super7.add(new Payout(R.string.sevenup_any_five_7s, R.string.sevenup_any_five_7s_payout));
        super7.add(new Payout(R.string.sevenup_any_six_7s , R.string.sevenup_any_six_7s_payout));
        ArrayList<Payout> tie = new ArrayList<>();
        tie.add(new Payout(R.string.sevenup_tie_total_7, R.string.sevenup_tie_total_7_payout));
        tie.add(new Payout(R.string.sevenup_tie_with_any_other_points , R.string.sevenup_tie_with_any_other_points_payout));
        // Insertion order sets section order in the popup, so Super 7 is listed above Tie.
        payouts.put(R.string.sevenup_payout_super_7 , super7);
        payouts.put(R.string.sevenup_payout_tie , tie);
        return payouts;
    }
}
