package gameplay.casinomobile.domains.messages;

import java.util.ArrayList;

/**
 * Plain data holder for "currentbets": the bets the player already has on the table.
 */
public class CurrentBets {
    public int table;
    public ArrayList<Bet> value;
}
