// A stand-in for the Kotlin Android Extensions synthetic properties of layout activity_web (no
// compiler plugin provides them here): each looks its view up by id in the activity's content view.
// toolbar and webview may be null, as the callers cast them; appbar is read directly.
package kotlinx.android.synthetic.main.activity_web

import android.app.Activity
import android.view.View
import gameplay.casinomobile.R

val Activity.toolbar: View? get() = findViewById<View>(R.id.toolbar)

val Activity.webview: View? get() = findViewById<View>(R.id.webview)

val Activity.appbar: View get() = findViewById<View>(R.id.appbar)
