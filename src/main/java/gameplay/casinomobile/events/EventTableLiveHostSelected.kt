/*
 * Event carrying a mutable integer tableId that is required at construction.
 */
package gameplay.casinomobile.events

class EventTableLiveHostSelected(var tableId: Int) : Event()
