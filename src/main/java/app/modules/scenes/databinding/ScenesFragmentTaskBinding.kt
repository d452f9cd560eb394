/*
 * Wraps a scene's task page and finds its title, description and step list by id when built; a
 * missing id throws because the properties are non-null. The data-binding overrides do nothing, so
 * the page's code writes the texts and attaches the list's adapter itself.
 */
package app.modules.scenes.databinding

import android.view.View
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.xhyandroidkl.ywqctstech.R

/** Binding of scenes_fragment_task: the title, description and step list of a scene's tasks. */
class ScenesFragmentTaskBinding(root: View) : ViewDataBinding(null, root, 0) {
    init {
        setRootTag(root)
    }

    val tvTitle: TextView = root.findViewById(R.id.tv_title)
    val tvDesc: TextView = root.findViewById(R.id.tv_desc)
    val recyclerView: RecyclerView = root.findViewById(R.id.recycler_view)

    override fun executeBindings() {}

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false

    override fun setVariable(variableId: Int, value: Any?): Boolean = false

    override fun hasPendingBindings(): Boolean = false

    override fun invalidateAll() {}
}
