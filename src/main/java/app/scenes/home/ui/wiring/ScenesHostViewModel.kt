/*
 * Extends the home ViewModel with app-wide wiring done in its constructor. It registers a fixed
 * list of scenes with the ScenesManager singleton, asks the cache warmer to warm up, starts
 * progress observation, and hooks network and cache-state listeners. The network receiver sits
 * behind a process-wide flag, so only the first instance registers it, and the cache listener is
 * added only when missing. The repository it exposes is the holder passed in at construction.
 */
package app.scenes.home.ui.wiring

import android.content.IntentFilter
import app.base.di.AppComponentHolder
import support.text.StringDecoder as StringCipher
import app.console.report.AppProxy
import app.device2.ProgressObserver
import app.network.receiver.NetworkData
import app.network.receiver.NetworkStateReceiver
import app.scene.warmup.SceneCacheWarmer
import app.scenes.model.AppLogger
import app.scenes.model.AntivirusScenes
import app.scenes.model.CameraCheckScenes
import app.scenes.model.CameraCheckTask
import app.scenes.model.CatonSpeedScenes
import app.scenes.model.CoolingLandingStyle
import app.scenes.model.HorizontalVideoFunction
import app.scenes.model.HotspotScene
import app.scenes.model.NetworkSpeedScenes
import app.scenes.model.PhoneSpeedTask
import app.scenes.model.QqSpeedScene
import app.scenes.model.ShortVideoEntry
import app.scenes.model.SharedStore
import app.scenes.model.SignalEnhancementFunction
import app.scenes.model.SingleSpeedScenes
import app.scenes.model.WarmupTask
import app.scenes.model.WechatEntryScene
import app.scenes.model.WechatSpeedScenes
import app.scenes.model.WifiLandingStyle
import app.scenes.model.WifiSaveScene
import app.scenes.model.GarbageCleanLanding
import app.scenes.model.CacheCleanScenes
import app.scenes.model.ProxyScenes
import app.scenes.model.ConnectingCoroutine
import app.ui.home.ConnectInfoObserver
import app.ui.home.ConnectInfoStateObserver
import app.ui.home.HomeViewModel
import com.vellafen.sceneslib.manager.scenes.ScenesManager
import support.text.StringDecoder
import wifi.data.RepositoryHolder

/** 对象ViewModel。 */
class ScenesHostViewModel(
    val repositoryHolder: RepositoryHolder,
) : HomeViewModel(repositoryHolder) {

    /**
     * The steps below run on every construction; only the receiver and cache-listener steps check
     * for an earlier registration themselves.
     */
    init {
        // 业务侧注册场景

        val manager = ScenesManager.getInstance()!!
        // The !! throws a NullPointerException if the manager instance is null, before any scene
        // is registered.
        manager.register(PhoneSpeedTask())
        manager.register(CoolingLandingStyle())

        manager.register(AntivirusScenes())
        manager.register(WechatSpeedScenes())

        manager.register(NetworkSpeedScenes())
        manager.register(HorizontalVideoFunction())

        manager.register(CameraCheckScenes())
        manager.register(QqSpeedScene())

        manager.register(AppLogger())
        manager.register(SignalEnhancementFunction())

        manager.register(SingleSpeedScenes())
        manager.register(GarbageCleanLanding())

        manager.register(WifiSaveScene())
        manager.register(SharedStore())

        manager.register(CacheCleanScenes())
        manager.register(WifiLandingStyle())

        manager.register(HotspotScene())
        manager.register(CatonSpeedScenes())

        manager.register(CameraCheckTask())
        manager.register(ShortVideoEntry())
        manager.register(ConnectingCoroutine())
        manager.register(ProxyScenes())

        manager.register(WechatEntryScene())
        manager.register(WarmupTask())
 
        SceneCacheWarmer.instance.warmIfDue(true)

        ProgressObserver.start(this, ConnectInfoObserver(this, null))

        // 注册网络状态广播（全局只注册一次），并监听连接状态
        val context = AppComponentHolder.baseAppComponent.context()
        // compareAndSet flips the shared flag atomically, so if instances race only one enters and
        // registers the receiver; later ones skip this block.
        if (NetworkStateReceiver.registered.compareAndSet(false, true)) {
            val receiver = NetworkStateReceiver()
            val filter = IntentFilter()
            filter.addAction(StringCipher.decrypt(byteArrayOf(), 139))
            filter.addAction(StringDecoder.decode(byteArrayOf(), 51))
            filter.addAction(StringDecoder.decode(byteArrayOf(), 76))
            filter.addAction(StringDecoder.decode(byteArrayOf(), 215))
            context.registerReceiver(receiver, filter)
        }
        // ConnectInfoStateObserver is passed as one shared object, so LiveData ignores it when a
        // later construction adds it again; with no lifecycle owner it stays attached until
        // removed.
        NetworkData.getInstance().connectInfoState.observeForever(ConnectInfoStateObserver)

        val cacheState = AppProxy.cacheState
        // The contains check keeps the shared proxy from being added twice when several host
        // instances are built.
        if (!cacheState.listeners.contains(AppProxy.instance)) {
            cacheState.listeners.add(AppProxy.instance)
        }
    }

    companion object {
        init {
            StringDecoder.decode(byteArrayOf(), 173)
        }
    }

    /** 返回构造时注入的数据仓库 */
    override val repository: RepositoryHolder
        get() = repositoryHolder
}
