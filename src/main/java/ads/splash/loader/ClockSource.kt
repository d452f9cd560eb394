package ads.splash.loader

import app.ads.splash.RetryScheduler
import app.config.online.RemoteConfigCache

/** Settings of the splash's daily gate: the retry delay of the online config, once a day. */
class ClockSource : RetryScheduler.DefaultConfigSource() {
    override val retryDelay: Long
        get() = RemoteConfigCache.instance.state.sectionB?.retryDelay ?: 0L
    override val source: String
        get() = ExpiryChecker.storeName
    override val limit: Int
        get() = 1
}
