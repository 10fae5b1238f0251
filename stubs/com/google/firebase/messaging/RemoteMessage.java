// Stand-in for Firebase Cloud Messaging's RemoteMessage (com.google.firebase:firebase-messaging):
// the served versions (20.0.1 and later) need AndroidX, whose versionedparcelable clashes with the
// support library 28 this app uses. A message is the extras it was delivered with; it has a
// notification when they hold a "title" or a "body".
package com.google.firebase.messaging;

import android.os.Bundle;

public class RemoteMessage {
    private final Bundle mData;

    public RemoteMessage(Bundle data) {
        mData = data;
    }

    public Notification getNotification() {
        if (mData.containsKey("title") || mData.containsKey("body")) {
            return new Notification(mData.getString("title"), mData.getString("body"));
        }
        return null;
    }

    public static class Notification {
        private final String mTitle;
        private final String mBody;

        Notification(String title, String body) {
            mTitle = title;
            mBody = body;
        }

        public String getTitle() {
            return mTitle;
        }

        public String getBody() {
            return mBody;
        }
    }
}
