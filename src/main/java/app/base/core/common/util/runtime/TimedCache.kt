package app.base.core.common.util.runtime

/** Holds one value for [ttlMillis] after it was put; after that [get] gives null again. */
class TimedCache<T>(private val ttlMillis: Long) {
    private var value: T? = null
    private var storedAt = 0L

    @Synchronized
    fun get(): T? {
        if (value != null && System.currentTimeMillis() - storedAt >= ttlMillis) {
            value = null
        }
        return value
    }

    @Synchronized
    fun put(value: T) {
        this.value = value
        storedAt = System.currentTimeMillis()
    }
}
