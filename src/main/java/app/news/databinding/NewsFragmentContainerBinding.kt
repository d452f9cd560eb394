/*
 * Binds the news container layout by looking its three views up once at construction; with no
 * expression binding, every binding override does nothing or returns false.
 */
package app.news.databinding

import android.view.View
import android.widget.FrameLayout
import androidx.databinding.ViewDataBinding
import app.news.R

/** Binding of news_fragment_container: the news page's child container and the view shown while no child is chosen. */
open class NewsFragmentContainerBinding(root: View) : ViewDataBinding(null, root, 0) {
    /**
     * Tags the root with this binding, so DataBindingUtil.getBinding on that view finds it.
     */
    init {
        setRootTag(root)
    }

    @JvmField val containerView: FrameLayout = root.findViewById(R.id.container_view)
    @JvmField val containerLayout: FrameLayout = root.findViewById(R.id.container_layout)
    @JvmField val rootView: View = root.findViewById(R.id.root_view)

    override fun executeBindings() {}

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false

    override fun setVariable(variableId: Int, value: Any?): Boolean = false

    override fun hasPendingBindings(): Boolean = false

    override fun invalidateAll() {}
}
