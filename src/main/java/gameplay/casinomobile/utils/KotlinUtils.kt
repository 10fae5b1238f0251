package gameplay.casinomobile.utils

import android.text.Spannable
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView

/**
 * Set click handler to span in the receiver textview
 * @param string Text for textView with specified span. Use {} for define sub-string for span
 * @param linkClicked click functor
 * @param updateDrawState sets style of link text
 */
fun TextView.customizeSpannable(string: String, linkClicked: (View) -> Unit, updateDrawState: (TextPaint) -> Unit) {
    // The text must hold one "{" before a "}", otherwise substring throws. For "Tap {here} now"
    // this is "here".
    val tmpStr = string.substring(string.indexOf("{") + 1, string.indexOf("}"))
    val replacedTitle = string.replace("{", "").replace("}", "")
    // The span starts at the first occurrence of that text, e.g. 4 in "Tap here now".
    val start = replacedTitle.indexOf(tmpStr)
    // end is inclusive; setSpan gets end + 1 as its exclusive bound.
    val end = start + tmpStr.length - 1

    // Without LinkMovementMethod the ClickableSpan never receives taps.
    movementMethod = LinkMovementMethod.getInstance()
    // The SPANNABLE buffer type lets text be cast to Spannable below.
    setText(replacedTitle, TextView.BufferType.SPANNABLE)
    val spannableString = text as Spannable
    spannableString.setSpan(object : ClickableSpan() {
        override fun onClick(widget: View) {
            linkClicked(widget)
        }

        override fun updateDrawState(ds: TextPaint) {
            updateDrawState(ds)
        }
    }, start, end + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
}
