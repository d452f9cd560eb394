/*
 * Wraps the detail page's inflated root as a data binding that finds the title bar controls,
 * progress bar, web view, empty view and ad container by id once, at construction. It has no
 * variables or observed fields, so it never schedules a rebind, and callers drive each view
 * themselves.
 */
package app.news.webdetail

import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import app.news.R

/** Binding of news_activity_nd: title bar (back, close, reload), progress bar, the web view, its empty view and the bottom ad. */
class NewsDetailBinding(root: View) : ViewDataBinding(null, root, 0) {
    init {
        // Tags the root with this binding so DataBindingUtil can find the binding from the view.
        setRootTag(root)
    }

    class Toolbar(@JvmField val reloadButton: View)
    class EmptyState(@JvmField val emptyView: View)

    @JvmField val titleView: TextView = root.findViewById(R.id.nd_title)
    @JvmField val backButton: View = root.findViewById(R.id.nd_back)
    @JvmField val finishButton: View = root.findViewById(R.id.nd_finish)
    /**
     * The reload button is reached as toolbar.reloadButton and the empty view as
     * emptyState.emptyView.
     */
    @JvmField val toolbar = Toolbar(root.findViewById(R.id.nd_reload))
    @JvmField val progressBar: ProgressBar = root.findViewById(R.id.nd_progress)
    @JvmField val webView: WebView = root.findViewById(R.id.nd_web_view)
    @JvmField val emptyState = EmptyState(root.findViewById(R.id.nd_empty))
    @JvmField val webContainer: ViewGroup = root.findViewById(R.id.nd_ad_container)

    override fun executeBindings() {}

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false

    override fun setVariable(variableId: Int, value: Any?): Boolean = false

    override fun hasPendingBindings(): Boolean = false

    override fun invalidateAll() {}
}
