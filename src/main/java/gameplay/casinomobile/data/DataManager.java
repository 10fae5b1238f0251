/*
 * Extracts the notification from an announcement response. It falls back to a new empty
 * Notification when the response has no data or no notification, so this method never returns
 * null.
 */
package gameplay.casinomobile.data;

import gameplay.casinomobile.data.model.AnnouncementResponse;
import gameplay.casinomobile.data.model.AnnouncementResponseData;
import gameplay.casinomobile.data.model.Notification;

public class DataManager {

    private static String TAG = "DataManager";

    public static Notification getNotification(AnnouncementResponse announcementResponse) {
        Notification notification = new Notification();
        AnnouncementResponseData data = announcementResponse.data;
        if (data != null && data.notification != null) {
            notification = data.notification;
        }
        return notification;
    }
}
