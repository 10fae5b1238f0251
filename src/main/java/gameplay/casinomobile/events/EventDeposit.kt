/*
 * Event bundling a payment method string, a BigDecimal amount and a PayGroup, with all three
 * required and mutable.
 */
package gameplay.casinomobile.events

import gameplay.casinomobile.net.memberSystem.PayGroup
import java.math.BigDecimal

class EventDeposit(
    var paymentMethod: String,
    var amount: BigDecimal,
    var payGroup: PayGroup
) : Event()
