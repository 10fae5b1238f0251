/*
 * Event carrying startTime, endTime and page, all mutable and all required.
 */
package gameplay.casinomobile.events

class EventSearchHistory (
    var startTime: Long,
    var endTime: Long,
    var page: Int
) : Event()
