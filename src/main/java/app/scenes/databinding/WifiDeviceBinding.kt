/*
 * Exposes the single text view of a Wi-Fi device row, found by id when the binding is built; it
 * has no variables and never writes to the view, so callers set the address text themselves.
 */
package app.scenes.databinding

import android.view.View
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import com.xhyandroidkl.ywqctstech.R

/** Binding of scenes_item_wifi_device: the address of a device found on the WiFi. */
class WifiDeviceBinding(root: View) : ViewDataBinding(null, root, 0) {
    init {
        setRootTag(root)
    }

    val nameText: TextView = root.findViewById(R.id.name_text)

    override fun executeBindings() {}

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false

    override fun setVariable(variableId: Int, value: Any?): Boolean = false

    override fun hasPendingBindings(): Boolean = false

    override fun invalidateAll() {}
}
