/*
 * Binds the network test page. Views are looked up once from the root, and the title bar, tip and
 * task views are grouped in small holder classes that search the same root. Nothing is bound
 * through variables, so the data-binding hooks do nothing.
 */
package app.lib.scenes.databinding

import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.databinding.ViewDataBinding
import com.airbnb.lottie.LottieAnimationView
import com.xhyandroidkl.ywqctstech.R

/** Binding of scenes_fragment_network_test: title bar, network name, animation, speed, status, tip, steps. */
class NetworkTestBinding(root: View) : ViewDataBinding(null, root, 0) {
    init {
        // Tags the root with this binding so DataBindingUtil can find it from the view.
        setRootTag(root)
    }

    /**
     * Each group looks up its views from the whole page root rather than from a sub-view, so their
     * ids must be unique in the layout.
     */
    val toolbarLayout = ToolbarLayout(root)
    val networkNameTv: TextView = root.findViewById(R.id.network_name_tv)
    val lottieView: LottieAnimationView = root.findViewById(R.id.lottie_view)
    val speedTv: TextView = root.findViewById(R.id.speed_tv)
    val statusTv: TextView = root.findViewById(R.id.status_tv)
    val tipLayout = TipLayout(root)
    val taskLayout = TaskLayout(root)

    class ToolbarLayout(root: View) {
        val toolbarBackground: FrameLayout = root.findViewById(R.id.toolbar_background)
        val toolbar: Toolbar = root.findViewById(R.id.toolbar)
    }

    class TipLayout(root: View) {
        val tipTv: TextView = root.findViewById(R.id.tip_tv)
    }

    /** The frame the steps' list is put in, with its tip text. */
    class TaskLayout(view: View) {
        val root: FrameLayout = view.findViewById(R.id.task_layout)
        val taskTextView: TextView = view.findViewById(R.id.task_text_view)
        /**
         * A shortcut to the frame's visibility; it holds no state of its own.
         */
        var visibility: Int
            get() = root.visibility
            set(value) {
                root.visibility = value
            }
    }

    override fun executeBindings() {}

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false

    override fun setVariable(variableId: Int, value: Any?): Boolean = false

    override fun hasPendingBindings(): Boolean = false

    override fun invalidateAll() {}
}
