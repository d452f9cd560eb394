package app.adsdk.core.manager.nativead.holder

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.ad.model.AdSlotKey
import app.ad.model.AdViewHolder
import com.vellafen.api.biz.ad.entity.ad.AdStatus

/**
 * A native-ad template that inflates its view for the ad's slot ([inflate]) and names its body and footer texts,
 * which the ad layer reads as the subtitle and the label.
 */
abstract class BaseAdViewHolder : app.ads.core.manager.template.holder.BaseAdViewHolder() {

    abstract fun inflate(context: Context, attach: ViewGroup, slotKey: AdSlotKey<*>): View

    open fun getBody(): TextView? = null

    open fun getFooter(): TextView? = null

    override fun getSubtitle(): TextView? = getBody()

    override fun getLabel(): TextView? = getFooter()

    override fun createView(context: Context, viewGroup: ViewGroup, ad: AdViewHolder): View =
        inflate(context, viewGroup, AdSlotKey(ad, AdStatus.LOAD_SUCCESS, ""))
}
