/*
 * Wraps an already inflated root view as a data binding that looks each view up by id once, at
 * construction. It declares no variables or observed fields, so every binding hook reports nothing
 * to do, and callers set the views directly.
 */
package app.news.feed.ui.databinding

import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.refresh.XSwipeRefreshLayout
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.news.feed.ui.R

/** Binding of news_fragment_hot_news: title bar with back button, the refreshing hot list and its error view. */
class LayoutSearchingBinding(root: View) : ViewDataBinding(null, root, 0) {
    init {
        // Tags the root view with this binding so the binding can be looked up again from that
        // view.
        setRootTag(root)
    }

    class ErrorLayout(@JvmField val errorContainer: View)

    @JvmField val ivBack: View = root.findViewById(R.id.iv_back)
    @JvmField val tvTitle: TextView = root.findViewById(R.id.tv_title)
    @JvmField val swipeRefresh: XSwipeRefreshLayout = root.findViewById(R.id.swipe_refresh)
    @JvmField val recyclerView: RecyclerView = root.findViewById(R.id.recycler_view)
    @JvmField val layoutError = ErrorLayout(root.findViewById(R.id.error_container))

    override fun executeBindings() {}

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false

    override fun setVariable(variableId: Int, value: Any?): Boolean = false

    override fun hasPendingBindings(): Boolean = false

    override fun invalidateAll() {}
}
