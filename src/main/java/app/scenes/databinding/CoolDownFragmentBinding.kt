package app.scenes.databinding

import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.databinding.ViewDataBinding
import com.airbnb.lottie.LottieAnimationView
import com.xhyandroidkl.ywqctstech.R

/** Binding of scenes_fragment_cool_down: the cooling page (toolbar, animation with the temperature, tip, task area, ad content). */
class CoolDownFragmentBinding(root: View) : ViewDataBinding(null, root, 0) {
    init {
        setRootTag(root)
    }

    val toolbarLayout: ToolbarLayout = ToolbarLayout(root.findViewById(R.id.toolbar_layout))
    val lottieView: LottieAnimationView = root.findViewById(R.id.lottie_view)
    val countdownText: TextView = root.findViewById(R.id.countdown_text)
    val tipLayout: TipLayout = TipLayout(root.findViewById(R.id.tip_layout))
    val taskLayout: FrameLayout = root.findViewById(R.id.task_layout)
    val content: Content = Content(root.findViewById(R.id.content))

    /** The included toolbar: its container and the toolbar. */
    class ToolbarLayout(val root: View) {
        val toolbarContainer: View = root.findViewById(R.id.toolbar_container)
        val toolbar: Toolbar = root.findViewById(R.id.toolbar)
    }

    /** The included tip line. */
    class TipLayout(val root: View) {
        val tipText: TextView = root.findViewById(R.id.tip_text)
    }

    /** The included ad content with its label. */
    class Content(val root: View) {
        val label: TextView = root.findViewById(R.id.label)
    }

    override fun executeBindings() {}

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false

    override fun setVariable(variableId: Int, value: Any?): Boolean = false

    override fun hasPendingBindings(): Boolean = false

    override fun invalidateAll() {}
}
