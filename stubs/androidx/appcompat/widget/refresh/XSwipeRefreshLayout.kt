// Stand-in for the vendor pull-to-refresh layout with load-more (androidx.appcompat.widget.refresh.XSwipeRefreshLayout,
// not served): a SwipeRefreshLayout that asks its load listener for more when its list is scrolled to the end.
package androidx.appcompat.widget.refresh

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import lib.ui.widget.listener.RetryListener

class XSwipeRefreshLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    SwipeRefreshLayout(context, attrs) {

    enum class LoadState { NORMAL, NO_MORE }

    private var loadListener: RetryListener? = null
    private var hooked: RecyclerView? = null

    var isLoadingMore = false
        private set

    private var state = LoadState.NORMAL

    val loadState: LoadState get() = state

    fun setLoadState(value: LoadState) {
        state = value
        isLoadingMore = false
    }

    fun setOnLoadListener(listener: RetryListener?) {
        loadListener = listener
        hookList()
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        hookList()
    }

    private fun hookList() {
        if (hooked != null) return
        val list = (0 until childCount).map { getChildAt(it) }.filterIsInstance<RecyclerView>().firstOrNull() ?: return
        hooked = list
        list.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                if (dy > 0 && !recyclerView.canScrollVertically(1)) loadMore()
            }
        })
    }

    /** Asks the load listener for more, once at a time, unless refreshing or nothing more is there. */
    fun loadMore() {
        val listener = loadListener ?: return
        if (isLoadingMore || isRefreshing || loadState == LoadState.NO_MORE) return
        isLoadingMore = true
        listener.onRetry()
    }
}
