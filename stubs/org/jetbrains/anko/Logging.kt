// Stand-in for Anko's logging (org.jetbrains.anko:anko-commons): not served on Maven Central.
// Debug messages go to android.util.Log under the class's tag, when that tag is loggable at DEBUG.
package org.jetbrains.anko

import android.util.Log

interface AnkoLogger {
    /** The simple class name, cut to the 23 characters a log tag may have. */
    val loggerTag: String
        get() = javaClass.simpleName.take(23)
}

fun AnkoLogger.debug(message: Any?) {
    if (Log.isLoggable(loggerTag, Log.DEBUG)) {
        Log.d(loggerTag, message?.toString() ?: "null")
    }
}

/** The message is built only when it will be logged. */
inline fun AnkoLogger.debug(message: () -> Any?) {
    if (Log.isLoggable(loggerTag, Log.DEBUG)) {
        Log.d(loggerTag, message()?.toString() ?: "null")
    }
}
