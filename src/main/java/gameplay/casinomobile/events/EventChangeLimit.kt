/*
 * Event pairing a read-only integer table ID with a read-only Limit.
 */
package gameplay.casinomobile.events

import gameplay.casinomobile.domains.Limit

class EventChangeLimit(val tableID: Int, val limit: Limit) : Event()
