/*
 * Event carrying a read-only lobbyId string that is required at construction.
 */
package gameplay.casinomobile.events

class EventSelectLobby(val lobbyId: String): Event()
