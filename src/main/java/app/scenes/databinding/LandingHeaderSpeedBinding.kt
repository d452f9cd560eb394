/*
 * Looks up the header container, its animation and both text views once when built; callers then
 * drive the animation and set the texts directly, since no variables bind them.
 */
package app.scenes.databinding

import android.view.View
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import com.airbnb.lottie.LottieAnimationView
import com.xhyandroidkl.ywqctstech.R

/** Binding of scenes_fragment_landing_header_speed: the speed-up animation over the scene title and subtitle. */
class LandingHeaderSpeedBinding(root: View) : ViewDataBinding(null, root, 0) {
    init {
        // Tags the root with this binding so it can be found from the view later.
        setRootTag(root)
    }

    val headerLayout: View = root.findViewById(R.id.header_layout)
    val lottieView: LottieAnimationView = root.findViewById(R.id.lottie_view)
    val titleTv: TextView = root.findViewById(R.id.title_tv)
    val subtitleTv: TextView = root.findViewById(R.id.subtitle_tv)

    override fun executeBindings() {}

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false

    override fun setVariable(variableId: Int, value: Any?): Boolean = false

    override fun hasPendingBindings(): Boolean = false

    override fun invalidateAll() {}
}
