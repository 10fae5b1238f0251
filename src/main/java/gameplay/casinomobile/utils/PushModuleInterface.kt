/*
 * Declares the operations a push module must provide: setup, listening for pushes, crash
 * reporting, posting and timing user events, subscribing and registering for notifications,
 * scheduling notification dismissal and syncing notification settings, with most calls taking a
 * Context.
 */
package gameplay.casinomobile.utils

import android.app.PendingIntent
import android.content.Context
import android.content.Intent

interface PushModuleInterface {

    /**
     * Implementations inherit these defaults and cannot redeclare them; because the vararg follows
     * defaulted parameters, a Kotlin caller who wants the defaults must pass classes by name.
     */
    fun init(context: Context, appId: String? = null, sdkVersion: String =  "2.7.9", vararg classes: Class<*>)

    fun startListening(context: Context)

    fun forceCrash()

    fun logCrash(context: Context, msg: String)

    fun postClickEventActivity(context: Context, message: String)

    fun postVisibilityEventActivity(context: Context, message: String, visible: Boolean)

    fun postScreenEventActivity(context: Context, message: String, backTransition: Boolean)

    fun subscribe(context: Context, identity: String, userId: String, urbanAirshipChannelId: String, platform: String, language: String, timeZoneOffset: String, sdkVersion: String)

    fun registerNotificationEvent(context: Context, privateKey: String, userId: String)

    fun setNotificationDismissalSchedule(context: Context, timeInMillis: Long, action: String, package_name: Int)

    fun getAlarmRestarterPendingIntent(context: Context): PendingIntent

    fun getRegisterNotificationIntent(context: Context, privateKey: String, userId: String): Intent

    fun syncNotificationSettingsDown(context: Context)

    fun syncNotificationSettingsUp(context: Context)

    fun startTimingEventActivity(context: Context, description: String)

    fun endTimingEventActivity(context: Context, description: String)
}
