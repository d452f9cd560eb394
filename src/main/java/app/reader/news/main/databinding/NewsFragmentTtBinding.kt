/*
 * Wraps an inflated news page layout as a data binding with no variables: it finds three views by
 * id, and each binding hook does nothing or returns false.
 */
package app.reader.news.main.databinding

import android.view.View
import android.widget.FrameLayout
import androidx.databinding.ViewDataBinding
import app.reader.news.main.R

/** Binding of news_fragment_tt: the content SDK's news page container, its waiting view and its close button. */
open class NewsFragmentTtBinding(root: View) : ViewDataBinding(null, root, 0) {
    /**
     * Tags the root so DataBindingUtil can find this binding from its view.
     */
    init {
        setRootTag(root)
    }

    /**
     * The fields are non-null, so a layout missing any of these ids throws here.
     */
    @JvmField val closeButton: View = root.findViewById(R.id.close_button)
    @JvmField val contentView: View = root.findViewById(R.id.content_view)
    @JvmField val containerLayout: FrameLayout = root.findViewById(R.id.container_layout)

    override fun executeBindings() {}

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false

    override fun setVariable(variableId: Int, value: Any?): Boolean = false

    override fun hasPendingBindings(): Boolean = false

    override fun invalidateAll() {}
}
