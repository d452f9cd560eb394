/*
 * Model base class holding a millisecond timestamp that refresh() resets to now.
 */
package app.ads.parse

open class TimestampHolder @JvmOverloads constructor(var timestamp: Long = System.currentTimeMillis()) {
    open fun refresh() {
        timestamp = System.currentTimeMillis()
    }
}
