package gameplay.casinomobile.domains.messages;

import java.math.BigDecimal;

/**
 * One bet already placed on the server: its bet type and amount, as listed in "currentbets".
 */
public class Bet {
    public String type;
    public BigDecimal betAmount;
}
