/*
 * Empty marker event that is built with no arguments.
 */
package gameplay.casinomobile.events

class EventOpenMenu: Event()
