package app.module.feature.mine.databinding

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import app.cache.model2.PageKey
import com.xhyandroidkl.ywqctstech.R

/** Binding of mine_item_menu_detail: a "mine" detail row (its layout, icon and name) and the entry it shows. */
class KeyItemBinding(root: View) : ViewDataBinding(null, root, 0) {
    init {
        setRootTag(root)
    }

    val itemLayout: View = root.findViewById(R.id.mine_menu_detail_layout)
    val ivIcon: ImageView = root.findViewById(R.id.mine_menu_detail_icon)
    val tvName: TextView = root.findViewById(R.id.mine_menu_detail_name)

    /** The entry the row shows. */
    var item: PageKey? = null
        private set

    /** Shows [entry]: its name. */
    fun setItem(entry: PageKey?) {
        item = entry
        tvName.text = entry?.name
    }

    override fun executeBindings() {}

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false

    override fun setVariable(variableId: Int, value: Any?): Boolean = false

    override fun hasPendingBindings(): Boolean = false

    override fun invalidateAll() {}
}
