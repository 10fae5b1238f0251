/*
 * Event subclass that carries a single mutable string payload.
 */
package gameplay.casinomobile.events

class EventTextMessage(var payload: String) : Event()
