/*
 * Callbacks through which the save-slot view asks its host to place or save bets.
 */
package gameplay.casinomobile.controls.rouletteSaveBet;

import java.math.BigDecimal;
import java.util.Hashtable;

public interface RouletteSaveBetListener {
    void onRequestBetFollowSaved(Hashtable<String, BigDecimal> bets);

    void onRequestSaveCurrentBet(int pos);
}
