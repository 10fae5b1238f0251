/*
 * Event subclass that carries the name of a tracked event.
 */
package gameplay.casinomobile.events

class EventTracking(var eventName: String) : Event()
