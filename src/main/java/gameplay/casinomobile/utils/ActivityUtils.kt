package gameplay.casinomobile.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.support.v4.app.TaskStackBuilder
import android.util.DisplayMetrics
import android.graphics.Point
import gameplay.casinomobile.LoginActivity
import gameplay.casinomobile.WebActivity
import gameplay.casinomobile.login.RegistrationActivity
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.IOException
import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import org.jetbrains.anko.browse
import org.jetbrains.anko.intentFor

/**
 * The three open-in-webview helpers pass the same three WebActivity extras, so whichever screen
 * they start reads url, app bar and cookie settings under one set of keys.
 */
object ActivityUtils {

    //TODO unify open X functions
    /**
     * Open browser in our webview
     * @param activity: The activity where result from this browser will be delivered
     */
    @JvmStatic
    fun openInternalBrowser(activity: Activity, url: String, requestCode: Int, clearCookies: Boolean, hideActionBar: Boolean = false) {
        val intent = activity.intentFor<WebActivity>(
                WebActivity.EXTRA_URL to url,
                WebActivity.EXTRA_APPBAR_VISIBILITY to hideActionBar,
                WebActivity.EXTRA_CLEAR_COOKIES to clearCookies)
        // The result comes back to activity.onActivityResult tagged with requestCode.
        activity.startActivityForResult(intent, requestCode)
    }

    /**
     * Open registration page in our webview
     * @param activity: The activity where result from this browser will be delivered
     */
    @JvmStatic
    fun openRegistration(activity: Activity, url: String, requestCode: Int, clearCookies: Boolean, hideActionBar: Boolean = false) {
        // RegistrationActivity is sent the WebActivity extra keys, so it must read them under
        // those names.
        val intent = activity.intentFor<RegistrationActivity>(
                WebActivity.EXTRA_URL to url,
                WebActivity.EXTRA_APPBAR_VISIBILITY to hideActionBar,
                WebActivity.EXTRA_CLEAR_COOKIES to clearCookies)
        activity.startActivityForResult(intent, requestCode)
    }

    /**
     * Open browser in our webview
     * @param activity: The activity where result from this browser will be delivered
     */
    @JvmStatic
    fun openForgotPassword(activity: Activity, url: String, requestCode: Int, clearCookies: Boolean, hideActionBar: Boolean = false) {
        val intent = activity.intentFor<WebActivity>(
                WebActivity.EXTRA_URL to url,
                WebActivity.EXTRA_APPBAR_VISIBILITY to hideActionBar,
                WebActivity.EXTRA_CLEAR_COOKIES to clearCookies)
        activity.startActivityForResult(intent, requestCode)
    }

    /**
     * Open browser in Android browser
     * @param activity
     */
    @JvmStatic
    fun openExternalBrowser(activity: Activity, url: String) {
        // false leaves out the new-task flag, so the browser opens in the caller's task.
        activity.browse(url, false)
    }

    @JvmStatic
    fun openLoginPage(context: Context) {
        val intent = context.intentFor<LoginActivity>()
        context.startActivity(intent)
        // Only an Activity can be finished; a caller passing a plain Context is left as it is.
        if (context is Activity) {
            context.finish()
        }
    }

    /**
     * Read data from internal storage
     * @param context Of the requesting entity
     * @param filename To read
     *
     * @returns Whatever object it's written in the file
     */
    @JvmStatic
    @Throws(IOException::class, FileNotFoundException::class, ClassNotFoundException::class)
    fun readObjectFromInternalStorage(context: Context, filename: String): Any {
        val fileInputStream: FileInputStream = context.openFileInput(filename)
        return fileInputStream.use {
            val objectInputStream = ObjectInputStream(fileInputStream)
            // Throws FileNotFoundException when no file by that name exists; the caller must cast the
            // result to the type that was written.
            val pets: Any = objectInputStream.readObject()
            pets
        }
    }

    /**
     * Writes any object to file in internal storage
     * @attention
     * - The object must be Serializable
     * @param Context of the requesting activity
     * @param filename to write
     * @param The object to write
     */
    @JvmStatic
    @Throws(IOException::class)
    fun writeObjectInInternalStorage(context: Context, filename: String, `object`: Any) {
        //Save objects
        val fileOutputStream = context.openFileOutput(filename, 0)
        // Mode 0 is private to the app and replaces any earlier file of the same name.
        fileOutputStream.use {
            val objectOutputStream = ObjectOutputStream(fileOutputStream)
            objectOutputStream.writeObject(`object`)
            // The object stream is closed first so its buffer is flushed into the file stream.
            objectOutputStream.close()
            fileOutputStream.close()
        }
    }

    /**
     * Builds a back-stack to provide a default parent activity after a jump from external sources
     * @attention TaskStackBuilder is only used for Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN
     * @note Built-in function is used instead of Anko's
     * @param activity: The activity where to start back navigation after destination back jump
     * @param intent: The first Intent to launch once the stack is available
     */
    fun createBackStack(activity: Activity, intent: Intent) {
        // On API 16 and up the calling activity is not finished; only the older path finishes it,
        // so back does not return to it there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            TaskStackBuilder.create(activity).addNextIntent(intent).startActivities()
        } else {
            activity.startActivity(intent)
            activity.finish()
        }
    }
    /**
     * Calculates Gridview spanCount dynamically depending on screen width and expected columnWidthDp
     * @param columnWidthDp the width of the columns in DP
     */
    fun getSpanCount(activity: Activity, columnWidthDp : Int): Int {
        val displayMetrics: DisplayMetrics = Configuration.appContext.resources.displayMetrics
        // Column width in pixels, e.g. 120 dp at density 3.0 is 360 px.
        val dpWidth: Float = columnWidthDp * displayMetrics.density

        // Getting width & height of the display
        val point: Point = Point()
        activity.windowManager.defaultDisplay.getSize(point)

        // Truncates toward zero: a 1080 px wide screen with 360 px columns gives 3, a 1000 px
        // screen gives 2, and a screen narrower than one column gives 0.
        return (point.x / dpWidth).toInt()
    }

}
