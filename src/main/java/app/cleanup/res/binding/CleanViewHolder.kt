/*
 * Holds the WeChat/QQ clean page header's views, found once when built, with the included toolbar
 * bar in its own nested holder; callers fill the texts, drive the animation and handle the action
 * view, as nothing is bound.
 */
package app.cleanup.res.binding

import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.databinding.ViewDataBinding
import com.airbnb.lottie.LottieAnimationView
import com.xhyandroidkl.ywqctstech.R

/** Binding of cleanup_tencent_clean_header: the WeChat/QQ clean page's header (toolbar, animation, texts). */
class CleanViewHolder(root: View) : ViewDataBinding(null, root, 0) {
    init {
        setRootTag(root)
    }

    /** The included toolbar bar. */
    class HeaderInclude(root: View) {
        val backgroundView: View = root.findViewById(R.id.toolbar_background)
        val toolbar: Toolbar = root.findViewById(R.id.toolbar)
    }

    /**
     * Built from the same root as the other fields, so toolbar_background and toolbar are searched
     * across the whole header, not only within the include.
     */
    val headerInclude = HeaderInclude(root)
    val backgroundView: View = root.findViewById(R.id.background_view)
    val cleanAnimation: LottieAnimationView = root.findViewById(R.id.clean_animation)
    val titleText: TextView = root.findViewById(R.id.title_text)
    val subtitleText: TextView = root.findViewById(R.id.subtitle_text)
    val actionView: View = root.findViewById(R.id.action_view)

    override fun executeBindings() {}

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false

    override fun setVariable(variableId: Int, value: Any?): Boolean = false

    override fun hasPendingBindings(): Boolean = false

    override fun invalidateAll() {}
}
