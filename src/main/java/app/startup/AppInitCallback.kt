/*
 * Hooks into app startup to hold back ad wiring until the ready-state LiveData emits a value that
 * Formatter2.checkFlag accepts. onCreate attaches one observer for the life of the process and
 * sets the fragment registry's minimum size and retry count. That observer adds a remote-config
 * result observer once, then registers two callback objects under decoded keys. The other
 * lifecycle hooks do nothing, and isMainProcess reports false.
 */
package app.startup

import android.app.Application
import android.content.Context
import com.dn.vi.app.base.app.callback.IAppCallback
import androidx.lifecycle.Observer
import app.console.report.AppProxy
import app.config.online.RemoteConfigCache
import app.ui.tabs.FragmentRegistry
import ad.launch.impl.AdCallbacks
import ad.launch.impl.AdGate
import ad.launch.impl.AppLifecycleCallbacks
import ad.launch.impl.ResultObserver
import support.text.StringDecoder as ByteDecoder
import app.core.bridge.call.CallBridge as Formatter2

class AppInitCallback : IAppCallback {

    /**
     * One below Int.MAX_VALUE.
     */
    override fun getPriority(): Int = 2147483646
    override fun onCreate(application: Application) {
        AppProxy.readyState.observeForever(StartupObserver)
        FragmentRegistry.apply {
            instance().minSize = 1
            instance().retryCount = 3
        }
    }

    override fun attachBaseContext(application: Application, context: Context) {

    }

    override fun onTerminate(application: Application) {
    }

    override fun onLowMemory(application: Application) {
    }

    override fun onTrimMemory(application: Application, i: Int) {
    }

    override fun isMainProcess(): Boolean {
        return false
    }

    private object StartupObserver: Observer<Boolean> {
        override fun onChanged(flag: Boolean?) {
            if (Formatter2.checkFlag(byteArrayOf(), 97, flag)) {
                AdGate.Holder.value.apply {
                    // compareAndSet stops the config observer from being added twice across
                    // repeated accepted emissions, while the register calls below are not guarded
                    // and run on each one.
                    if (loaded.compareAndSet(false, true)) {
                        RemoteConfigCache.stateHolder.observeForever(ResultObserver<Any>(this))
                    }
                }
                FragmentRegistry.apply {
                    instance().register(oo00ooOo.o0000O.o0OOOoo.oOoOO0(byteArrayOf(), 63), AppLifecycleCallbacks())
                    instance().register(ByteDecoder.decode(byteArrayOf(), 107), AdCallbacks())
                }

            }
        }
    }

    companion object {
        init {
            ByteDecoder.decode(byteArrayOf(), 194)
        }
    }

}
