/*
 * Maps an ad record to a destination class: more than one item selects ConnectingViewModel,
 * otherwise a remote boolean feature flag picks between AdController and AppComponentHolder.
 */
package app.feed.ad.ui

import app.core.settings.remote.store.flags.FeatureFlags
import ads.ui.templates.BaseRecord
import kotlin.reflect.KClass

object FeedAdRouter {
    fun resolveTarget(ad: BaseRecord): KClass<*> {
        return if (ad.items.size > 1) {
            ConnectingViewModel::class
        } else {
            // The flag key is stored XOR-chained and decoded in place.
            val bs = byteArrayOf()
            var i1 = 11
            while (i1 >= 1) {
                val b = bs[i1]
                val i = i1 - 1
                bs[i1] = (b.toInt() xor bs[i].toInt()).toByte()
                i1 = i
            }
            bs[0] = (41 xor bs[0].toInt()).toByte()
            val enabled = FeatureFlags.getBoolean(String(bs, Charsets.UTF_8), false)
            // A missing or unset flag reads as false, which selects AppComponentHolder.
            if (enabled) AdController::class else AppComponentHolder::class
        }
    }
}
