/*
 * Event carrying a read-only URL string and a read-only showDialog flag, both required.
 */
package gameplay.casinomobile.events

class EventDownload (
    val url: String,
    val showDialog: Boolean)
: Event()
