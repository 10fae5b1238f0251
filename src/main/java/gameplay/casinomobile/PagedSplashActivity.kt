/*
 * Drives app start-up: it decrypts and applies the bundled configuration, then probes download
 * roots, applies remote hotfix settings and fetches version info. Each stage tries hosts in list
 * order through its own AsyncTask, whose onPostExecute either advances a shared index and retries
 * or moves to the next stage, with results written to static Configuration fields. After the
 * version step it offers an upgrade, which downloads and installs an APK, or waits out a minimum
 * splash time and opens LoginActivity. Pausing cancels tasks and dialogs; each resume restarts the
 * sequence.
 */
package gameplay.casinomobile

import android.Manifest
import android.app.AlertDialog
import android.app.ProgressDialog
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.media.AudioManager
import android.net.NetworkInfo
import android.net.Uri
import android.os.AsyncTask
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.support.v4.app.ActivityCompat
import android.support.v4.content.ContextCompat
import android.support.v4.content.FileProvider
import android.support.v4.view.ViewPager
import android.text.TextUtils
import android.util.Base64
import android.util.DisplayMetrics
import android.view.View
import android.widget.TextView

import com.microsoft.azure.mobile.MobileCenter
import com.microsoft.azure.mobile.analytics.Analytics
import com.microsoft.azure.mobile.crashes.Crashes
import com.squareup.otto.Bus
import com.squareup.picasso.Callback
import com.squareup.picasso.Picasso

import gameplay.casinomobile.controls.UpgradeDialog
import gameplay.casinomobile.controls.media.SoundManager
import gameplay.casinomobile.core.BaseActivity
import gameplay.casinomobile.core.CasinoApplication
import gameplay.casinomobile.data.config.SlotsConfiguration
import gameplay.casinomobile.data.local.SharedPrefs
import gameplay.casinomobile.domains.User
import gameplay.casinomobile.domains.VersionInfo
import gameplay.casinomobile.ui.adapter.SplashPagerAdapter
import gameplay.casinomobile.utils.AccountsUtils
import gameplay.casinomobile.utils.ActivityUtils
import gameplay.casinomobile.utils.Configuration
import gameplay.casinomobile.utils.Crypto
import gameplay.casinomobile.utils.FileManager

import java.io.ByteArrayInputStream
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream
import java.util.Properties

import javax.inject.Inject

import okhttp3.OkHttpClient
import okhttp3.Request

import org.codehaus.jackson.JsonNode
import org.codehaus.jackson.map.DeserializationConfig
import org.codehaus.jackson.map.ObjectMapper

class PagedSplashActivity : BaseActivity() {

    /**
     * Version-check failure dialog; closeAlertDialog dismisses and clears it before a new one is
     * built.
     */
    internal var alertDialog: AlertDialog? = null
    /**
     * Upgrade prompt fragment, dismissed and dropped in onPause only when it is visible.
     */
    internal var upgradeDialog: UpgradeDialog? = null
    /**
     * Error dialog whose OK button finishes the activity; always replaced through showErrorDialog.
     */
    internal var errorDialog: AlertDialog? = null
    /**
     * Cached by displayVersionName; CheckVersionTask reloads it if still null before comparing
     * version codes.
     */
    internal var packageInfo: PackageInfo? = null

    @Inject
    lateinit var mBus: Bus
    /**
     * Injected through the inject adapter; it serves the probe, hotfix and version requests, while
     * DownloadTask builds its own client.
     */
    @Inject
    lateinit var client: OkHttpClient
    /**
     * One task of each kind is kept: starting a new one cancels the previous one, and onPause
     * cancels all four.
     */
    private var downloadTask: DownloadTask? = null
    private var checkVersionTask: CheckVersionTask? = null
    private var checkHotFixTask: CheckHotFixTask? = null
    private var checkDownloadDomainTask: CheckDownloadDomainTask? = null

    /**
     * Position in RESOURCES_ROOT_LIST, shared by the hotfix and version stages and reset to 0
     * whenever a stage or hotfix file changes.
     */
    internal var urlIndex = 0
    /**
     * Position in DOWNLOAD_ROOT_LIST, advanced after each failed probe.
     */
    internal var downloadUrlIndex = 0
    /**
     * Position in HOTFIX_LIST; each file is tried against the resource roots in order before
     * moving on.
     */
    internal var hotFixFileIndex = 0

