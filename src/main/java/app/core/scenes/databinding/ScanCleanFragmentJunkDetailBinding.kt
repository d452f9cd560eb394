/*
 * Hand-written binding for the junk detail page that finds the list and the clean button once, at
 * construction. No variables are bound, so every binding hook does nothing.
 */
package app.core.scenes.databinding

import android.view.View
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.xhyandroidkl.ywqctstech.R

/** Binding of cleanup_fragment_junk_detail: the junk detail list and its clean button. */
class ScanCleanFragmentJunkDetailBinding(root: View) : ViewDataBinding(null, root, 0) {
    init {
        setRootTag(root)
    }

    /**
     * A missing id throws a NullPointerException here, because the properties are non-null.
     */
    val recyclerView: RecyclerView = root.findViewById(R.id.recycler_view)
    val cleanButton: TextView = root.findViewById(R.id.clean_button)

    override fun executeBindings() {}

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false

    override fun setVariable(variableId: Int, value: Any?): Boolean = false

    override fun hasPendingBindings(): Boolean = false

    override fun invalidateAll() {}
}
