/*
 * Contract for an ad slot: id, priority, tag, loading, status updates and binding a native ad.
 */
package app.ad.slot.base

import app.ad.entry.AdTag
import ad.nativead.render.NativeAdImpl
import com.vellafen.apiimpl.ad.entity.AdStatus

interface AdSlot {

    val slotId: Int

    val priority: Int

    val config: AdTag

    fun load()

    /**
     * 更新状态
     */
    fun onStatusChanged(status: AdStatus, message: String = "")

    fun bindAd(nativeAdImpl: NativeAdImpl?)
}
