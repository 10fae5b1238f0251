/*
 * One payment option with its id and allowed min and max amount; ResponseParser sets name and
 * description only for the two constant ids.
 */
package gameplay.casinomobile.net.memberSystem;

import java.math.BigDecimal;

public class PayGroup {

    public static final String PAYMENT_WECHAT = "120262";
    public static final String PAYMENT_APIPAY = "120263";

    public String id;
    public BigDecimal min;
    public BigDecimal max;

    public String name;
    public String description;

    public PayGroup(String id, BigDecimal min, BigDecimal max) {
        this.id = id;
        this.min = min;
        this.max = max;
    }
}
