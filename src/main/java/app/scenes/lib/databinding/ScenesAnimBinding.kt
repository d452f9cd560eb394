package app.scenes.lib.databinding

import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.databinding.ViewDataBinding
import com.airbnb.lottie.LottieAnimationView
import com.xhyandroidkl.ywqctstech.R

/** Binding of scenes_fragment_scenes_anim: the scene animation page (nav bar, ad banner, animation, hint, task area). */
class ScenesAnimBinding(root: View) : ViewDataBinding(null, root, 0) {
    init {
        setRootTag(root)
    }

    val navBar: NavBar
    val adBanner: AdBanner
    val lottieView: LottieAnimationView = root.findViewById(R.id.lottie_view)
    val tvHint: TextView = root.findViewById(R.id.tv_hint)
    val loadingView: View = root.findViewById(R.id.loading_view)
    val taskLayout: FrameLayout = root.findViewById(R.id.task_layout)

    init {
        navBar = NavBar(root.findViewById(R.id.nav_bar))
        adBanner = AdBanner(root.findViewById(R.id.ad_banner))
    }

    /** The included navigation bar: its background and toolbar. */
    class NavBar(val root: View) {
        val backgroundView: View = root.findViewById(R.id.background_view)
        val toolbar: Toolbar = root.findViewById(R.id.toolbar)
    }

    /** The included ad banner: its title and the ad label. */
    class AdBanner(val root: View) {
        val adTitle: TextView = root.findViewById(R.id.ad_title)
        val adLabel: TextView = root.findViewById(R.id.ad_label)
    }

    override fun executeBindings() {}

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false

    override fun setVariable(variableId: Int, value: Any?): Boolean = false

    override fun hasPendingBindings(): Boolean = false

    override fun invalidateAll() {}
}
