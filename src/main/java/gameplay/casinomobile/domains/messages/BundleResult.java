/*
 * Public-field record that carries a type and numeric code, result text, bet and return amounts as
 * BigDecimal, and three card strings.
 */
package gameplay.casinomobile.domains.messages;

import java.math.BigDecimal;

public class BundleResult {

    public String type;
    public int code;

    public String result;

    public BigDecimal betAmount;

    public BigDecimal returnAmount;

    public String cards;

    public String allCards;

    public String firstTwoCards;

}
