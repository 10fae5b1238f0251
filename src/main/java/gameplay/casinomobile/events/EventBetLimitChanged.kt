/*
 * Event holding a mutable GameInfo reference that is required at construction.
 */
package gameplay.casinomobile.events

import gameplay.casinomobile.domains.GameInfo

class EventBetLimitChanged(var gameInfo: GameInfo) : Event()
