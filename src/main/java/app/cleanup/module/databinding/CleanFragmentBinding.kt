/*
 * Gives the WeChat/QQ clean page typed access to its three containers and its progress and content
 * views, found once when the binding is built.
 */
package app.cleanup.module.databinding

import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import com.xhyandroidkl.ywqctstech.R

/** Binding of cleanup_fragment_tencent_clean: the WeChat/QQ clean page (header, junk list, recommendations). */
class CleanFragmentBinding(root: View) : ViewDataBinding(null, root, 0) {
    init {
        setRootTag(root)
    }

    /**
     * Each lookup needs its id in the layout: a missing one leaves findViewById null, and the
     * non-null property makes construction throw.
     */
    val headerLayout: ViewGroup = root.findViewById(R.id.header_layout)
    val cleanLayout: ViewGroup = root.findViewById(R.id.clean_layout)
    val recommendLayout: ViewGroup = root.findViewById(R.id.recommend_layout)
    val progressView: View = root.findViewById(R.id.progress_view)
    val contentView: View = root.findViewById(R.id.content_view)

    override fun executeBindings() {}

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false

    override fun setVariable(variableId: Int, value: Any?): Boolean = false

    override fun hasPendingBindings(): Boolean = false

    override fun invalidateAll() {}
}
