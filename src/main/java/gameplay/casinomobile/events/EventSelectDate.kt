/*
 * Event holding a read-only DateField plus optional minDate and maxDate Longs that default to
 * null.
 */
package gameplay.casinomobile.events

import gameplay.casinomobile.controls.textfields.DateField

class EventSelectDate (
    val dateField: DateField,
    var minDate: Long? = null,
    var maxDate: Long? = null
): Event()
