/*
 * Event wrapping one ReportMessage in a read-only property that is required at construction.
 */
package gameplay.casinomobile.events

import gameplay.casinomobile.domains.messages.ReportMessage

class EventMinibetStats(val reportMessage: ReportMessage): Event()
