/*
 * Runs the splash-ad step of app launch. It logs and tracks the start, installs a NetworkSyncer
 * callback that decrements the shared pending counter and runs onFinish, and clears a stored flag.
 * Unless the syncer reports another flag as set, it then observes ad and app state and launches
 * the load block.
 */
package app.network.callback

import androidx.lifecycle.lifecycleScope
import app.analytics.sdk.core.AnalyticsCore
import app.analytics.sdk.core.EventTracker
import app.analytics.sdk.core.state.AppState
import app.base.common.core.storage.prefs.FlagStore
import app.base.common.core.ui.task.StartupTask
import app.media.ads.manager.PrerenderManager
import androidx.core.util.Consumer
import app.network.check.AdStateObserver
import app.network.check.AppStateObserver
import app.network.check.LaunchLogger
import app.network.check.NetworkSyncer
import app.network.check.SplashLoadBlock
import com.vellafen.openlib.ui.SimpleStartupActivity
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.launch

class SplashAdTask(
    val launcher: SimpleStartupActivity.SplashStep,
    val pendingCount: AtomicInteger,
    val onFinish: Runnable)
        : StartupTask() {

    override fun showSplashAd() {
        LaunchLogger.get()
            .info(
                oo00ooOo.o0000O.o0OOOoo.oOoOO0(byteArrayOf(), 129) + launcher.config.describe()
                    + o0oO0O00.ooO0oOo0.o0oO0O00.o0OOOoo.o0OOOoo.o0OOOoo.o0OOOoo(byteArrayOf(), 248)
            )
        EventTracker.track(oo00ooOo.o0000O.o0OOOoo.oOoOO0(byteArrayOf(), 224))

        val syncer = NetworkSyncer.instance
        val activity = launcher.activity
        val consumer = object : Consumer<Boolean> {
            override fun accept(value: Boolean) {
                // Each callback lowers the shared counter by one before onFinish runs, so onFinish
                // sees the updated count.
                pendingCount.decrementAndGet()
                onFinish.run()
            }
        }
        syncer.callback = consumer

        FlagStore.setFlag(oo00ooOo.o0000O.o0OOOoo.oOoOO0(byteArrayOf(), 242), false)

        // With the flag false, which is also the default, ad state, app state and the load job are
        // wired up; with it true the method ends here.
        if (!syncer.readFlag(oo00ooOo.o0000O.o0OOOoo.oOoOO0(byteArrayOf(), 89), false)) {
            PrerenderManager.getInstance()
                .liveData
                .observe(activity, AdStateObserver(syncer))

            AppState.changes.observe(activity, AppStateObserver(syncer))
            // The job is kept on the syncer and runs in the activity's lifecycle scope, which
            // cancels it when the activity is destroyed.
            syncer.loadJob = activity.lifecycleScope.launch(block = SplashLoadBlock(syncer, null))

            o0oO0O00.ooO0oOo0.o0oO0O00.o0OOOoo.o0OOOoo.o0OOOoo.o0OOOoo(byteArrayOf(), 16)
            AnalyticsCore.commit()
        }
    }
}
