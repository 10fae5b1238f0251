/*
 * Supplies the Super Fantan payouts: four fan bets that all share one payout string. They come
 * either as a list or as a single-section map keyed by the super hand title id, with a new list
 * built on each call.
 */
package gameplay.casinomobile.controls.payout;

import android.annotation.SuppressLint;

import gameplay.casinomobile.R;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public class SuperFantanPayout
{
    public static ArrayList<Payout> getList(){
        ArrayList<Payout> super_fantan  = new ArrayList<>();
        super_fantan.add(new Payout(R.string.fantan_fan1 , R.string.fantan_fan_super_payout));
        super_fantan.add(new Payout(R.string.fantan_fan2 , R.string.fantan_fan_super_payout));
        super_fantan.add(new Payout(R.string.fantan_fan3 , R.string.fantan_fan_super_payout));
        super_fantan.add(new Payout(R.string.fantan_fan4 , R.string.fantan_fan_super_payout));
        return super_fantan;
    }

    @SuppressLint("UseSparseArrays")
    public static LinkedHashMap<Integer, ArrayList<Payout>> getPayoutMap(){
        LinkedHashMap<Integer, ArrayList<Payout>> payouts = new LinkedHashMap<>();
        ArrayList<Payout> super_fantan  = new ArrayList<>();
        super_fantan.add(new Payout(R.string.fantan_fan1 , R.string.fantan_fan_super_payout));
        super_fantan.add(new Payout(R.string.fantan_fan2 , R.string.fantan_fan_super_payout));
        super_fantan.add(new Payout(R.string.fantan_fan3 , R.string.fantan_fan_super_payout));
        super_fantan.add(new Payout(R.string.fantan_fan4 , R.string.fantan_fan_super_payout));
        // A single key means the popup shows one section holding all four rows.
        payouts.put(R.string.fantan_payout_super_hand , super_fantan);
        return payouts;
    }
}
