/*
 * Event carrying an optional integer status that defaults to null when omitted.
 */
package gameplay.casinomobile.events

class EventAssetDownload(var status: Int? = null): Event()
