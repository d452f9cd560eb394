package app.scenes.home.ui.wiring

import app.console.report.AppProxy
import app.network.receiver.NetworkData
import app.network.receiver.NetworkStateReceiver
import app.ui.home.ConnectInfoObserver
import kotlinx.coroutines.CoroutineScope
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicBoolean

/* Members the scene host's view model reads under other names than they stand under. */

/** The work the home starts for the connection observer: a fresh read of the connection state it observes. */
@Suppress("UNUSED_PARAMETER")
operator fun ConnectInfoObserver.invoke(viewModel: ScenesHostViewModel, continuation: Any?): suspend CoroutineScope.() -> Unit =
    { NetworkData.instance.loadConnectInfo() }

/** Whether the app's network receiver is registered. */
val NetworkStateReceiver.Companion.registered: AtomicBoolean
    get() = initialized

fun NetworkData.Companion.getInstance(): NetworkData = instance

/** The listeners of the app's cache state; the home adds the app proxy among them once. */
object AppCacheState {
    val listeners = CopyOnWriteArrayList<Any>()
}

val AppProxy.cacheState: AppCacheState
    get() = AppCacheState

/** The scene host's view model of the fragment's activity (the home's list clicks report to it). */
val app.ui.mvvm.base.BaseBindingFragment<*, *>.viewModelLazy: Lazy<ScenesHostViewModel>
    get() = lazy { androidx.lifecycle.ViewModelProvider(requireActivity(), SceneViewModelFactory())[ScenesHostViewModel::class.java] }
