package app.core.scenes.databinding

import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.databinding.ViewDataBinding
import com.airbnb.lottie.LottieAnimationView
import com.xhyandroidkl.ywqctstech.R

/** Binding of scenes_fragment_junk: the junk scan page (toolbar, header title, animation with the size, task area, ad line). */
class ScenesFragmentJunkBinding(root: View) : ViewDataBinding(null, root, 0) {
    init {
        setRootTag(root)
    }

    val toolbarLayout: ToolbarLayout = ToolbarLayout(root.findViewById(R.id.toolbar_layout))
    val headerLayout: HeaderLayout = HeaderLayout(root.findViewById(R.id.header_layout))
    val lottieView: LottieAnimationView = root.findViewById(R.id.lottie_view)
    val sizeTv: TextView = root.findViewById(R.id.size_tv)
    val unitTv: TextView = root.findViewById(R.id.unit_tv)
    val sizeHintView: TextView = root.findViewById(R.id.size_hint_view)
    val taskLayout: FrameLayout = root.findViewById(R.id.task_layout)
    val content: Content = Content(root.findViewById(R.id.content))

    /** The included toolbar: its container and the toolbar. */
    class ToolbarLayout(val root: View) {
        val toolbarRoot: View = root.findViewById(R.id.toolbar_root)
        val toolbar: Toolbar = root.findViewById(R.id.toolbar)
    }

    /** The included header with its title. */
    class HeaderLayout(val root: View) {
        val titleTv: TextView = root.findViewById(R.id.title_tv)
    }

    /** The included ad line with its status text. */
    class Content(val root: View) {
        val statusText: TextView = root.findViewById(R.id.status_text)
    }

    override fun executeBindings() {}

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false

    override fun setVariable(variableId: Int, value: Any?): Boolean = false

    override fun hasPendingBindings(): Boolean = false

    override fun invalidateAll() {}
}
