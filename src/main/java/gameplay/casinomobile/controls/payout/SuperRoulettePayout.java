/*
 * Builds the Super Roulette payout map: a super number section listing straight-up payout tiers,
 * then a non-super number section with the ordinary straight-up payout, in that display order.
 */
package gameplay.casinomobile.controls.payout;

import android.annotation.SuppressLint;

import gameplay.casinomobile.R;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public class SuperRoulettePayout
{
    @SuppressLint("UseSparseArrays")
    public static LinkedHashMap<Integer, ArrayList<Payout>> getPayoutMap(){
        LinkedHashMap<Integer, ArrayList<Payout>> payouts = new LinkedHashMap<>();
        ArrayList<Payout> super_number  = new ArrayList<>();
        super_number.add(new Payout(R.string.superroulette_straightup , R.string.roulette_super_number_payout_499));
        // These rows pass -1 as the description, which the popup's adapter renders as an empty
        // name, so only the first tier carries the straight-up label.
        super_number.add(new Payout(-1 , R.string.roulette_super_number_payout_399));
        super_number.add(new Payout(-1 , R.string.roulette_super_number_payout_299));
        super_number.add(new Payout(-1 , R.string.roulette_super_number_payout_199));
        super_number.add(new Payout(-1 , R.string.roulette_super_number_payout_99));
        super_number.add(new Payout(-1 , R.string.roulette_super_number_payout_49));

        ArrayList<Payout> non_super_number  = new ArrayList<>();
        non_super_number.add(new Payout(R.string.superroulette_straightup, R.string.roulette_non_super_number_payout));
        payouts.put(R.string.roulette_payout_super_number, super_number);
        payouts.put(R.string.roulette_payout_non_super_nimber, non_super_number);
        return payouts;
    }
}
