/*
 * Event with a read-only uri string and optional Android Bundle args, which are null by default.
 */
package gameplay.casinomobile.events

import android.os.Bundle

class EventRoute(val uri: String, var args: Bundle? = null) : Event()
