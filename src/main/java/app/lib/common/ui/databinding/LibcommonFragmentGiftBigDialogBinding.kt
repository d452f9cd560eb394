/*
 * Binds the big gift dialog: inflate builds the view tree, and the private constructor looks up
 * each view once from its root. No variable is bound, so every data-binding hook does nothing and
 * the views are reached only through the fields.
 */
package app.lib.common.ui.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import app.lib.common.ui.R
import com.mc.cpyr.lib_common.widgets.MySelfGoldView

/** Binding of libcommon_fragment_gift_big_dialog: the gold view, the reward text, the count-down text that becomes the close button, the confirm button, the ad container. */
class LibcommonFragmentGiftBigDialogBinding private constructor(root: View) : ViewDataBinding(null, root, 0) {
    init {
        // Tags the root with this binding so DataBindingUtil can find it from the view.
        setRootTag(root)
    }

    val rootLayout: LinearLayout = root.findViewById(R.id.root_layout)
    val goldView: MySelfGoldView = root.findViewById(R.id.gold_view)
    val rewardText: TextView = root.findViewById(R.id.reward_text)
    val countdownText: TextView = root.findViewById(R.id.countdown_text)
    /**
     * This is the same view as countdownText, not a separate lookup, so text or a click set on
     * either one acts on that single view.
     */
    val closeView: View = countdownText
    val confirmButton: TextView = root.findViewById(R.id.confirm_button)
    val adContainer: FrameLayout = root.findViewById(R.id.ad_container)

    override fun executeBindings() {
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false

    override fun setVariable(variableId: Int, value: Any?): Boolean = false

    override fun hasPendingBindings(): Boolean = false

    override fun invalidateAll() {
    }

    companion object {
        /**
         * This is the only way to build the binding; when attachToParent is true, it is rooted at
         * whatever view the inflater returns.
         */
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): LibcommonFragmentGiftBigDialogBinding =
            LibcommonFragmentGiftBigDialogBinding(inflater.inflate(R.layout.libcommon_fragment_gift_big_dialog, parent, attachToParent))
    }
}
