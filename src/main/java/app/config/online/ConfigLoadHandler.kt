/*
 * Handles a loaded config: a missing or empty one stamps the last-load time and starts a fetch,
 * and a usable one starts a refresh and is stored.
 */
package app.config.online

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class ConfigLoadHandler(
    val resultRef: Ref.ObjectRef<Job?>
) : Function1<Any?, Unit> {

    override fun invoke(config: Any?) {
        val cfg = config as OnlineConfigData?
        if (cfg == null || !cfg.hasContent()) {
            RemoteConfigCache.lastTimePref.updateLastTimeKey(System.currentTimeMillis())
            kotlinx.coroutines.GlobalScope.launch { ConfigFetchJob(this@ConfigLoadHandler).run() }
        } else {
            // The launched job runs concurrently, so it may start before or after storeState
            // below.
            kotlinx.coroutines.GlobalScope.launch { ConfigRefreshJob().run() }
            RemoteConfigCache.instance.storeState(cfg)

        }
    }
}
