package app.cache.store

/** The app's key-value store under this package's name. */
typealias KeyValueStore = app.base.common.kit.storage.prefs.Prefs
