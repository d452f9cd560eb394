/*
 * Binds the pipe_layout_web_embed layout by hand: the constructor tags the root and looks up the
 * toolbar and container once, and inflate builds a binding from a fresh inflation. The layout has
 * no variables or observed fields, so every ViewDataBinding hook does nothing or reports nothing
 * pending.
 */
package core.app.web.view.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.widget.Toolbar
import androidx.databinding.ViewDataBinding
import core.app.web.view.R

/** Binding of pipe_layout_web_embed: a toolbar over the container the web page is added to. */
class LayoutWebEmbedBinding(root: View) : ViewDataBinding(null, root, 0) {
    /**
     * Stores this binding on the root view, which is how DataBindingUtil.getBinding finds it
     * later.
     */
    init {
        setRootTag(root)
    }

    @JvmField val toolbar: Toolbar = root.findViewById(R.id.toolbar)

    @JvmField val container: FrameLayout = root.findViewById(R.id.container)

    override fun executeBindings() {}

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false

    override fun setVariable(variableId: Int, value: Any?): Boolean = false

    override fun hasPendingBindings(): Boolean = false

    override fun invalidateAll() {}

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): LayoutWebEmbedBinding =
            LayoutWebEmbedBinding(inflater.inflate(R.layout.pipe_layout_web_embed, parent, attachToParent))
    }
}
