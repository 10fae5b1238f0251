/*
 * Uses the message's hashCode as the ID, so identical messages share one ID.
 */
package gameplay.casinomobile.utils;

public class PushNotifUtils {

    public static int extractNotificationID(String message){
        int notifyID = message.hashCode();
        return notifyID;
    }
}
