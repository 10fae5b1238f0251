package gameplay.casinomobile.domains.messages;

import java.math.BigDecimal;

/**
 * Plain data holder for "reward": what the round paid back and what was bet on it.
 */
public class RewardMessage {
    public int table;
    public BigDecimal reward;
    public BigDecimal bet;
}
