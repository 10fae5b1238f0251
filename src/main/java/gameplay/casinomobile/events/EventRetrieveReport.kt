/*
 * Event carrying mutable startTime and endTime Longs, with no ordering between them enforced here.
 */
package gameplay.casinomobile.events

class EventRetrieveReport(
    var startTime: Long,
    var endTime: Long
    ): Event()
