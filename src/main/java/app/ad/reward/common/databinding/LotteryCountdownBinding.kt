/*
 * Gives the lottery result page's views as typed fields, looked up by id when inflate builds the
 * binding. No data-binding expressions run, so the page sets each view itself.
 */
package app.ad.reward.common.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import app.ad.reward.common.R
import com.mc.cpyr.lib_common.widgets.MySelfGoldView

/** Binding of libcommon_fragment_lottery_red_packet_suc: the gold view, the amount, the confirm button, the count-down text that becomes the close button. */
class LotteryCountdownBinding private constructor(root: View) : ViewDataBinding(null, root, 0) {
    init {
        setRootTag(root)
    }

    /**
     * A missing id makes construction throw here, since a null result goes into a non-null
     * property.
     */
    val goldView: MySelfGoldView = root.findViewById(R.id.gold_view)
    val tvAmount: TextView = root.findViewById(R.id.tv_amount)
    val btnConfirm: TextView = root.findViewById(R.id.btn_confirm)
    val countdownText: TextView = root.findViewById(R.id.countdown_text)
    /**
     * This is the same object as countdownText, not a second view. A click listener, text or
     * visibility set through either name applies to both.
     */
    val btnClose: View = countdownText

    override fun executeBindings() {
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false

    override fun setVariable(variableId: Int, value: Any?): Boolean = false

    override fun hasPendingBindings(): Boolean = false

    override fun invalidateAll() {
    }

    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): LotteryCountdownBinding =
            LotteryCountdownBinding(inflater.inflate(R.layout.libcommon_fragment_lottery_red_packet_suc, parent, attachToParent))
    }
}
