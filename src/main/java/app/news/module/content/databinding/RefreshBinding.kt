/*
 * Wraps an inflated list layout as a data binding. The swipe-refresh container, the list, and
 * holders for the empty and error views are each looked up by id once, at construction. It is open
 * for subclassing and declares no variables, so it never has pending bindings.
 */
package app.news.module.content.databinding

import android.view.View
import androidx.appcompat.widget.refresh.XSwipeRefreshLayout
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.news.R

/** Binding of news_fragment_news_single: the refreshing news list, its empty view and its error view. */
open class RefreshBinding(root: View) : ViewDataBinding(null, root, 0) {
    init {
        setRootTag(root)
    }

    class EmptyLayout(@JvmField val emptyView: View)
    class ErrorLayout(@JvmField val errorView: View)

    @JvmField val refreshLayout: XSwipeRefreshLayout = root.findViewById(R.id.refresh_layout)
    @JvmField val recyclerView: RecyclerView = root.findViewById(R.id.recycler_view)
    /**
     * Callers reach these views as emptyLayout.emptyView and errorLayout.errorView.
     */
    @JvmField val emptyLayout = EmptyLayout(root.findViewById(R.id.empty_view))
    @JvmField val errorLayout = ErrorLayout(root.findViewById(R.id.error_view))

    override fun executeBindings() {}

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false

    override fun setVariable(variableId: Int, value: Any?): Boolean = false

    override fun hasPendingBindings(): Boolean = false

    override fun invalidateAll() {}
}
