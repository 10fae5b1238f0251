/*
 * Event wrapping a read-only reference to an array of BundleResult entries.
 */
package gameplay.casinomobile.events

import gameplay.casinomobile.domains.messages.BundleResult

class EventListBundleResult(val results: Array<BundleResult>): Event()
