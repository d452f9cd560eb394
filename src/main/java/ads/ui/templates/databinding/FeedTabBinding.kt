/*
 * A hand-written ViewDataBinding for the tab page layout. It looks up its four views once, in the
 * constructor, and binds no variables, so all the data-binding hooks below do nothing or return
 * false.
 */
package ads.ui.templates.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.viewpager2.widget.ViewPager2
import ads.ui.templates.FeedTabLayout
import com.xhyandroidkl.ywqctstech.R

/** Binding of the news feed's tab page (R.layout.nf__layout_tab_news_feed_list): header, channel tabs, pages, loading. */
class FeedTabBinding(bindingComponent: DataBindingComponent?, root: View) :
    ViewDataBinding(bindingComponent, root, 0) {

    @JvmField val header: View = root.findViewById(R.id.header)
    /**
     * The view is typed as FeedTabLayout, so the layout must hold that class at this id or
     * construction fails; TabListConsumer later fills its tabs.
     */
    @JvmField val tabLayout: FeedTabLayout = root.findViewById(R.id.tab_layout)
    @JvmField val viewPager: ViewPager2 = root.findViewById(R.id.view_pager)
    @JvmField val loading: View = root.findViewById(R.id.loading)

    override fun invalidateAll() {}

    override fun hasPendingBindings(): Boolean = false

    /**
     * Returning false tells the data-binding runtime that no variable was accepted.
     */
    override fun setVariable(variableId: Int, value: Any?): Boolean = false

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false

    override fun executeBindings() {}

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FeedTabBinding =
            FeedTabBinding(null, inflater.inflate(R.layout.nf__layout_tab_news_feed_list, parent, attachToParent))
    }
}
