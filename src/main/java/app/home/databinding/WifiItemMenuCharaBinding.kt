/*
 * Holds the three views of a home menu row, each looked up once from the root. No variables are
 * bound, so each data-binding hook is empty or returns false.
 */
package app.home.databinding

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import com.xhyandroidkl.ywqctstech.R

/** Binding of wifi_item_menu_chara: a character-style home menu item's icon, title and subtitle. */
class WifiItemMenuCharaBinding(root: View) : ViewDataBinding(null, root, 0) {
    /**
     * Tagging the root lets data-binding lookups on that view return this binding.
     */
    init {
        setRootTag(root)
    }

    /**
     * Each id must exist in the inflated layout, or construction fails on a null view.
     */
    val iconView: ImageView = root.findViewById(R.id.home_menu_chara_icon)
    val titleView: TextView = root.findViewById(R.id.home_menu_chara_title)
    val subtitleView: TextView = root.findViewById(R.id.home_menu_chara_subtitle)

    override fun executeBindings() {}

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false

    override fun setVariable(variableId: Int, value: Any?): Boolean = false

    override fun hasPendingBindings(): Boolean = false

    override fun invalidateAll() {}
}
