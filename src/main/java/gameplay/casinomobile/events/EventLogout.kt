/*
 * Event with a mutable clearPassword flag that defaults to false when omitted.
 */
package gameplay.casinomobile.events

class EventLogout(var clearPassword : Boolean = false): Event()
