/*
 * Event carrying a mutable integer avatarId that is supplied at construction.
 */
package gameplay.casinomobile.events

class EventEditAvatarSuccess(var avatarId: Int): Event()
