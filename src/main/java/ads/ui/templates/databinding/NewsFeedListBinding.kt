/*
 * A hand-written ViewDataBinding for a list page's layout. It finds its three views once, in the
 * constructor, and has no variables, so each data-binding hook below does nothing or returns
 * false.
 */
package ads.ui.templates.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.xhyandroidkl.ywqctstech.R

/** Binding of a news feed tab's list page (R.layout.nf__inc_news_feed_list): pull-to-refresh over the list and its error view. */
class NewsFeedListBinding(bindingComponent: DataBindingComponent?, root: View) :
    ViewDataBinding(bindingComponent, root, 0) {

    @JvmField val swipeRefresh: SwipeRefreshLayout = root.findViewById(R.id.swipe_refresh)
    @JvmField val recyclerView: RecyclerView = root.findViewById(R.id.recycler_view)
    /**
     * NewsFeedListFragment shows this view only when the list is empty and the last state carries
     * a message; tapping it loads again from the start.
     */
    @JvmField val errorView: TextView = root.findViewById(R.id.error_view)

    override fun invalidateAll() {}

    override fun hasPendingBindings(): Boolean = false

    override fun setVariable(variableId: Int, value: Any?): Boolean = false

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false

    override fun executeBindings() {}

    companion object {
        /**
         * Passes a null binding component. With attachToParent false, as createBinding uses it,
         * adding the root to a parent is left to the caller.
         */
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): NewsFeedListBinding =
            NewsFeedListBinding(null, inflater.inflate(R.layout.nf__inc_news_feed_list, parent, attachToParent))
    }
}
