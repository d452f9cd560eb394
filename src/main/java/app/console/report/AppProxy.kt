package app.console.report

import android.app.Activity
import android.content.Context
import android.content.SharedPreferences
import android.os.Build
import android.provider.Settings
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.ad.api.AdSdk
import app.anim.filter.LoggerFactory
import app.base.common.lib.core.app.AppComponentHolder
import com.tz.gg.appproxy.AppCfgState
import com.tz.gg.appproxy.AppInfo
import com.tz.gg.appproxy.config.SdkConfigLoader
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * The app as the app-proxy layer sees it: its identity (taken from the [AdSdk] the app registered),
 * the device id, the launches (first launch time and count, counted by [attach] from the splash
 * screen), the ready state and the review mode ([isStarted]).
 */
object AppProxy {
    @JvmField
    val instance: AppProxy = this

    private const val PREFS = "app_proxy"
    private const val KEY_FIRST_LAUNCH = "first_launch"
    private const val KEY_LAUNCH_COUNT = "launch_count"
    private const val KEY_STARTED = "started"

    private val logger = LoggerFactory.getLogger(AppProxy::class.java.simpleName)
    private val ready = MutableLiveData(false)

    /** True once the app has been attached from its first screen. */
    @JvmStatic
    @Volatile
    var initialized: Boolean = false
        private set

    /** Becomes true when the app has been attached and the proxy is ready. */
    @JvmStatic
    val readyState: LiveData<Boolean>
        get() = ready

    private val context: Context
        get() = AppComponentHolder.baseAppComponent.context

    private val prefs: SharedPreferences
        get() = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE)

    private val sdk: AdSdk
        get() = app.core.di.module.AppComponentHolder.instance.let { it.appComponents ?: it.appInfoProvider }

    val appId: String
        get() = sdk.getAppId()

    /** The app's key: the first meta-data value the app declares. */
    val appKey: String
        get() = sdk.getMetaDataValue()

    /** The app's secret: the second meta-data value the app declares. */
    val appSecret: String
        get() = sdk.getSecondaryMetaDataValue()

    /** The channel code, the build flavor. */
    val channel: String
        get() = sdk.getFlavor()

    /** The channel as the manifest names it. */
    val channelName: String
        get() = sdk.getChannel()

    @JvmStatic
    fun getPackageName(): String = context.packageName

    @JvmStatic
    fun getDeviceId(): String =
        Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID).orEmpty()

    /** App and device in one line, for feedback and about texts. */
    @JvmStatic
    fun describe(): String =
        "${sdk.getAppVersion()} $channel ${Build.MANUFACTURER} ${Build.MODEL} ${Build.VERSION.RELEASE} ${getDeviceId()}"

    /** Called by the first screen on each launch: counts the launch and makes the proxy ready. */
    @JvmStatic
    fun attach(activity: Activity) {
        val editor = prefs.edit()
        if (prefs.getLong(KEY_FIRST_LAUNCH, 0L) <= 0L) {
            editor.putLong(KEY_FIRST_LAUNCH, System.currentTimeMillis())
        }
        editor.putInt(KEY_LAUNCH_COUNT, prefs.getInt(KEY_LAUNCH_COUNT, 0) + 1).apply()
        initialized = true
        logger.info(activity.javaClass.simpleName + " " + getCount())
        ready.postValue(true)
    }

    @JvmStatic
    fun isReady(): Boolean = ready.value == true

    /** A value kept in the proxy's store, "" when there is none. */
    @JvmStatic
    fun getString(key: String): String = prefs.getString(key, null).orEmpty()

    /** Number of launches counted so far. */
    @JvmStatic
    fun getCount(): Int = prefs.getInt(KEY_LAUNCH_COUNT, 0)

    /** Time of the first launch in milliseconds, 0 before it is known. */
    @JvmStatic
    val launchTimeMillis: Long
        get() = prefs.getLong(KEY_FIRST_LAUNCH, 0L)

    /** [launchTimeMillis], read off the main thread. */
    @JvmStatic
    fun launchTime(): Single<Long> = Single.fromCallable { launchTimeMillis }.subscribeOn(Schedulers.io())

    /** Whether the app runs in review mode, where money features and ads stay off. */
    @JvmStatic
    fun isStarted(): Boolean = prefs.getBoolean(KEY_STARTED, false)

    /** Drops the values kept in the proxy's store (not the launch record), off the main thread. */
    @JvmStatic
    fun scheduleClear() {
        Schedulers.io().scheduleDirect {
            val editor = prefs.edit()
            prefs.all.keys.filter { it != KEY_FIRST_LAUNCH && it != KEY_LAUNCH_COUNT }.forEach { editor.remove(it) }
            editor.apply()
        }
    }

    @JvmStatic
    fun getLogger(): LoggerFactory.AdLogger = logger

    /** True when the SDK features may run: the app is attached and not in review mode. */
    @JvmStatic
    val enabled: Boolean
        get() = initialized && !isStarted()

    /** Loads the ad SDK's configs again; [getCfgState] tells how the last load went. */
    val configLoader: SdkConfigLoader by lazy { SdkConfigLoader() }

    @JvmStatic
    fun getCfgState(): AppCfgState = configLoader.state

    /** The app's identity, reported while the app is alive. */
    val appInfo: AppInfo by lazy { AppInfo() }

    /** Runs [block] in the scope of [viewModel]. */
    @JvmStatic
    fun launch(viewModel: ViewModel, block: suspend CoroutineScope.() -> Unit): Job =
        viewModel.viewModelScope.launch(block = block)
}
