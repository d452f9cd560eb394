/*
 * Hand-written binding for a home-menu row. It tags the root and looks up the icon, title and
 * subtitle views once. It also keeps the ParcelableState the row stands for.
 */
package app.wifi.home.menu.databinding

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import app.config.model2.ParcelableState
import com.xhyandroidkl.ywqctstech.R

/** Binding of wifi_item_menu_home: a home menu item's icon, title and subtitle. */
class KeyItemBinding(root: View) : ViewDataBinding(null, root, 0) {
    init {
        setRootTag(root)
    }

    val icon: ImageView = root.findViewById(R.id.home_menu_item_icon)
    val title: TextView = root.findViewById(R.id.home_menu_item_title)
    val subtitle: TextView = root.findViewById(R.id.home_menu_item_subtitle)

    /** The item the row shows. */
    var item: ParcelableState? = null
        /**
         * The private setter leaves setItem as the only outside way to change the stored item.
         */
        private set

    /**
     * This only stores the item. executeBindings does nothing, so no view changes, and the caller
     * must fill icon, title and subtitle itself.
     */
    fun setItem(item: ParcelableState?) {
        this.item = item
    }

    /**
     * With no variables or observed fields, the hooks below report nothing pending and accept no
     * variable.
     */
    override fun executeBindings() {}

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false

    override fun setVariable(variableId: Int, value: Any?): Boolean = false

    override fun hasPendingBindings(): Boolean = false

    override fun invalidateAll() {}
}
