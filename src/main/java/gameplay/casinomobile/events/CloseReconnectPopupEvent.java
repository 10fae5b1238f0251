/*
 * Field-less marker type whose class identity is its only content, here used to close the
 * reconnect popup.
 */
package gameplay.casinomobile.events;

public class CloseReconnectPopupEvent {

    public CloseReconnectPopupEvent() {}

}
