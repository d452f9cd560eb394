package app.cache.expiry

/** Keys of values the app keeps in its key-value store. */
object CacheKeys {
    /** Whether the console's "forced" switch is on. */
    const val forcedKey = "console_forced"
}
