package app.storage.config

/** The app's online configuration values, by key. */
typealias ConfigStore = app.config.online.RemoteConfigCache
