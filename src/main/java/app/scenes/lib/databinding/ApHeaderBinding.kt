package app.scenes.lib.databinding

import android.view.View
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import com.xhyandroidkl.ywqctstech.R

/** Binding of scenes_layout_header_ap: title, subtitle, the hotspot's name and password (underlined link when none). */
class ApHeaderBinding(root: View) : ViewDataBinding(null, root, 0) {
    init {
        setRootTag(root)
    }

    val titleText: TextView = root.findViewById(R.id.title_text)
    val subtitleText: TextView = root.findViewById(R.id.subtitle_text)
    val ssidText: TextView = root.findViewById(R.id.ssid_text)
    val passwordText: TextView = root.findViewById(R.id.password_text)

    /** The layout's variable: whether the hotspot has a password */
    private var hasPassword: Boolean = false

    fun setHasPassword(value: Boolean) {
        hasPassword = value
    }

    fun getHasPassword(): Boolean = hasPassword

    override fun executeBindings() {}

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false

    override fun setVariable(variableId: Int, value: Any?): Boolean = false

    override fun hasPendingBindings(): Boolean = false

    override fun invalidateAll() {}
}
