/*
 * Event with an optional view, hint text and icon-hint mapping list, all null by default.
 */
package gameplay.casinomobile.events

import android.view.View
import gameplay.casinomobile.controls.payout.HintPopup

class EventShowHint(
    var view: View? = null,
    var hintText: String? = null
) : Event() {

    var mapping: List<HintPopup.IconHintMapping>? = null


    /**
     * Returns the Event type, so further chained calls can reach only addLabel.
     */
    fun addMapping(mapping: List<HintPopup.IconHintMapping>): Event {
        this.mapping = mapping
        return this
    }
}
