/*
 * Event carrying a mutable integer pos that is supplied at construction.
 */
package gameplay.casinomobile.events

class EventOpenCard(var pos: Int): Event()
