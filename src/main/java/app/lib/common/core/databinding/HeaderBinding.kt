/*
 * Binds the game header layout by looking up each view once from the root; it has no variables, so
 * every data-binding hook does nothing.
 */
package app.lib.common.core.databinding

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import com.mc.cpyr.lib_common.R

/** Binding of libcommon_fragment_header, the game header: background, icon, title, money, subtitle, two buttons. */
class HeaderBinding(root: View) : ViewDataBinding(null, root, 0) {
    init {
        // Tags the root with this binding so DataBindingUtil can find it from the view.
        setRootTag(root)
    }

    val imageBackground: View = root.findViewById(R.id.image_background)
    val icon: ImageView = root.findViewById(R.id.icon)
    val title: TextView = root.findViewById(R.id.title)
    val money: TextView = root.findViewById(R.id.money)
    val subtitle: TextView = root.findViewById(R.id.subtitle)
    val go2Cornucopia: TextView = root.findViewById(R.id.go2_cornucopia)
    val withdraw: TextView = root.findViewById(R.id.withdraw)

    /**
     * There are no variables or observables, so there is never anything to bind or refresh.
     */
    override fun executeBindings() {
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false

    override fun setVariable(variableId: Int, value: Any?): Boolean = false

    override fun hasPendingBindings(): Boolean = false

    override fun invalidateAll() {
    }
}
