/*
 * Declares the analytics calls the app makes: one init taking a context and user, then named event
 * reports, two of which also take a Boolean view flag.
 */
package gameplay.casinomobile.analytics;

import android.content.Context;

import gameplay.casinomobile.domains.User;

public interface AnalyticsInterface {
    void endTimingEventActivity(String name);
    void init(Context context, User user);
    void postClickEventActivity(String name);
    void postDragEventActivity(String name);
    void postScreenEventActivity(String name, Boolean view);
    void postTrackingEventActivity(String name);
    void postVisibilityEventActivity(String name, Boolean view);
    void startTimingEventActivity(String name);
}
