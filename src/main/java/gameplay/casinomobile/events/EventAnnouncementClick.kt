/*
 * Event subtype with no fields, so only its class tells it apart.
 */
package gameplay.casinomobile.events

class EventAnnouncementClick: Event()
