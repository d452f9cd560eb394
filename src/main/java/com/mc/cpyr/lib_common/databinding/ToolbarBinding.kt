/*
 * Exposes the header bar's container, wallet view and action button from an inflated root; nothing
 * is bound from variables, so each data-binding hook is empty and callers work on the views
 * directly.
 */
package com.mc.cpyr.lib_common.databinding

import android.view.View
import android.widget.ImageView
import androidx.databinding.ViewDataBinding
import com.mc.cpyr.lib_common.widgets.header.CommonUserWalletView
import com.xhyandroidkl.ywqctstech.R

/** Binding of libcommon_view_toolbar: the header bar with its wallet and action button. */
class ToolbarBinding(root: View) : ViewDataBinding(null, root, 0) {
    init {
        setRootTag(root)
    }

    val container: View = root.findViewById(R.id.container)
    /**
     * The view under this id must be a CommonUserWalletView, or the cast at construction throws.
     */
    val walletView: CommonUserWalletView = root.findViewById(R.id.wallet_view)
    val actionButton: ImageView = root.findViewById(R.id.action_button)

    override fun executeBindings() {}

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false

    override fun setVariable(variableId: Int, value: Any?): Boolean = false

    override fun hasPendingBindings(): Boolean = false

    override fun invalidateAll() {}
}
