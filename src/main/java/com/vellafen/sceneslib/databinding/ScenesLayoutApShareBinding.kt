/*
 * Wraps the inflated hotspot-share layout in a ViewDataBinding by finding its views by id once, at
 * construction. The layout has no variables or expressions, so each binding hook is empty and
 * reports that nothing changed or was accepted.
 */
package com.vellafen.sceneslib.databinding

import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.xhyandroidkl.ywqctstech.R

/** Binding of scenes_layout_ap_share: toolbar, header line, animation and the list of the hotspot's steps. */
class ScenesLayoutApShareBinding(root: View) : ViewDataBinding(null, root, 0) {
    /**
     * Tags the root view with this binding so the data-binding library can find the binding again
     * from that view.
     */
    init {
        setRootTag(root)
    }

    val toolbar: Toolbar = root.findViewById(R.id.toolbar)
    val layoutHeader = LayoutHeader(root)
    val lottieView: LottieAnimationView = root.findViewById(R.id.lottie_view)
    val recyclerView: RecyclerView = root.findViewById(R.id.recycler_view)

    class LayoutHeader(root: View) {
        val tvDesc: TextView = root.findViewById(R.id.tv_desc)
    }

    override fun executeBindings() {}

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false

    override fun setVariable(variableId: Int, value: Any?): Boolean = false

    override fun hasPendingBindings(): Boolean = false

    override fun invalidateAll() {}
}
