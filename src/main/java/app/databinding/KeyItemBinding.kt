/*
 * Wraps one inflated key_item row and writes a search query's text into it directly; the
 * data-binding hooks below are all left empty.
 */
package app.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import app.search.model.SearchQuery
import com.xhyandroidkl.ywqctstech.R

/** Binding of key_item: one keyword of the search page, showing its query. */
class KeyItemBinding(root: View) : ViewDataBinding(null, root, 0) {
    init {
        // Tags the root view with this binding so it can be found from the view later.
        setRootTag(root)
    }

    val keyView: TextView = root.findViewById(R.id.key_view)

    var item: SearchQuery? = null
        private set

    /**
     * Sets the text at once; a null item or a null query leaves the row empty.
     */
    fun setItem(value: SearchQuery?) {
        item = value
        keyView.text = value?.query
    }

    /** Runs the pending bindings now. */
    fun OO() = executePendingBindings()

    /**
     * Nothing is ever pending: setItem already wrote the view, and no variables are registered.
     */
    override fun executeBindings() {}

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false

    override fun setVariable(variableId: Int, value: Any?): Boolean = false

    override fun hasPendingBindings(): Boolean = false

    override fun invalidateAll() {}

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): KeyItemBinding =
            KeyItemBinding(inflater.inflate(R.layout.key_item, parent, attachToParent))
    }
}
