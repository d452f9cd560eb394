/*
 * Exposes the wallet chip's container and gold amount text from an inflated root; no variables are
 * bound, so each data-binding hook does nothing and callers set the amount on goldText.
 */
package com.mc.cpyr.lib_common.databinding

import android.view.View
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import com.xhyandroidkl.ywqctstech.R

/** Binding of libcommon_view_user_wallet: the wallet chip (its container and the gold amount). */
class UserWalletBinding(root: View) : ViewDataBinding(null, root, 0) {
    init {
        // Lets DataBindingUtil.getBinding return this binding for the root.
        setRootTag(root)
    }

    val container: View = root.findViewById(R.id.container)
    val goldText: TextView = root.findViewById(R.id.gold_text)

    override fun executeBindings() {}

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false

    override fun setVariable(variableId: Int, value: Any?): Boolean = false

    override fun hasPendingBindings(): Boolean = false

    override fun invalidateAll() {}
}
