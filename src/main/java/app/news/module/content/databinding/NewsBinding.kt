/*
 * Wraps an already inflated root as a data binding that finds each view by id once, when it is
 * constructed. It is open for subclassing and, since it has no variables, it never reports pending
 * bindings.
 */
package app.news.module.content.databinding

import android.view.View
import android.widget.Button
import androidx.databinding.ViewDataBinding
import androidx.viewpager.widget.ViewPager
import app.news.R
import com.google.android.material.tabs.TabLayout

/** Binding of news_fragment_news_multi: the channel tabs and their pager, the loading view, the retry button and the empty view. */
open class NewsBinding(root: View) : ViewDataBinding(null, root, 0) {
    init {
        // Tags the root with this binding so the binding can be found again from the view.
        setRootTag(root)
    }

    class LoadingLayout(@JvmField val retryButton: Button)
    class EmptyLayout(@JvmField val emptyView: View)

    @JvmField val contentLayout: View = root.findViewById(R.id.content_layout)
    @JvmField val tabLayout: TabLayout = root.findViewById(R.id.tab_layout)
    @JvmField val viewPager: ViewPager = root.findViewById(R.id.view_pager)
    @JvmField val loadingView: View = root.findViewById(R.id.loading_view)
    /**
     * The retry button and the empty view are reached through small holders, as
     * loadingLayout.retryButton and emptyLayout.emptyView.
     */
    @JvmField val loadingLayout = LoadingLayout(root.findViewById(R.id.retry_button))
    @JvmField val emptyLayout = EmptyLayout(root.findViewById(R.id.empty_view))

    override fun executeBindings() {}

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false

    override fun setVariable(variableId: Int, value: Any?): Boolean = false

    override fun hasPendingBindings(): Boolean = false

    override fun invalidateAll() {}
}
