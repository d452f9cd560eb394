/*
 * Collects the views of the security-check page into one object, looked up by id from the root at
 * construction. The title bar, header and included area are grouped into small nested holders that
 * search the same page root. The binding holds no variables and applies nothing itself, so callers
 * drive the animation, the progress text and the status text directly.
 */
package app.scenes.feature.databinding

import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.databinding.ViewDataBinding
import com.airbnb.lottie.LottieAnimationView
import com.xhyandroidkl.ywqctstech.R

/** Binding of scenes_fragment_security_check: title bar, header, animation, progress and status, ad tip, steps. */
class SecurityCheckBinding(root: View) : ViewDataBinding(null, root, 0) {
    init {
        setRootTag(root)
    }

    val onclose = TitleBar(root)
    val header = Header(root)
    val lottieView: LottieAnimationView = root.findViewById(R.id.lottie_view)
    val progressText: TextView = root.findViewById(R.id.progress_text)
    val statusText: TextView = root.findViewById(R.id.status_text)
    val includedLayout = IncludedLayout(root)
    val taskLayout: FrameLayout = root.findViewById(R.id.task_layout)

    class TitleBar(view: View) {
        // Both lookups start from the view passed in, not from title_layout, so toolbar is the
        // first view with that id found anywhere in that tree.
        val root: FrameLayout = view.findViewById(R.id.title_layout)
        val toolbar: Toolbar = view.findViewById(R.id.toolbar)
    }

    class Header(root: View) {
        val titleText: TextView = root.findViewById(R.id.title_text)
    }

    class IncludedLayout(view: View) {
        val root: FrameLayout = view.findViewById(R.id.included_layout)
        val textView: TextView = view.findViewById(R.id.text_view)
    }

    override fun executeBindings() {}

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false

    override fun setVariable(variableId: Int, value: Any?): Boolean = false

    override fun hasPendingBindings(): Boolean = false

    override fun invalidateAll() {}
}
