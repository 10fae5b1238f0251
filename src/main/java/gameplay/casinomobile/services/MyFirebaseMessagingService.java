/*
 * Turns incoming Firebase Cloud Messaging messages into system notifications. onMessageReceived
 * takes the title and body from a message's notification payload and passes them to
 * sendNotification. sendNotification builds a notification that opens PagedSplashActivity when
 * tapped, creates the notification channel on Android 8.0 and later, and posts the notification
 * under one fixed ID. Any exception thrown along that path is caught and dropped inside
 * onMessageReceived.
 */
package gameplay.casinomobile.services;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.support.v4.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import gameplay.casinomobile.PagedSplashActivity;
import gameplay.casinomobile.R;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    private static final String TAG = "ABCD";

    @Override
    public void onNewToken(String token) {

    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        try {
            // Messages where getNotification() returns null post nothing.
            if (remoteMessage != null && remoteMessage.getNotification() != null) {
                // The title and body may each be null; they are passed on unchanged.
                String title = remoteMessage.getNotification().getTitle();
                String msg = remoteMessage.getNotification().getBody();
                sendNotification(title, msg);
            }
        }catch (Exception ignore) {
        }
    }

    /**
     * Create and show a simple notification containing the received FCM message.
     */
    private void sendNotification(String title, String messageBody) {
        Intent intent = new Intent(this, PagedSplashActivity.class);
        // If PagedSplashActivity is already in the task, the activities above it are cleared and
        // that instance is brought forward instead of a new one being stacked.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // FLAG_ONE_SHOT lets this pending intent be sent only once, so the tap launches the
        // activity a single time.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0 /* Request code */, intent,
                PendingIntent.FLAG_ONE_SHOT);

        // The builder and the channel created below use the same ID. On Android 8.0 and later, a
        // notification posted to a channel that does not exist is not shown.
        String channelId = getString(R.string.default_notification_channel_id);
        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        NotificationCompat.Builder notificationBuilder =
                new NotificationCompat.Builder(this, channelId)
                        .setSmallIcon(R.drawable.ic_launcher)
                        .setContentTitle(title)
                        .setContentText((CharSequence) messageBody)
                        .setAutoCancel(true)
                        .setSound(defaultSoundUri)
                        .setContentIntent(pendingIntent);

        NotificationManager notificationManager =
                (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        // Since android Oreo notification channel is needed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Creating a channel with an ID that already exists keeps the existing channel, so
            // repeating this for every message does not add more channels.
            NotificationChannel channel = new NotificationChannel(channelId,
                    "Channel title",
                    NotificationManager.IMPORTANCE_DEFAULT);
            notificationManager.createNotificationChannel(channel);
        }

        // Posting with the same ID replaces any of this app's notifications still showing under
        // it, so only the latest message stays visible.
        notificationManager.notify(888 /* ID of notification */, notificationBuilder.build());
    }
}
