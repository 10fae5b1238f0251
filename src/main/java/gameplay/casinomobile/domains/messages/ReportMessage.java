package gameplay.casinomobile.domains.messages;

import java.math.BigDecimal;

/**
 * Plain data holder for the bet statistics reports; either amount stays null when absent.
 */
public class ReportMessage {
    public BigDecimal betAmount;
    public BigDecimal returnAmount;
}
