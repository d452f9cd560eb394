/*
 * Wraps the news container layout as a data binding with no variables or views of its own; each
 * binding hook does nothing or returns false.
 */
package app.scene.task.action

import android.view.View
import androidx.databinding.ViewDataBinding

/** Binding of scenes_fragment_landing_content_news: the container the news page is shown in. */
class NewsContentBinding(root: View) : ViewDataBinding(null, root, 0) {
    /**
     * Lets DataBindingUtil find this binding from its root view.
     */
    init {
        setRootTag(root)
    }

    override fun executeBindings() {}

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false

    override fun setVariable(variableId: Int, value: Any?): Boolean = false

    override fun hasPendingBindings(): Boolean = false

    override fun invalidateAll() {}
}
