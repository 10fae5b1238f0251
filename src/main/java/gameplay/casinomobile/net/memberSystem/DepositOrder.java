/*
 * Holds a deposit order from the deposit endpoint; the three ids are fixed at construction, while
 * amount and paymentMethod are filled in later.
 */
package gameplay.casinomobile.net.memberSystem;

import java.math.BigDecimal;

public class DepositOrder {

    public final String orderId;
    public final String userCode;
    public final String compKey;
    public BigDecimal amount;
    public String paymentMethod;

    public DepositOrder(String orderId, String userCode, String compCode) {
        this.orderId = orderId;
        this.userCode = userCode;
        this.compKey = compCode;
    }
}
