package app.news.ad

import android.view.View
import androidx.databinding.ViewDataBinding

/** Base of the news rows' bindings: the views are looked up once, nothing is bound by expression. */
abstract class NewsRowBinding(root: View) : ViewDataBinding(null, root, 0) {
    init {
        setRootTag(root)
    }

    override fun executeBindings() {}

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false

    override fun setVariable(variableId: Int, value: Any?): Boolean = false

    override fun hasPendingBindings(): Boolean = false

    override fun invalidateAll() {}
}
