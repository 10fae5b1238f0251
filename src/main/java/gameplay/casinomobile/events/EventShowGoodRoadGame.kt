/*
 * Event carrying a mutable integer tableId that must be given at construction.
 */
package gameplay.casinomobile.events

class EventShowGoodRoadGame(var tableId: Int) : Event()
