/*
 * Event wrapping a read-only reference to an array of History entries.
 */
package gameplay.casinomobile.events

import gameplay.casinomobile.domains.messages.History

class EventListBetHistories(val histories: Array<History>): Event()
