/*
 * Event with a Long limit ID and an Int table ID, plus sameTable, which defaults to false.
 */
package gameplay.casinomobile.events

class EventLimitSelected(
    val limitID: Long,
    val tableID: Int,
    val sameTable: Boolean = false): Event()
