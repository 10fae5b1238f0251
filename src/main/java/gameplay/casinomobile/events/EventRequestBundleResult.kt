/*
 * Event wrapping one History in a read-only property that is required at construction.
 */
package gameplay.casinomobile.events

import gameplay.casinomobile.domains.messages.History

class EventRequestBundleResult(val history: History): Event()
