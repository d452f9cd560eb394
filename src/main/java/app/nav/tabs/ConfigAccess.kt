package app.nav.tabs

import app.config.online.OnlineConfigData
import app.config.online.RemoteConfigCache
import app.feed.config.AppSettings

/** The current online config, in the getter form the tabs read it by. */
internal fun RemoteConfigCache.getState(): OnlineConfigData = state

/** Section "a" of the config, in the getter form the tabs read it by. */
internal fun OnlineConfigData.getSectionA(): AppSettings? = sectionA
