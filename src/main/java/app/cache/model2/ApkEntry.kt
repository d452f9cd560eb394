package app.cache.model2

/** A "mine" menu entry as the APK menu row names it. */
typealias ApkEntry = CacheEntry
