/*
 * Holds the four views of one guide row, each found once when the binding is made, so binders fill
 * the row through fields.
 */
package app.scenes.databinding

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import com.xhyandroidkl.ywqctstech.R

/** Binding of scenes_item_landing_guide: a recommended scene's icon, title, description and button. */
class LandingGuideBinding(root: View) : ViewDataBinding(null, root, 0) {
    init {
        // Stores this binding on the root as its tag, so the row's binding can be fetched from the
        // view.
        setRootTag(root)
    }

    val icon: ImageView = root.findViewById(R.id.icon)
    val titleText: TextView = root.findViewById(R.id.title_text)
    val descText: TextView = root.findViewById(R.id.desc_text)
    val button: TextView = root.findViewById(R.id.button)

    override fun executeBindings() {}

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false

    override fun setVariable(variableId: Int, value: Any?): Boolean = false

    override fun hasPendingBindings(): Boolean = false

    override fun invalidateAll() {}
}
