package app.config

/** The online config under the name its readers import it by. */
typealias RemoteConfig = app.config.online.OnlineConfigData
