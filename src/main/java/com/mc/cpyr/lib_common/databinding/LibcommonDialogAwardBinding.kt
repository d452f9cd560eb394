/*
 * Finds the award dialog's views in an inflated root and exposes them as fields; callers set text,
 * visibility and animation on them directly, since no variables are bound and each data-binding
 * hook is empty.
 */
package com.mc.cpyr.lib_common.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import com.mc.cpyr.lib_common.R
import com.mc.cpyr.lib_common.widgets.CountDownCloseView

/** Binding of libcommon_dialog_award: the award dialog's amount lines, double button, close count-down and feed ad. */
class LibcommonDialogAwardBinding(root: View) : ViewDataBinding(null, root, 0) {
    init {
        setRootTag(root)
    }

    val clContent: ViewGroup = root.findViewById(R.id.cl_content)
    /**
     * The view under this id must be a CountDownCloseView, or the cast at construction throws
     * ClassCastException.
     */
    val countDownClose: CountDownCloseView = root.findViewById(R.id.count_down_close)
    val ivLight: ImageView = root.findViewById(R.id.iv_light)
    val viewAmountBg: View = root.findViewById(R.id.view_amount_bg)
    val tvAmount: TextView = root.findViewById(R.id.tv_amount)
    val tvReward: TextView = root.findViewById(R.id.tv_reward)
    val tvBalance: TextView = root.findViewById(R.id.tv_balance)
    val ivDouble: View = root.findViewById(R.id.iv_double)
    val tvDouble: TextView = root.findViewById(R.id.tv_double)
    val viewAnchor: View = root.findViewById(R.id.view_anchor)
    /**
     * Typed as FrameLayout, so the layout has to declare a FrameLayout or subclass under this id.
     */
    val flAdContainer: FrameLayout = root.findViewById(R.id.fl_ad_container)

    override fun executeBindings() {}

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false

    override fun setVariable(variableId: Int, value: Any?): Boolean = false

    override fun hasPendingBindings(): Boolean = false

    override fun invalidateAll() {}

    companion object {
        /**
         * Inflates libcommon_dialog_award; with attachToParent false the parent only supplies
         * layout params, while with true inflate returns the parent and that becomes the root.
         */
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): LibcommonDialogAwardBinding =
            LibcommonDialogAwardBinding(inflater.inflate(R.layout.libcommon_dialog_award, parent, attachToParent))
    }
}
