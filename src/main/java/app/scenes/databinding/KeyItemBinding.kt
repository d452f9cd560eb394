/*
 * Finds the container once when the binding is built; the layout declares no variables, so every
 * data-binding override is a no-op.
 */
package app.scenes.databinding

import android.view.View
import android.widget.FrameLayout
import androidx.databinding.ViewDataBinding
import com.xhyandroidkl.ywqctstech.R

/** Binding of scenes_activity_envelope_test: the container the scene page is shown in. */
class KeyItemBinding(root: View) : ViewDataBinding(null, root, 0) {
    init {
        // Registers this binding as the root view's tag for later lookup.
        setRootTag(root)
    }

    val container: FrameLayout = root.findViewById(R.id.container)

    override fun executeBindings() {}

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false

    override fun setVariable(variableId: Int, value: Any?): Boolean = false

    override fun hasPendingBindings(): Boolean = false

    override fun invalidateAll() {}
}
