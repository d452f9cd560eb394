/*
 * Holds the views of the lock-screen dialog container, each found by id once at construction.
 * Nothing is bound, so every binding hook is a no-op or returns false. The private constructor
 * leaves inflate as the way to build one from outside the class.
 */
package app.ui.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import app.ui.R

/** Binding of lsc_layout_dialog_lockscreen_container: the close and link buttons, the optional mark, the news container. */
class LscLayoutDialogLockscreenContainerBinding private constructor(root: View) : ViewDataBinding(null, root, 0) {
    init {
        setRootTag(root)
    }

    /**
     * findViewById's result is checked when assigned to these non-null properties, so a view
     * missing from the layout throws NullPointerException at construction. This holds for the
     * optional view too.
     */
    val closeButton: ImageView = root.findViewById(R.id.close_button)
    val optionalView: TextView = root.findViewById(R.id.optional_view)
    val linkButton: TextView = root.findViewById(R.id.link_button)
    val container: FrameLayout = root.findViewById(R.id.container)

    override fun executeBindings() {
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false

    override fun setVariable(variableId: Int, value: Any?): Boolean = false

    override fun hasPendingBindings(): Boolean = false

    override fun invalidateAll() {
    }

    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): LscLayoutDialogLockscreenContainerBinding =
            LscLayoutDialogLockscreenContainerBinding(inflater.inflate(R.layout.lsc_layout_dialog_lockscreen_container, parent, attachToParent))
    }
}
