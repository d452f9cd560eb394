package app.popup.flow

import app.config.online.OnlineConfigData
import app.config.online.RemoteConfigCache

/** The online config now held ([RemoteConfigCache.state]). */
fun RemoteConfigCache.getConfigData(): OnlineConfigData? = state
