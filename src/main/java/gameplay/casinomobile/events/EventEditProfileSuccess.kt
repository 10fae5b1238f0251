/*
 * Event carrying a customNickname string that stays mutable after construction.
 */
package gameplay.casinomobile.events

class EventEditProfileSuccess(var customNickname: String): Event()
