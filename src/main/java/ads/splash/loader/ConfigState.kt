package ads.splash.loader

import app.config.online.OnlineConfigData
import app.config.online.RemoteConfigCache

/** The online config now held ([RemoteConfigCache.state]). */
fun RemoteConfigCache.getState(): OnlineConfigData? = state
