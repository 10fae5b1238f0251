/*
 * Event with optional providerId and gameId strings, both of which default to null.
 */
package gameplay.casinomobile.events

class EventOpenSlotGame(
    var providerId: String? = null,
    var gameId: String? = null
    ): Event()
