/*
 * Binds the scene report header by finding each view once from the root. There are no variables or
 * observables, so every data-binding hook does nothing and the views are reached only through its
 * fields.
 */
package app.lib.scenes.databinding

import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import com.xhyandroidkl.ywqctstech.R

/** Binding of scenes_fragment_landing_header_report: the scan report of a scene (sizes, times, level) and the recommended next scene. */
class SceneHeaderReportBinding(root: View) : ViewDataBinding(null, root, 0) {
    init {
        // Tags the root with this binding so DataBindingUtil can find it from the view.
        setRootTag(root)
    }

    val sceneTitleView: TextView = root.findViewById(R.id.scene_title_view)
    val sizeSmallView: TextView = root.findViewById(R.id.size_small_view)
    val durationView: TextView = root.findViewById(R.id.duration_view)
    val totalView: TextView = root.findViewById(R.id.total_view)
    val titleView: TextView = root.findViewById(R.id.title_view)
    val mediumView: TextView = root.findViewById(R.id.medium_view)
    val smallView: TextView = root.findViewById(R.id.small_view)
    val levelView: TextView = root.findViewById(R.id.level_view)
    val container: FrameLayout = root.findViewById(R.id.container)
    /**
     * Typed as a plain View, so only View members can be reached through it.
     */
    val constraint: View = root.findViewById(R.id.constraint)
    val actionView: TextView = root.findViewById(R.id.action_view)

    override fun executeBindings() {}

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false

    override fun setVariable(variableId: Int, value: Any?): Boolean = false

    /**
     * Always false, so a binding pass never finds work here.
     */
    override fun hasPendingBindings(): Boolean = false

    override fun invalidateAll() {}
}
