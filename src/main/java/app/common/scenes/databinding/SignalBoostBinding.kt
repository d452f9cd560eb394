/*
 * Holds the signal boost page's views, found once from the root. The toolbar and the description
 * line sit in two small holder classes, while the Lottie animation and percent text are direct
 * fields. The data-binding overrides are empty, so the page sets texts and drives the animation
 * through these fields.
 */
package app.common.scenes.databinding

import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.databinding.ViewDataBinding
import com.airbnb.lottie.LottieAnimationView
import com.xhyandroidkl.ywqctstech.R

/** Binding of scenes_fragment_signal_boost: toolbar, boost animation, percent and the description line. */
class SignalBoostBinding(root: View) : ViewDataBinding(null, root, 0) {
    init {
        setRootTag(root)
    }

    val toolbarLayout = ToolbarLayout(root)
    val animationView: LottieAnimationView = root.findViewById(R.id.animation_view)
    val percentText: TextView = root.findViewById(R.id.percent_text)
    val descriptionLayout = DescriptionLayout(root)

    /**
     * Both holders search the whole root, so their ids must stay unique within the page layout.
     */
    class ToolbarLayout(root: View) {
        val toolbarBackground: FrameLayout = root.findViewById(R.id.toolbar_background)
        val toolbar: Toolbar = root.findViewById(R.id.toolbar)
    }

    class DescriptionLayout(root: View) {
        val descriptionText: TextView = root.findViewById(R.id.description_text)
    }

    override fun executeBindings() {}

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false

    override fun setVariable(variableId: Int, value: Any?): Boolean = false

    override fun hasPendingBindings(): Boolean = false

    override fun invalidateAll() {}
}
