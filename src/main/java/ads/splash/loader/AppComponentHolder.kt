/*
 * Derives the daily gate's preference keys from ExpiryChecker.cacheKey. The primary key is that
 * value alone. The others add the separator and a suffix.
 */
package ads.splash.loader

import app.ads.splash.RetryScheduler

/** The preference keys of the splash's daily gate, made from [ExpiryChecker.cacheKey]. */
class AppComponentHolder : RetryScheduler.StorageBase() {
    /**
     * For example, cacheKey "k" and separator "_" give "k_count". The key is rebuilt on each read.
     */
    override val countKey: String
        get() = ExpiryChecker.cacheKey + ExpiryChecker.separator + "count"
    override val primaryKey: String
        get() = ExpiryChecker.cacheKey
    override val indexKey: String
        get() = ExpiryChecker.cacheKey + ExpiryChecker.separator + "index"
    override val timestampKey: String
        get() = ExpiryChecker.cacheKey + ExpiryChecker.separator + "time"
}
