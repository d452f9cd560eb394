package app.activity.lifecycle

import android.app.Application
import android.content.Context
import app.base.common.lib.core.app.AppComponentHolder as BaseAppComponentHolder
import app.base.common.lib.core.app.BaseAppComponent
import app.base.common.support.tools.device.ByteUtil
import app.compat.KuaishouCompatCallback
import app.config.fetch.RouteOptions
import app.config.fetch.VersionPair
import app.core.state.ActivityTracker
import app.core.state.AutoSizeAdaptListener
import app.fragment.util.CrashHandler
import app.intent.HandlerProvider
import app.intent.IntentHandler
import app.lifecycle2.ActivityLifecycleDispatcher
import app.main.MainActivity
import app.startup3.SdkLauncher
import app.ui.binding2.AppFuncDirector
import app.ads.lifecycle.battery.AdLifecycleWatcher
import com.dn.vi.app.base.app.callback.IAppCallback
import com.tencent.mmkv.MMKV
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import me.jessyan.autosize.AutoSizeConfig
import system.ChannelSetup
import java.util.concurrent.Callable

/**
 * The app's Application: hands its lifecycle on to its [BaseAppDelegate] and to the app-init callbacks
 * (highest priority first), and registers what the app expects at start.
 */
class MainApplication : Application(), HandlerProvider {
    private val delegate = object : BaseAppDelegate(this@MainApplication) {
        override fun routerHolder(): RouteOptions =
            RouteOptions(range = VersionPair(1, 0), classResolver = Callable<Class<*>> { MainActivity::class.java })

        override fun getHandler(): IntentHandler = AppFuncDirector()
    }

    private val callbacks: List<IAppCallback> =
        listOf(app.startup.AppInitCallback(), app.init.AppInitCallback(), KuaishouCompatCallback())
            .sortedByDescending { it.getPriority() }

    private val isMainProcess: Boolean by lazy { ByteUtil.processName() == packageName }

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        BaseAppComponentHolder.baseAppComponent = BaseAppComponent(this)
        app.storage.files.AppHolder.application = this // the file caches' application
        delegate.attachBaseContext(base)
        forEachCallback { it.attachBaseContext(this, base) }
    }

    override fun onCreate() {
        super.onCreate()
        MMKV.initialize(this)
        CrashHandler.defaultHandler = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler(CrashHandler.UncaughtHandler)
        step("router") { app.route.RouteTables.init(this) } // ARouter: route tables registered (as the build's register plugin would), then ARouter.init
        step("loader") { delegate.createLoader() }
        delegate.initialize()
        step("ads") { com.vellafen.apiimpl.ad.AdInitializer().init() } // the ad layer: AdManager's service, the tracker that starts preloading
        step("news") { com.vellafen.apiimpl.news.NewsInitializer().init() } // the news pages' navigator, the hot-news widget's workers
        step("lock") { com.tz.gg.zz.lock.LockScreenWatcher.start() } // the lock-screen start flow; a passing start creates the screen/power watcher
        step("work") { app.work.scheduler.BackgroundWork.start() } // the background workers (each schedules its next run)
        step("popups") { listOf(app.news.popup.PowerPopupProvider(), app.news.popup.NewsPopupProvider2(), app.news.popup.NewsTipPopup()).forEach(app.popup.AdRepository::register) } // the popup tasks the popup page factory picks by index
        step("popup power-out") { app.popup.AdRepository.register(app.news.popup.CountdownPromoItem()) } // the battery service's and the highlight colour's names are hidden, so this registration fails here and is logged
        step("popup wifi-off") { app.popup.AdRepository.register(app.news.popup.WifiDisconnectPopupProvider()) } // as above: its entry's text colour is a hidden string
        step("popup phone-screen, clean") { listOf(app.news.popup.PhoneScreenPopup(), app.news.popup.PopupFragmentConfig()).forEach(app.popup.AdRepository::register) } // on their own base's names (app.ads.repository, app.news.core.ads.scene.config)
        step("popup battery") { app.popup.AdRepository.register(app.news.popup.BatteryScenePage()) } // on its own base's names (app.popup.core.scene.task.page); its step's database name and query are hidden
        step("popup pre-apk") { app.popup.AdRepository.register(app.news.popup.CacheCleanupFeature()) } // its page is ScenesPreApkFragment; its scan finds the packages on storage
        registerActivityLifecycleCallbacks(ActivityLifecycleDispatcher.instance)
        ActivityLifecycleDispatcher.instance.registerCallbacks(ActivityTracker.instanceProvider.value.ActivityLifecycleTracker())
        registerActivityLifecycleCallbacks(AdLifecycleWatcher.watcherFactory.value)
        AutoSizeConfig.getInstance().init(this).setOnAdaptListener(AutoSizeAdaptListener())
        step("channel") { ChannelSetup }
        forEachCallback { it.onCreate(this) }
        val startup = StartupTask(delegate, AppComponentHolder(Runnable { SdkLauncher.instance.initSdk(this) }))
        GlobalScope.launch { startup() }
    }

    /** The delegate's intent handler, for pages that reach the app through [BaseAppComponent.provider]. */
    override fun getHandler(): IntentHandler = delegate.getHandler()

    override fun onTerminate() {
        delegate.onCleared()
        forEachCallback { it.onTerminate(this) }
        super.onTerminate()
    }

    override fun onTrimMemory(level: Int) {
        super.onTrimMemory(level)
        forEachCallback { it.onTrimMemory(this, level) }
    }

    override fun onLowMemory() {
        super.onLowMemory()
        forEachCallback { it.onLowMemory(this) }
    }

    /** Runs one start step; a step that fails (e.g. on a hidden name that reads as "") is logged and the start goes on. */
    private inline fun step(name: String, block: () -> Unit) {
        runCatching(block).onFailure { android.util.Log.w("MainApplication", name, it) }
    }

    private inline fun forEachCallback(action: (IAppCallback) -> Unit) {
        callbacks.filter { !it.isMainProcess() || isMainProcess }.forEach(action)
    }
}
