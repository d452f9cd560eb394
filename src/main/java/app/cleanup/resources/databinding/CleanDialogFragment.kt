/*
 * Wraps an already inflated sort-choice row and finds its name text and check image once, when it
 * is built. The data-binding overrides do nothing or return false, so the row is updated by
 * setting those two views directly.
 */
package app.cleanup.resources.databinding

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import com.xhyandroidkl.ywqctstech.R

/** Binding of cleanup_sort_item: a sort choice's name and its check mark. */
class CleanDialogFragment(root: View) : ViewDataBinding(null, root, 0) {
    init {
        setRootTag(root)
    }

    val nameText: TextView = root.findViewById(R.id.name_text)
    val checkImage: ImageView = root.findViewById(R.id.check_image)

    override fun executeBindings() {}

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false

    override fun setVariable(variableId: Int, value: Any?): Boolean = false

    override fun hasPendingBindings(): Boolean = false

    override fun invalidateAll() {}
}
