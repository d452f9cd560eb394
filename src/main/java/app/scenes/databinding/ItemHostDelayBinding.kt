/*
 * Looks up the row's five views once when built, so adapters read them as fields instead of
 * searching the tree on every bind.
 */
package app.scenes.databinding

import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import com.xhyandroidkl.ywqctstech.R

/** Binding of scenes_item_host_delay: a host's icon and name, its delay grade and value, the progress while testing. */
class ItemHostDelayBinding(root: View) : ViewDataBinding(null, root, 0) {
    init {
        // Tags the root with this binding, which lets the data-binding lookup return it from the
        // view.
        setRootTag(root)
    }

    val icon: ImageView = root.findViewById(R.id.icon)
    val title: TextView = root.findViewById(R.id.title)
    val delayStatus: TextView = root.findViewById(R.id.delay_status)
    val progress: ProgressBar = root.findViewById(R.id.progress)
    val delayValue: TextView = root.findViewById(R.id.delay_value)

    /**
     * No variables or observed fields exist, so these overrides do nothing or report false.
     */
    override fun executeBindings() {}

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false

    override fun setVariable(variableId: Int, value: Any?): Boolean = false

    override fun hasPendingBindings(): Boolean = false

    override fun invalidateAll() {}
}
