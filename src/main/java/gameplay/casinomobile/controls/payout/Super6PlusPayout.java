/*
 * Supplies the Super 6 Plus payout rows, either as a bare list or as a map whose single key is the
 * section-title string id; both methods build new lists on each call, so callers may change them
 * freely.
 */
package gameplay.casinomobile.controls.payout;

import android.annotation.SuppressLint;

import gameplay.casinomobile.R;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public class Super6PlusPayout
{
    public static ArrayList<Payout> getList(){
        ArrayList<Payout> super6plus  = new ArrayList<>();
        super6plus.add(new Payout(R.string.super98_super6_banker_2, R.string.super98_super6_banker_2_payout));
        super6plus.add(new Payout(R.string.super98_super6_banker_3, R.string.super98_super6_banker_3_payout));
        return super6plus;

    }

    /**
     * One entry in the map means the popup shows a single section for these tables.
     */
    @SuppressLint("UseSparseArrays")
    public static LinkedHashMap<Integer, ArrayList<Payout>> getPayoutMap(){
        LinkedHashMap<Integer, ArrayList<Payout>> payouts = new LinkedHashMap<>();
        ArrayList<Payout> super6plus  = new ArrayList<>();
        super6plus.add(new Payout(R.string.super98_super6_banker_2, R.string.super98_super6_banker_2_payout));
        super6plus.add(new Payout(R.string.super98_super6_banker_3, R.string.super98_super6_banker_3_payout));
        payouts.put(R.string.super98_payout_super6_plus , super6plus);
        return payouts;
    }
}
