/*
 * Carries no data beyond the inherited label, so its type is the whole message.
 */
package gameplay.casinomobile.events

class EventAnnouncementClose: Event()
