/*
 * Wraps the red-packet page's views in fields found by id when inflate runs. With no variables,
 * setVariable refuses every one, and the page updates the views directly.
 */
package app.ad.reward.common.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import app.ad.reward.common.R

/** Binding of libcommon_fragment_lottery_red_packet: the count-down title, the ad button, the hint, the close view shown when the count-down ends. */
class RedPacketAdBinding private constructor(root: View) : ViewDataBinding(null, root, 0) {
    init {
        setRootTag(root)
    }

    /**
     * A null lookup, from a layout that lacks the id, makes construction throw because the field
     * type is non-null.
     */
    val countdownText: TextView = root.findViewById(R.id.countdown_text)
    val adView: ImageView = root.findViewById(R.id.ad_view)
    /**
     * ivAd and adView are the same ImageView under two names, so either may be used.
     */
    val ivAd: ImageView = adView
    val tvHint: TextView = root.findViewById(R.id.tv_hint)
    val closeView: ImageView = root.findViewById(R.id.close_view)

    override fun executeBindings() {
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false

    override fun setVariable(variableId: Int, value: Any?): Boolean = false

    override fun hasPendingBindings(): Boolean = false

    override fun invalidateAll() {
    }

    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): RedPacketAdBinding =
            RedPacketAdBinding(inflater.inflate(R.layout.libcommon_fragment_lottery_red_packet, parent, attachToParent))
    }
}
