/*
 * Event carrying a mutable isVisible flag that must be given at construction.
 */
package gameplay.casinomobile.events

class EventBadgeUpdate(var isVisible: Boolean): Event()
