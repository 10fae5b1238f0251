/*
 * Event carrying a mutable integer tableId that is supplied when created.
 */
package gameplay.casinomobile.events

class EventTableSelected(var tableId: Int): Event()
