/*
 * Hand-written binding for the plus home-menu row. It tags the root, then looks up the icon and
 * title views once. Every data-binding hook is a no-op, so callers fill the views themselves.
 */
package app.wifi.home.menu.databinding

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import com.xhyandroidkl.ywqctstech.R

/** Binding of wifi_item_menu_home_plus: a "more" menu item's icon and title. */
class AliasName(root: View) : ViewDataBinding(null, root, 0) {
    init {
        setRootTag(root)
    }

    /**
     * If the root lacks this id, the non-null property makes construction fail.
     */
    val icon: ImageView = root.findViewById(R.id.home_plus_item_icon)
    val title: TextView = root.findViewById(R.id.home_plus_item_title)

    override fun executeBindings() {}

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false

    override fun setVariable(variableId: Int, value: Any?): Boolean = false

    override fun hasPendingBindings(): Boolean = false

    override fun invalidateAll() {}
}
