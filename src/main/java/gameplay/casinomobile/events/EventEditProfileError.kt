/*
 * Event carrying a mutable integer error value that must be given at construction.
 */
package gameplay.casinomobile.events

class EventEditProfileError(var error: Int): Event()
