/*
 * Exposes the title text view of a home menu section row, found by id at construction; the binding
 * has no variables and never updates it, so callers set the title on tvTitle themselves.
 */
package app.scenes.home.ui.databinding

import android.view.View
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import com.xhyandroidkl.ywqctstech.R

/** Binding of wifi_item_menu_title: a home menu section's title row. */
class NewsBinding(root: View) : ViewDataBinding(null, root, 0) {
    init {
        setRootTag(root)
    }

    val tvTitle: TextView = root.findViewById(R.id.home_menu_title_text)

    override fun executeBindings() {}

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false

    override fun setVariable(variableId: Int, value: Any?): Boolean = false

    override fun hasPendingBindings(): Boolean = false

    override fun invalidateAll() {}
}
