/*
 * Wraps the source so callers get an empty string instead of null.
 */
package app.feed.config

class StringResultHolder(val source: ConnectingViewModel) {
    fun valueOrEmpty(): String {
        return source.currentValue() ?: ""
    }
}
