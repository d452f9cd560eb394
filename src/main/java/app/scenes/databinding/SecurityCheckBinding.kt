/*
 * Binds one security-check step row. The record given to bindItem is kept in item, and its label
 * is written straight into labelText at that call with nothing deferred. Passing null clears the
 * shown text along with the record.
 */
package app.scenes.databinding

import android.view.View
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import app.config.model2.TypedRecord
import com.xhyandroidkl.ywqctstech.R

/** Binding of scenes_item_security_check: one security-check step, its name shown from the bound record. */
class SecurityCheckBinding(root: View) : ViewDataBinding(null, root, 0) {
    init {
        setRootTag(root)
    }

    val labelText: TextView = root.findViewById(R.id.label_text)

    /**
     * Only bindItem can change this, which keeps the stored record and the displayed label in
     * step.
     */
    var item: TypedRecord? = null
        private set

    fun bindItem(item: TypedRecord?) {
        this.item = item
        labelText.text = item?.label
    }

    override fun executeBindings() {}

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false

    override fun setVariable(variableId: Int, value: Any?): Boolean = false

    override fun hasPendingBindings(): Boolean = false

    override fun invalidateAll() {}
}
