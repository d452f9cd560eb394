package app.feed.loader

import app.config.online.OnlineConfigData
import app.config.online.RemoteConfigCache

/** The online configuration last loaded by [RemoteConfigCache], or null before any has been stored. */
object ConfigLoaderState {
    val latest: OnlineConfigData?
        get() = RemoteConfigCache.stateHolder.value
}
