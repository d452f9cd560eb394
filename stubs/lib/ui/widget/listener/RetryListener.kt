// Part of the stand-in for the vendor pull-to-refresh widget (XSwipeRefreshLayout, not served): its load-more listener.
package lib.ui.widget.listener

fun interface RetryListener {
    fun onRetry()
}
