/*
 * Event wrapping a single ReportMessage in a read-only property.
 */
package gameplay.casinomobile.events

import gameplay.casinomobile.domains.messages.ReportMessage

class EventLiveBetStats(val reportMessage: ReportMessage): Event()
