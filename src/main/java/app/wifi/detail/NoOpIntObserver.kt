/*
 * Int callback that ignores every value, for callers that need an observer.
 */
package app.wifi.detail

object NoOpIntObserver : (Int) -> Unit {
    override fun invoke(value: Int) {
        // 空操作
    }
}
