/*
 * Binding of the network check page that finds its animations, texts and device list by id and
 * groups the title bar, header and status views in nested holders. Unlike the envelope test's
 * holders, all three are handed the page root, so each searches the whole page.
 */
package com.app.scenes.databinding

import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.xhyandroidkl.ywqctstech.R

/** Binding of scenes_fragment_network_check: title bar, header, animations, status line and the device list. */
class NetworkCheckBinding(root: View) : ViewDataBinding(null, root, 0) {
    init {
        setRootTag(root)
    }

    /**
     * Created in declaration order after the root is tagged, before the views below.
     */
    val titleBar = TitleBar(root)
    val headerLayout = HeaderLayout(root)
    val statusLayout = StatusLayout(root)
    val lottieView: LottieAnimationView = root.findViewById(R.id.lottie_view)
    val animationView: LottieAnimationView = root.findViewById(R.id.animation_view)
    val info: TextView = root.findViewById(R.id.info)
    val countText: TextView = root.findViewById(R.id.count_text)
    val recyclerView: RecyclerView = root.findViewById(R.id.recycler_view)

    class TitleBar(root: View) {
        val titleLayout: FrameLayout = root.findViewById(R.id.title_layout)
        val toolbar: Toolbar = root.findViewById(R.id.toolbar)
    }

    class HeaderLayout(root: View) {
        val titleText: TextView = root.findViewById(R.id.title_text)
    }

    class StatusLayout(view: View) {
        /**
         * root here is the status_layout found under the page, not the view passed in.
         */
        val root: LinearLayout = view.findViewById(R.id.status_layout)
        val statusText: TextView = view.findViewById(R.id.status_text)
    }

    /**
     * Nothing is bound by generated code, and pending bindings are reported as none.
     */
    override fun executeBindings() {}

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false

    override fun setVariable(variableId: Int, value: Any?): Boolean = false

    override fun hasPendingBindings(): Boolean = false

    override fun invalidateAll() {}
}
