/*
 * Base event with a mutable label, empty by default; addLabel sets it and returns the same
 * instance for chaining.
 */
package gameplay.casinomobile.events

open class Event {
    var label: String = ""

    fun addLabel(label: String): Event {
        this.label = label
        return this
    }

}
