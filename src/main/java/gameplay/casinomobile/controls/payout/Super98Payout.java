/*
 * Supplies the Super 98 baccarat payouts as description and payout string-id pairs. getPayoutMap
 * returns two sections in order, the super hand bets followed by the Super 6 Plus bets, and builds
 * new lists on each call. getList returns only the super hand bets, with an extra terms row at the
 * end.
 */
package gameplay.casinomobile.controls.payout;

import android.annotation.SuppressLint;

import gameplay.casinomobile.R;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public class Super98Payout
{
    public static ArrayList<Payout> getList(){
        ArrayList<Payout> super98  = new ArrayList<>();
        super98.add(new Payout(R.string.super98_player, R.string.super98_player_superpayout));
        super98.add(new Payout(R.string.super98_banker, R.string.super98_banker_superpayout));
        super98.add(new Payout(R.string.super98_tie, R.string.super98_tie_superpayout));
        // Player and banker pairs share one payout string, as do the four natural 8 and natural 9
        // bets that follow.
        super98.add(new Payout(R.string.super98_p_pair, R.string.super98_pair_superpayout));
        super98.add(new Payout(R.string.super98_b_pair, R.string.super98_pair_superpayout));
        super98.add(new Payout(R.string.super98_p_natural8, R.string.super98_natural_superpayout));
        super98.add(new Payout(R.string.super98_p_natural9, R.string.super98_natural_superpayout));
        super98.add(new Payout(R.string.super98_b_natural8, R.string.super98_natural_superpayout));
        super98.add(new Payout(R.string.super98_b_natural9, R.string.super98_natural_superpayout));
        // A payout of -1 gives a row with no payout text; the popup's adapter hides the limit view
        // for it.
        super98.add(new Payout(R.string.super98_term, -1));
        return super98;
    }

    @SuppressLint("UseSparseArrays")
    public static LinkedHashMap<Integer, ArrayList<Payout>> getPayoutMap(){
        LinkedHashMap<Integer, ArrayList<Payout>> payouts = new LinkedHashMap<>();
        ArrayList<Payout> super98  = new ArrayList<>();
        super98.add(new Payout(R.string.super98_player, R.string.super98_player_superpayout));
        super98.add(new Payout(R.string.super98_banker , R.string.super98_banker_superpayout));
        super98.add(new Payout(R.string.super98_tie, R.string.super98_tie_superpayout));
        super98.add(new Payout(R.string.super98_p_pair, R.string.super98_pair_superpayout));
        super98.add(new Payout(R.string.super98_b_pair, R.string.super98_pair_superpayout));
        super98.add(new Payout(R.string.super98_p_natural8, R.string.super98_natural_superpayout));
        super98.add(new Payout(R.string.super98_p_natural9, R.string.super98_natural_superpayout));
        super98.add(new Payout(R.string.super98_b_natural8, R.string.super98_natural_superpayout));
        super98.add(new Payout(R.string.super98_b_natural9, R.string.super98_natural_superpayout));

        // The same two entries that Super6PlusPayout builds, created separately here, so changing
        // one class leaves the other as it was.
        ArrayList<Payout> super6plus  = new ArrayList<>();
        super6plus.add(new Payout(R.string.super98_super6_banker_2, R.string.super98_super6_banker_2_payout));
        super6plus.add(new Payout(R.string.super98_super6_banker_3, R.string.super98_super6_banker_3_payout));

        // The super hand section is put first, so it appears above Super 6 Plus.
        payouts.put(R.string.super98_payout_super_hand , super98);
        payouts.put(R.string.super98_payout_super6_plus , super6plus);
        return payouts;
    }
}
