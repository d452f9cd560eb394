/*
 * Exposes the count and link text views of an already inflated header; no variables are bound, so
 * each data-binding hook does nothing and callers set the text on the views directly.
 */
package com.app.sceneslib.databinding

import android.view.View
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import com.xhyandroidkl.ywqctstech.R

/** Binding of scenes_fragment_landing_header_network_check: the device count and the link line. */
class ScenesFragmentLandingHeaderNetworkCheckBinding(root: View) : ViewDataBinding(null, root, 0) {
    init {
        // Tags the root so the data-binding library can find this binding from the view.
        setRootTag(root)
    }

    val countText: TextView = root.findViewById(R.id.count_text)
    val linkText: TextView = root.findViewById(R.id.link_text)

    override fun executeBindings() {}

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false

    override fun setVariable(variableId: Int, value: Any?): Boolean = false

    override fun hasPendingBindings(): Boolean = false

    override fun invalidateAll() {}
}