    /**
     * Each URL is written just before its task starts and read in that task's doInBackground, so
     * it must be set before execute is called.
     */
    internal var configUrl = ""
    internal var downloadUrl = ""
    internal var hotfixUrl = ""
    /**
     * Set only through networkAvailable and networkDisable; gotoLoginActivity refuses to continue
     * while it is false.
     */
    internal var isNetworkAvailable: Boolean = false
    /**
     * Set true only after a version file parses; proceedWithVersionCheck dereferences it with !!,
     * so it must stay non-null.
     */
    internal var versionChecked: Boolean? = false
    /**
     * orientation, size and lang together select which splash image URLs apply.
     */
    private var orientation = ""
    private var size = ""
    private var lang = ""
    /**
     * Start of the minimum splash interval that toLogin measures against; reset on each resume.
     */
    internal var timerStart: Long = 0

    private var splashHandler = Handler()
    /**
     * Guards versionCheckRunnable: cleared wherever pending callbacks are removed, set again when
     * toLogin posts one.
     */
    private var executeRunnable = true

    private val versionCheckRunnable = Runnable {
        if (executeRunnable) {
            proceedWithVersionCheck()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_paged_splash)

        timerStart = System.currentTimeMillis()
        // Splash URLs are matched by the tokens PORT and LAND; any non-portrait value counts as
        // landscape here.
        orientation = if (resources.configuration.orientation == android.content.res.Configuration.ORIENTATION_PORTRAIT)
            "PORT"
        else
            "LAND"
        lang = CasinoApplication.getInstance().resources.getString(R.string.language)
        size = getSize()

        MobileCenter.start(application, Configuration.ANALYTICS_UNIQUE_KEY, Analytics::class.java,
                Crashes::class.java)

        // FileManager must be ready before loadConfigs reads config.properties through it on
        // resume.
        FileManager.initialize(this)
        SoundManager.initialize(this.applicationContext, mBus)

        // Audio Stream Settings
        setVolumeControlStream(AudioManager.STREAM_MUSIC)

        displayVersionName()

        Configuration.isAppInBackground = false

        // Only this operator sets up the splash pager at creation, while onConfigurationChanged
        // calls setupSplashImage for every operator.
        if (Configuration.OPERATOR == "W88") {
            setupSplashImage()
        }
    }

    override fun onResume() {
        super.onResume()

        Configuration.isAppInBackground = false

        // Drops any delayed login hand-off left from before a pause, so the sequence restarts from
        // startCheck with a fresh timer.
        splashHandler.removeCallbacks(versionCheckRunnable)
        executeRunnable = false
        timerStart = System.currentTimeMillis()

        startCheck()
    }

