/*
 * Wraps one inflated clean menu row and looks up its icon, title, summary and action views once.
 * Nothing is bound through data binding, so each hook is empty or returns false.
 */
package app.main.core.databinding

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import com.xhyandroidkl.ywqctstech.R

/** Binding of cleanup_item_menu: one clean menu row (icon, title, summary, action). */
class CleanupItemMenuBinding(root: View) : ViewDataBinding(null, root, 0) {
    init {
        // Stores this binding as the row root's tag, so a later lookup on the same view finds it.
        setRootTag(root)
    }

    /**
     * The ids are looked up under the row's own root, so each row binding holds only its own
     * views.
     */
    val icon: ImageView = root.findViewById(R.id.icon)
    val title: TextView = root.findViewById(R.id.title)
    val summary: TextView = root.findViewById(R.id.summary)
    val action: TextView = root.findViewById(R.id.action)

    override fun executeBindings() {}

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false

    override fun setVariable(variableId: Int, value: Any?): Boolean = false

    override fun hasPendingBindings(): Boolean = false

    override fun invalidateAll() {}
}
