/*
 * Event carrying a mutable Double chip value that is set at construction.
 */
package gameplay.casinomobile.events

class EventSelectedChip(var chip: Double): Event()
