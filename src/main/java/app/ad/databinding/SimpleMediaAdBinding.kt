/*
 * Holds a menu row's views, found by id, and the entry the row shows. bindItem writes the title
 * directly, since the data-binding hooks below do nothing.
 */
package app.ad.databinding

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import app.cache.model2.CacheEntry
import com.airbnb.lottie.LottieAnimationView
import com.xhyandroidkl.ywqctstech.R

/** Binding of mine_item_menu: a "mine" menu entry's icon, its animation and its title. */
class SimpleMediaAdBinding(root: View) : ViewDataBinding(null, root, 0) {
    init {
        setRootTag(root)
    }

    /**
     * A layout without this id gives null, which makes construction throw because the property is
     * non-null.
     */
    val iconView: ImageView = root.findViewById(R.id.mine_menu_icon)
    val lottieView: LottieAnimationView = root.findViewById(R.id.mine_menu_lottie)
    val titleView: TextView = root.findViewById(R.id.mine_menu_title)

    /** The entry the row shows. */
    var item: CacheEntry? = null
        private set

    /** Shows [entry]: its title. */
    fun bindItem(entry: CacheEntry) {
        // Only the title is set; the icon and the animation keep whatever they showed before.
        item = entry
        titleView.text = entry.title
    }

    override fun executeBindings() {}

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false

    override fun setVariable(variableId: Int, value: Any?): Boolean = false

    override fun hasPendingBindings(): Boolean = false

    override fun invalidateAll() {}
}
