/*
 * Keys a covariant value by ad status and slot id; equality compares all three.
 */
package app.ad.model

import com.vellafen.api.biz.ad.entity.ad.AdStatus

data class AdSlotKey<out T>(
    val value: T,
    val status: AdStatus,
    val slotId: String
)
