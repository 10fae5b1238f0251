/*
 * Empty marker event that takes no constructor arguments.
 */
package gameplay.casinomobile.events

class EventTableLiveHostOfflineSelected : Event()
