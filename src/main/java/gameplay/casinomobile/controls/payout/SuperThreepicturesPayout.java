/*
 * Supplies the Super Three Pictures Pair Plus payouts as string-id pairs, from straight flush down
 * to pair. getList returns the rows alone, and getPayoutMap wraps an identical, separately built
 * list under the Pair Plus title id as its only section. Every call allocates new lists, so
 * changes a caller makes never reach later calls.
 */
package gameplay.casinomobile.controls.payout;

import android.annotation.SuppressLint;

import gameplay.casinomobile.R;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public class SuperThreepicturesPayout
{
    public static ArrayList<Payout> getList(){
        ArrayList<Payout> super_threepictures  = new ArrayList<>();
        // Rows are added from straight flush down to pair, and the popup lists them in that order.
        super_threepictures.add(new Payout(R.string.super_threepictures_pair_plus_straight_flush, R.string.super_threepictures_pair_plus_straight_flush_payout));
        super_threepictures.add(new Payout(R.string.super_threepictures_pair_plus_kind, R.string.super_threepictures_pair_plus_kind_payout));
        super_threepictures.add(new Payout(R.string.super_threepictures_pair_plus_straight, R.string.super_threepictures_pair_plus_straight_payout));
        super_threepictures.add(new Payout(R.string.super_threepictures_pair_plus_flush, R.string.super_threepictures_pair_plus_flush_payout));
        super_threepictures.add(new Payout(R.string.super_threepictures_pair_plus_pair, R.string.super_threepictures_pair_plus_pair_payout));
        return super_threepictures;
    }

    @SuppressLint("UseSparseArrays")
    public static LinkedHashMap<Integer, ArrayList<Payout>> getPayoutMap(){
        LinkedHashMap<Integer, ArrayList<Payout>> payouts = new LinkedHashMap<>();
        ArrayList<Payout> super_threepictures  = new ArrayList<>();
        // Kept in step with getList by hand; editing one list leaves the other unchanged.
        super_threepictures.add(new Payout(R.string.super_threepictures_pair_plus_straight_flush, R.string.super_threepictures_pair_plus_straight_flush_payout));
        super_threepictures.add(new Payout(R.string.super_threepictures_pair_plus_kind, R.string.super_threepictures_pair_plus_kind_payout));
        super_threepictures.add(new Payout(R.string.super_threepictures_pair_plus_straight, R.string.super_threepictures_pair_plus_straight_payout));
        super_threepictures.add(new Payout(R.string.super_threepictures_pair_plus_flush, R.string.super_threepictures_pair_plus_flush_payout));
        super_threepictures.add(new Payout(R.string.super_threepictures_pair_plus_pair, R.string.super_threepictures_pair_plus_pair_payout));
        payouts.put(R.string.super_threepictures_payout_pair_plus, super_threepictures);
        return payouts;
    }
}
