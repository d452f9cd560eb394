/*
 * Holds the red-packet dialog's views, found once from the root that inflate produces. The private
 * constructor leaves the companion's inflate as the only way in. Callers set texts and listeners
 * on these fields directly, since no data-binding variables exist.
 */
package app.common.shared.module.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import app.common.shared.module.R
import com.mc.cpyr.lib_common.widgets.CashProgressLayout

/** Binding of libcommon_dialog_red_packet: the money counted up in the title, the amount, the count toward the threshold, the withdraw progress, the action and close buttons. */
class RedPacketBinding private constructor(root: View) : ViewDataBinding(null, root, 0) {
    init {
        setRootTag(root)
    }

    /**
     * RedPacketAnimCallback writes each progress step of the money count here, so other text set
     * here during the count is overwritten by the next step.
     */
    val titleText: TextView = root.findViewById(R.id.title_text)
    val amountText: TextView = root.findViewById(R.id.amount_text)
    val countText: TextView = root.findViewById(R.id.count_text)
    val progressLayout: CashProgressLayout = root.findViewById(R.id.progress_layout)
    val actionButton: TextView = root.findViewById(R.id.action_button)
    val closeButton: ImageView = root.findViewById(R.id.close_button)

    override fun executeBindings() {
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false

    override fun setVariable(variableId: Int, value: Any?): Boolean = false

    override fun hasPendingBindings(): Boolean = false

    override fun invalidateAll() {
    }

    /**
     * Java callers reach this through RedPacketBinding.Companion, as it has no JvmStatic.
     */
    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): RedPacketBinding =
            RedPacketBinding(inflater.inflate(R.layout.libcommon_dialog_red_packet, parent, attachToParent))
    }
}