    private fun startCheck() {
        // An update in progress only re-shows the progress dialog; a message stored while in the
        // background is shown instead of rerunning the checks; otherwise the full sequence starts.
        if (Configuration.isAppUpdating) {
            Configuration.errorMessage = null
            showProgressDialog()
        } else if (Configuration.errorMessage != null) {
            showErrorDialog(Configuration.errorMessage)
        } else {
            loadConfigs()
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        when (requestCode) {

            // The download-domain probe starts whether the permission was granted or denied.
            PERMISSIONS_REQUEST_WRITE_EXTERNAL_STORAGE -> {
                checkDownloadDomain()
            }

            else -> {
            }
        }
    }

    override fun onPause() {
        super.onPause()

        // While this flag is true, showErrorDialog stores messages instead of showing them and
        // upgrade shows no prompt.
        Configuration.isAppInBackground = true

        closeAlertDialog()
        closeProgressDialog()
        closeErrorDialog()

        // Cancelled AsyncTasks skip onPostExecute, so the chain stops here until the next onResume
        // calls startCheck.
        checkDownloadDomainTask?.cancel(true)
        checkVersionTask?.cancel(true)
        downloadTask?.cancel(true)
        // Cleared alongside the download cancel, so startCheck on resume loads configs again
        // rather than showing the progress dialog.
        Configuration.isAppUpdating = false
        checkHotFixTask?.cancel(true)

        if (this.upgradeDialog != null) {
            if (upgradeDialog!!.isVisible) {
                upgradeDialog!!.dismiss()
                upgradeDialog = null
            }
        }

        splashHandler.removeCallbacks(versionCheckRunnable)
        executeRunnable = false
    }

    private fun checkDownloadDomain() {
        // Probes each download root in order for the version file; when every root fails, the
        // hotfix stage still runs with STATIC_DOWNLOAD_ROOT unchanged.
        if (downloadUrlIndex < Configuration.DOWNLOAD_ROOT_LIST.size) {
            // For the one special-cased operator the file name depends on whether AFFILIATE_ID is
            // set; every other operator uses the operator file.
            val staticVersionFileUrl: String? = when (Configuration.OPERATOR) {
                "W88" -> if (Configuration.AFFILIATE_ID != null) "android_affiliate_version.json" else "android_version.json"
                else -> "android_operator_version.json"
            }

            // Example shape: root + file name + "?r=<millis>&", so each probe URL differs.
            downloadUrl = Configuration.DOWNLOAD_ROOT_LIST[downloadUrlIndex] + staticVersionFileUrl + randomField

            try {
                if (checkDownloadDomainTask != null) {
                    checkDownloadDomainTask!!.cancel(true)
                }

                checkDownloadDomainTask = CheckDownloadDomainTask()
                checkDownloadDomainTask!!.execute()
            } catch (e: Exception) {
            }

        } else {
            // Resets both indexes so hotfix files are tried from the first file on the first
            // resource root.
            urlIndex = 0
            hotFixFileIndex = 0
            checkHotFixFile()
        }
    }

    private fun checkHotFixFile() {
        // Walks a grid of files by roots: for one file, roots are tried until one succeeds
        // (CheckHotFixTask then bumps the file index) or all fail (this branch bumps it); with 2
        // files and 3 roots at most 6 requests are made.
        if (hotFixFileIndex < Configuration.HOTFIX_LIST.size) {
            if (urlIndex < Configuration.RESOURCES_ROOT_LIST.size) {
                hotfixUrl = Configuration.RESOURCES_ROOT_LIST[urlIndex] + Configuration.HOTFIX_LIST[hotFixFileIndex] + randomField

                try {
                    if (checkHotFixTask != null) {
                        checkHotFixTask!!.cancel(true)
                    }

                    checkHotFixTask = CheckHotFixTask()
                    checkHotFixTask!!.execute()
                } catch (e: Exception) {
                }

            } else {
                urlIndex = 0
                hotFixFileIndex++
                checkHotFixFile()
            }

        } else {
            // urlIndex is reused by the version stage, so it restarts at the first root.
            urlIndex = 0
            checkVersionAndInitPushy()
        }
    }

    private fun checkVersionAndInitPushy() {
        // Tries each resource root for the version file; running out of roots goes to toLogin with
        // versionChecked still false, which later shows the version-check-failed dialog.
        if (urlIndex < Configuration.RESOURCES_ROOT_LIST.size) {
            val staticVersionFileUrl: String? = when (Configuration.OPERATOR) {
                "W88" -> if (Configuration.AFFILIATE_ID != null) "android_affiliate_version.json" else "android_version.json"
                else -> "android_operator_version.json"
            }
            configUrl = Configuration.RESOURCES_ROOT_LIST[urlIndex] + staticVersionFileUrl + randomField

            try {
                if (checkVersionTask != null) {
                    checkVersionTask!!.cancel(true)
                }

                checkVersionTask = CheckVersionTask()
                checkVersionTask!!.execute()
            } catch (e: Exception) {
            }

        } else {
            toLogin()
        }
    }

    private fun toLogin() {
        // Prefetches splash images and updates their cached flags each time the sequence reaches
        // this point.
        WarmUpCacheTask().execute()

        if (Configuration.getSplashMinDelay() > 0) {
            // Waits out the rest of the minimum splash time: with a 3000 ms minimum and 1200 ms
            // elapsed, the runnable is posted after 1800 ms.
            if (System.currentTimeMillis() - timerStart <= Configuration.getSplashMinDelay()) {
                splashHandler.postDelayed(versionCheckRunnable, Configuration.getSplashMinDelay() - (System.currentTimeMillis() - timerStart))

                // The runnable runs on this same main-thread handler, so it cannot fire before the
                // flag is set here.
                executeRunnable = true
            } else {
                proceedWithVersionCheck()
            }
        } else {
            proceedWithVersionCheck()
        }
    }

    private fun upgrade(versionInfo: VersionInfo) {
        // Skipped when backgrounded or finishing, which leaves the sequence idle until the next
        // resume restarts it.
        if (!Configuration.isAppInBackground && !isFinishing) {
            upgradeDialog = UpgradeDialog.newInstance(versionInfo, object : UpgradeDialog.Callback {
                // The upgrade button downloads the APK in-app; the cancel button instead opens the
                // external download page.
                override fun upgrade(dialog: DialogInterface, which: Int) {
                    progress(versionInfo)
                }

                override fun cancel(dialog: DialogInterface, which: Int) {
                    startDownload(versionInfo)
                }
            })

            upgradeDialog!!.show(supportFragmentManager, "upgrade_dialog")
        }
    }

    private fun gotoLoginActivity() {
        // Without network, shows the no-network error, whose OK finishes the activity, instead of
        // going on.
        if (!isNetworkAvailable) {
            CasinoApplication.appState = 0
            val msg = getString(R.string.no_network)
            showErrorDialog(msg)

            return
        }

        // Configuration.onLogin runs before LoginActivity starts; finish removes the splash from
        // the back stack.
        Configuration.onLogin()

        val intent = Intent(this, LoginActivity::class.java)
        startActivity(intent)
        finish()
    }

    override fun onConfigurationChanged(newConfig: android.content.res.Configuration) {
        super.onConfigurationChanged(newConfig)

        // Other orientation values keep the previous token.
        if (newConfig.orientation == android.content.res.Configuration.ORIENTATION_LANDSCAPE) {
            orientation = "LAND"
        } else if (newConfig.orientation == android.content.res.Configuration.ORIENTATION_PORTRAIT) {
            orientation = "PORT"
        }

        // Rebuilds the splash views so the new orientation token selects a different URL set.
        setupSplashImage()
    }

    private fun proceedWithVersionCheck() {
        // A successful version check goes straight to login; otherwise a non-cancelable dialog
        // reports the failure and its OK still continues to login.
        if (versionChecked!!) {
            gotoLoginActivity()
        } else {
            closeAlertDialog()

            if (!Configuration.isAppInBackground && !isFinishing) {
                alertDialog = AlertDialog.Builder(this)
                        .setMessage(getString(R.string.version_check_failed))
                        .setPositiveButton(getString(R.string.confirm_ok)) { dialog, which -> gotoLoginActivity() }
                        .setCancelable(false).show()
            }
        }
    }

    override fun networkAvailable(info: NetworkInfo) {
        isNetworkAvailable = true
    }

    override fun networkDisable() {
        isNetworkAvailable = false

        // A stored pending message takes priority over the generic no-network text.
        if (Configuration.errorMessage != null) {
            showErrorDialog(Configuration.errorMessage)
        } else {
            CasinoApplication.appState = 0
            val msg = getString(R.string.no_network)
            showErrorDialog(msg)
        }
    }

    override fun onBackPressed() {
        // Stops a pending delayed hand-off so login does not open after the user leaves.
        splashHandler.removeCallbacks(versionCheckRunnable)
        executeRunnable = false

        super.onBackPressed()
    }

    /**
     * Current time in milliseconds as a query suffix, appended after a file name so each request
     * URL is distinct.
     */
    private val randomField: String
        get() = "?r=" + System.currentTimeMillis().toString() + "&"

    // Size bucket based on the shorter screen side
    private fun getSize(): String {
        val metrics = DisplayMetrics()
        windowManager.defaultDisplay.getMetrics(metrics)

        var width = metrics.widthPixels
        var height = metrics.heightPixels

        if (width > height) {
            // Swaps without a temporary so width holds the shorter side: 1920x1080 gives width
            // 3000, then height 1920, then width 1080, which buckets as MEDIUM.
            width = width + height

            height = width - height
            width = width - height
        }

        // Thresholds on the shorter side: 1440 and up is LARGE, 1080 to 1439 MEDIUM, below 1080
        // SMALL.
        return if (width >= 1440) {
            "LARGE"
        } else if (width >= 1080) {
            "MEDIUM"
        } else {
            "SMALL"
        }
    }

    private fun setupSplashImage() {
        // The pager shows when a URL list was cached by an earlier warm-up, or when configured
        // URLs exist and each one for this size, language and orientation is marked fetched;
        // otherwise the default views stay.
        if (hasCachedSplashImage() || (isCustomSplashImageSet() && isCustomSplashImageCached())) {
            findViewById<View>(R.id.groupDefault).visibility = View.GONE

            val viewPager = findViewById<View>(R.id.viewpager) as ViewPager
            viewPager.visibility = View.VISIBLE
            // Keeps up to 3 pages on each side of the current page attached.
            viewPager.offscreenPageLimit = 3

            viewPager.adapter = SplashPagerAdapter(this,
                    getLocalizedSplashImagesFromConfigOrCache(size, lang, orientation))
        } else {
            findViewById<View>(R.id.groupDefault).visibility = View.VISIBLE
            findViewById<View>(R.id.viewpager).visibility = View.GONE
        }
    }

    private fun hasCachedSplashImage(): Boolean {
        return SharedPrefs.has(this, "splashUrls")
    }

    private fun isCustomSplashImageSet(): Boolean {
        return !TextUtils.isEmpty(Configuration.SPLASH_IMAGE_URLS)
    }

    private fun isCustomSplashImageCached(): Boolean {
        val urls = Configuration.getLocalizedSplashImageUrls(size, lang, orientation)
        // Any URL not yet marked true starts a warm-up and reports not cached; an empty list
        // counts as cached.
        for (imageUrl in urls) {
            if (!SharedPrefs.getBoolean(this, imageUrl)) {
                WarmUpCacheTask().execute()
                return false
            }
        }

        return true
    }

    private fun getLocalizedSplashImagesFromConfigOrCache(size: String, lang: String, orientation: String): Array<String> {
        // Configured URLs take precedence; the cached list holds every orientation, so it keeps
        // only URLs containing the current token, e.g. "a_PORT.jpg" stays in portrait while
        // "a_LAND.jpg" is dropped.
        if (isCustomSplashImageSet()) {
            return Configuration.getLocalizedSplashImageUrls(size, lang, orientation)
        } else {
            val urls = SharedPrefs.getStringArray(this, "splashUrls")
            return urls
                    .filter { it.contains(orientation) }
                    .map { it.trim() }
                    .toTypedArray()
        }
    }

    private fun restoreAccount(): User? {
        return AccountsUtils.restore(this)
    }

    private fun displayVersionName() {
        try {
            // Stores packageInfo for reuse by CheckVersionTask; a missing package only logs and
            // leaves the label unchanged.
            packageInfo = packageManager.getPackageInfo(packageName, 0)

            (findViewById<View>(R.id.version_name) as TextView).text = packageInfo!!.versionName
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }

    }

    /**
     * Streams the APK at params[0] into Configuration.temporaryFile, publishing (percent,
     * kilobytes) pairs, and returns the file path, or null on any failure.
     */
    inner class DownloadTask : AsyncTask<String, Pair<Int, Int>, String>() {

        override fun doInBackground(vararg params: String): String? {
            try {
                val client = OkHttpClient()

                var request: Request = Request.Builder().url(params[0]).header("User-Agent",
                        "Mozilla/5.0 (Android)").build()
                val response = client.newCall(request).execute()

                if (!response.isSuccessful) {
                    response.body()?.close()
                    return null
                }

                val isNe: InputStream? = response.body()!!.byteStream()
                var contentLength: Long = response.body()!!.contentLength()
                var total: Long = 0
                val buf = ByteArray(1024)
                var n: Int = 0
                // Without a usable Content-Length the divisor falls back to 10,000,000 bytes, so a
                // 2,000,000-byte file then reports 20 percent.
                if (contentLength <= 0) {
                    contentLength = 10000000
                }

                // No temporary file ends the task with null, which reports a download failure.
                val o = Configuration.temporaryFile(this@PagedSplashActivity) ?: return null

                val os = FileOutputStream(o)
                var progress: Int
                var kb: Int
                val `is`: InputStream? = isNe
                try {
                    // The lambda reads into buf and yields the count, so the loop ends when read
                    // returns -1 at end of stream.
                    while ({ n = `is`!!.read(buf);n }() != -1) {
                        total += n.toLong()
                        os.write(buf, 0, n)
                        // Example: 2,500,000 of 5,000,000 bytes gives progress 50 and kb 2500.
                        progress = (total.toDouble() / contentLength.toDouble() * 100.0).toInt()
                        kb = (total.toDouble() / 1000.0).toInt()
                        this.publishProgress(Pair(progress, kb))
                    }
                } finally {
                    // Both streams are closed even if a read or write throws.
                    os.close()
                    isNe!!.close()
                }

                return o.absolutePath
            } catch (e: Exception) {
                e.printStackTrace()
            }

            return null
        }

        override fun onPostExecute(value: String?) {
            closeProgressDialog()

            // Clears the updating flag so a later startCheck reloads configs.
            Configuration.isAppUpdating = false

            // A path starts the installer; null shows the download-failed dialog, whose OK
            // finishes the activity.
            if (value != null)
                install(value)
            else
                showErrorDialog(getString(R.string.download_failed))
        }

        override fun onProgressUpdate(vararg pair: Pair<Int, Int>) {
            // Only the first published pair is applied.
            updateProgressDialog(pair[0])
        }
    }

    inner class CheckVersionTask : AsyncTask<Void, Void, VersionInfo>() {

        override fun doInBackground(vararg params: Void): VersionInfo? {
            val request = Request.Builder().url(configUrl).header("User-Agent",
                    "Mozilla/5.0 (Android)").get().build()

            try {
                val response = client.newCall((request)).execute()
                if (!response.isSuccessful) {
                    response.body()?.close()
                    return null
                }

                val body = response.body()
                val `is` = ByteArrayInputStream(body!!.bytes())
                val objectMapper = ObjectMapper()

                // Unknown properties in the version JSON are ignored when mapping to VersionInfo.
                objectMapper.configure(DeserializationConfig.Feature.FAIL_ON_UNKNOWN_PROPERTIES,
                        false)

                val rootNode = objectMapper.readTree(`is`)

                val versionNode = rootNode.get("VERSION")
                val operatorNode = rootNode.get(Configuration.OPERATOR)
                val affiliateNode = rootNode.get(Configuration.AFFILIATE_ID)

                // Priority: the node keyed by OPERATOR, then the one keyed by AFFILIATE_ID, then
                // the generic VERSION node; if none exists the result is null and the next root is
                // tried.
                if (operatorNode != null) {
                    return objectMapper.readValue(operatorNode, VersionInfo::class.java)
                } else if (affiliateNode != null) {
                    return objectMapper.readValue(affiliateNode, VersionInfo::class.java)
                } else if (versionNode != null) {
                    return objectMapper.readValue(versionNode, VersionInfo::class.java)
                }

                return null
            } catch (e: Exception) {
                e.printStackTrace()
            }

            return null
        }

        override fun onPostExecute(value: VersionInfo?) {
            if (value != null) {
                var hasUpgrade = false

                try {
                    if (packageInfo == null) {
                        packageInfo = packageManager.getPackageInfo(packageName, 0)
                    }

                    // Example: remote version 42 against installed versionCode 41 prompts an
                    // upgrade; if package info cannot be read, no upgrade is offered.
                    hasUpgrade = value.version > packageInfo!!.versionCode
                } catch (e: PackageManager.NameNotFoundException) {
                    e.printStackTrace()
                }

                // done with checking version
                Configuration.STATIC_RESOURCES_ROOT = Configuration.RESOURCES_ROOT_LIST[urlIndex]
                // STATIC_RESOURCES_ROOT now points at the root that served the file; slot
                // configuration runs only for the one special-cased operator.
                if (Configuration.OPERATOR == "W88") SlotsConfiguration.configure(this@PagedSplashActivity)
                // Lets proceedWithVersionCheck open login directly.
                versionChecked = true

                if (hasUpgrade) {
                    upgrade(value)
                } else {
                    toLogin()
                }
            } else {
                // A failed or unparsable response moves on to the next resource root.
                urlIndex++
                checkVersionAndInitPushy()
            }
        }
    }

    inner class CheckDownloadDomainTask : AsyncTask<Void, Void, Boolean>() {

        /**
         * Only the status matters: the body is closed unread and any exception counts as failure.
         */
        override fun doInBackground(vararg params: Void): Boolean? {
            var request = Request.Builder().url(downloadUrl).header("User-Agent",
                    "Mozilla/5.0 (Android)").get().build()

            try {
                var response = client.newCall((request)).execute()
                response.body()?.close()
                if (response.isSuccessful) {
                    return true
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

            return false
        }

        override fun onPostExecute(result: Boolean?) {
            if (result!!) {
                // The first reachable root becomes STATIC_DOWNLOAD_ROOT, later used for the APK
                // and the browser download URL.
                Configuration.STATIC_DOWNLOAD_ROOT = Configuration.DOWNLOAD_ROOT_LIST[downloadUrlIndex]

                urlIndex = 0
                hotFixFileIndex = 0
                checkHotFixFile()
            } else {
                // Tries the next root; past the end, checkDownloadDomain moves on to hotfixes.
                downloadUrlIndex++
                checkDownloadDomain()
            }
        }
    }

    inner class CheckHotFixTask : AsyncTask<Void, Void, Boolean>() {

        override fun doInBackground(vararg params: Void): Boolean? {
            val request = Request.Builder().url(hotfixUrl).header("User-Agent",
                    "Mozilla/5.0 (Android)").get().build()

            try {
                val response = client.newCall((request)).execute()
                if (!response.isSuccessful) {
                    response.body()?.close()
                    return false
                }

                val body = response.body()
                val `is` = ByteArrayInputStream(body!!.bytes())

                // Expected shape: an object whose keys name Configuration fields, each holding
                // setting nodes applied in order, so a later match overwrites an earlier one.
                val jsonNode = ObjectMapper().readTree(`is`)
                val it = jsonNode.getFields()
                while (it.hasNext()) {
                    val settings = it.next()

                    for (settingNode in settings.value) {
                        parseJsonSetting(settings.key, settingNode)
                    }
                }

                // Keys matching no field still count as success, since parseJsonSetting only logs
                // them; other exceptions it throws land in the catch below and return false.
                return true
            } catch (e: Exception) {
                e.printStackTrace()
            }

            return false
        }

        override fun onPostExecute(result: Boolean?) {
            // Success moves to the next hotfix file from the first root; failure retries the same
            // file on the next root.
            if (result!!) {
                urlIndex = 0
                hotFixFileIndex++
            } else {
                urlIndex++
            }

            checkHotFixFile()
        }
    }

    // Applies a hotfix value to the matching static field of Configuration
    private fun parseJsonSetting(key: String, node: JsonNode) {
        val value = node.get("data")
        val language = getString(R.string.language)

        // Missing lang or operator default to "all"; the local named os holds the lang value.
        val os = if (node.get("lang") != null) node.get("lang").textValue else "all"
        val operator = if (node.get("operator") != null) node.get("operator").textValue else "all"

        try {
            // Reflection finds a public field named by the key; an unknown key only logs the
            // exception.
            val field = Configuration::class.java.getField(key)
            try {
                // Applies only for the pairs (all, all), (app language, all), (all, OPERATOR) or
                // (app language, OPERATOR); e.g. lang "en" with operator "all" is skipped when the
                // app language differs.
                if ((os != "all" || operator != "all") && (os != language || operator != Configuration.OPERATOR) && (os != language || operator != "all") && (os != "all" || operator != Configuration.OPERATOR)) {
                    return
                }

                // The JSON type picks the value written to the static field: boolean, int, double,
                // array of texts, or text otherwise; a missing data node or a type the field
                // cannot hold throws past these catches into CheckHotFixTask.
                if (value.isBoolean) {
                    field.set(null, value.booleanValue)
                } else if (value.isInt) {
                    field.set(null, value.intValue)
                } else if (value.isFloatingPointNumber) {
                    field.set(null, value.doubleValue)
                } else if (value.isArray) {
                    val nodes = value.toList()

                    // textValue yields null for non-text elements, so such entries become null
                    // strings.
                    val data = nodes.map { it.textValue }.toTypedArray()

                    field.set(null, data)
                } else {
                    field.set(null, value.textValue)
                }
            } catch (e: IllegalAccessException) {
                e.printStackTrace()
            }

        } catch (e: NoSuchFieldException) {
            e.printStackTrace()
        }

    }

    private fun loadConfigs() {
        try {
            // The bundled config.properties is Base64 text decrypted by Crypto before parsing; any
            // failure reading, decoding, parsing or applying it shows the load-config error.
            val bytes = FileManager.getInstance().allBytes("config.properties")
            val data = Crypto.decrypt(Base64.decode(bytes, Base64.DEFAULT))

            val properties = Properties()
            properties.load(ByteArrayInputStream(data))
            Configuration.configure(properties)

            // Requests storage permission when it is missing and no rationale is due, leaving the
            // result callback to start the probe; otherwise the probe starts here from the first
            // root.
            if (ContextCompat.checkSelfPermission(this,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED && !ActivityCompat.shouldShowRequestPermissionRationale(
                            this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {

                // No explanation needed, we can request the permission.
                ActivityCompat.requestPermissions(this,
                        arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                        PERMISSIONS_REQUEST_WRITE_EXTERNAL_STORAGE)
            } else {
                downloadUrlIndex = 0
                checkDownloadDomain()
            }

        } catch (e: Exception) {
            val msg = getString(R.string.load_config_failed)
            showErrorDialog(msg)
        }

    }

    private fun progress(versionInfo: VersionInfo) {
        showProgressDialog()

        var apkName = Configuration.APK_NAME

        if (versionInfo.versionName != null) {
            // Inserts the version name before the extension: APK_NAME "app.apk" with versionName
            // "2.1" gives "app-2.1.apk".
            apkName = apkName.replace(".apk", "-" + versionInfo.versionName + ".apk")
        }

        // While true, startCheck only shows the progress dialog instead of rerunning checks.
        Configuration.isAppUpdating = true

        try {
            if (downloadTask != null) {
                downloadTask!!.cancel(true)
            }

            downloadTask = DownloadTask()
            downloadTask!!.execute(Configuration.STATIC_DOWNLOAD_ROOT + apkName)
        } catch (e: Exception) {
        }

    }

    private fun install(path: String) {
        val file = File(path)
        var uri = Uri.fromFile(file)

        // From Android N file URIs cannot be shared with other apps, so a FileProvider content URI
        // under authority packageName.fileprovider is used, with a read grant added below.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(this, "$packageName.fileprovider", file)
        }

        val intent = Intent(Intent.ACTION_VIEW, uri)
        intent.putExtra(Intent.EXTRA_NOT_UNKNOWN_SOURCE, true)
        intent.setDataAndType(uri, "application/vnd.android.package-archive")
        // The installer starts in a new cleared task and this activity finishes.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        startActivity(intent)
        finish()
    }

    private fun closeErrorDialog() {
        if (errorDialog != null) {
            if (errorDialog!!.isShowing) {
                errorDialog!!.dismiss()
            }
        }

        errorDialog = null
    }

    private fun closeProgressDialog() {
        // The progress dialog lives in a static Configuration field, so it is dismissed and
        // cleared through that field.
        if (Configuration.progressDialog != null) {
            if (Configuration.progressDialog!!.isShowing) {
                Configuration.progressDialog!!.dismiss()
            }
        }

        Configuration.progressDialog = null
    }

    private fun closeAlertDialog() {
        if (alertDialog != null) {
            if (alertDialog!!.isShowing) {
                alertDialog!!.dismiss()
            }

            alertDialog = null
        }
    }

    private fun showErrorDialog(errorMessage: String) {
        closeErrorDialog()

        // When visible, the dialog is shown and any stored message cleared; otherwise the message
        // is parked in Configuration.errorMessage for startCheck or networkDisable to show later.
        if (!Configuration.isAppInBackground && !isFinishing) {
            errorDialog = AlertDialog.Builder(this).setMessage(errorMessage)
                    .setPositiveButton(
                            getString(R.string.confirm_ok)
                    ) { dialog, which -> finish() }
                    .setCancelable(false).show()

            Configuration.errorMessage = null
        } else {
            Configuration.errorMessage = errorMessage
        }
    }

    private fun showProgressDialog() {
        closeProgressDialog()

        Configuration.progressDialog = ProgressDialog(this)
        Configuration.progressDialog!!.setMessage(getString(R.string.downloading))
        Configuration.progressDialog!!.setCancelable(false)
        Configuration.progressDialog!!.setCanceledOnTouchOutside(false)
        // Horizontal bar from 0 to 100, matching the percent DownloadTask publishes.
        Configuration.progressDialog!!.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL)
        Configuration.progressDialog!!.setProgress(0)
        Configuration.progressDialog!!.max = 100
        Configuration.progressDialog!!.show()
    }

    private fun updateProgressDialog(pair: Pair<Int, Int>) {
        if (Configuration.progressDialog != null) {
            // first is the percent; second is the kilobyte count appended to the message, e.g.
            // "<downloading text> 2500kb".
            Configuration.progressDialog!!.progress = pair.first
            Configuration.progressDialog!!.setMessage(
                    getString(R.string.downloading) + " " + pair.second + "kb")
        }
    }

    private fun startDownload(versionInfo: VersionInfo) {
        val downloadUrl = Configuration.STATIC_DOWNLOAD_ROOT + Configuration.DOWNLOAD_URL
        // The {OPERATOR} placeholder in DOWNLOAD_URL is replaced with the current operator before
        // the browser opens.
        ActivityUtils.openExternalBrowser(this, downloadUrl.replace("{OPERATOR}", Configuration.OPERATOR))
    }

    inner class WarmUpCacheTask : AsyncTask<Void, Void, Void>() {

        override fun doInBackground(vararg params: Void): Void? {
            // With no configured splash URLs the cached list is removed, so setupSplashImage falls
            // back to the default views.
            if (TextUtils.isEmpty(Configuration.SPLASH_IMAGE_URLS)) {
                SharedPrefs.remove(this@PagedSplashActivity, "splashUrls")
            } else {

                val urls = Configuration.getLocalizedSplashImageUrlsAllOrientation(size, lang)

                for (imageUrl in urls) {
                    // Each URL is fetched into Picasso's cache; success marks it true and stores
                    // the full all-orientation list under splashUrls, failure marks it false so
                    // isCustomSplashImageCached starts another warm-up.
                    Picasso.with(this@PagedSplashActivity).load(imageUrl).fetch(object : Callback {
                        override fun onSuccess() {
                            try {
                                SharedPrefs.savePrefAsync(this@PagedSplashActivity, imageUrl, true)
                                SharedPrefs.saveStringArrayAsync(this@PagedSplashActivity, "splashUrls", Configuration.getLocalizedSplashImageUrlsAllOrientation(size, lang))
                            } catch (ex: Exception) {

                            }

                        }

                        override fun onError() {
                            try {
                                SharedPrefs.savePrefAsync(this@PagedSplashActivity, imageUrl, false)
                            } catch (ex: Exception) {

                            }

                        }
                    })
                }
            }

            return null
        }
    }

    companion object {

        private val PICASSO_TAG = "image"

        /**
         * Request code matched in onRequestPermissionsResult.
         */
        private var PERMISSIONS_REQUEST_WRITE_EXTERNAL_STORAGE = 888
    }
}
