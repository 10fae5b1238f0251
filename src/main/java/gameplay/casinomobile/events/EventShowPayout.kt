package gameplay.casinomobile.events

import android.view.View

/**
 * The view the payout popup points at; a null view asks receivers to close the popup.
 */
class EventShowPayout(val view: View?) : Event()
