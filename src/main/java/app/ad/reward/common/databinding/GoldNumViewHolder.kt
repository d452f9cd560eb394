/*
 * Finds the more-gold dialog's views by id once, at construction, and exposes them as fields. The
 * data-binding hooks are empty, so callers set text and visibility on the fields themselves.
 */
package app.ad.reward.common.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import app.ad.reward.common.R
import com.mc.cpyr.lib_common.widgets.MySelfGoldView

/** Binding of libcommon_dialog_more_gold: the gold view, the gold text, the multiplier, the action button, the ad container, the close view. */
class GoldNumViewHolder private constructor(root: View) : ViewDataBinding(null, root, 0) {
    /**
     * Tags the root with this binding so that data binding's lookups from the view can find it.
     */
    init {
        setRootTag(root)
    }

    /**
     * Each lookup searches the root's tree. A missing id gives null and makes construction throw,
     * as the properties are non-null.
     */
    val rootLayout: LinearLayout = root.findViewById(R.id.root_layout)
    val goldNumView: MySelfGoldView = root.findViewById(R.id.gold_num_view)
    val goldText: TextView = root.findViewById(R.id.gold_text)
    val multiplierText: TextView = root.findViewById(R.id.multiplier_text)
    val actionButton: TextView = root.findViewById(R.id.action_button)
    val placeholderView: View = root.findViewById(R.id.placeholder_view)
    val overlayContainer: FrameLayout = root.findViewById(R.id.overlay_container)
    val closeView: ImageView = root.findViewById(R.id.close_view)

    override fun executeBindings() {
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false

    override fun setVariable(variableId: Int, value: Any?): Boolean = false

    override fun hasPendingBindings(): Boolean = false

    override fun invalidateAll() {
    }

    companion object {
        /**
         * When attachToParent is true and a parent is given, the inflater returns the parent. The
         * binding's root and its lookups then cover the whole parent rather than just this layout.
         */
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): GoldNumViewHolder =
            GoldNumViewHolder(inflater.inflate(R.layout.libcommon_dialog_more_gold, parent, attachToParent))
    }
}
