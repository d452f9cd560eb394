/*
 * Singleton AdStatus Consumer whose accept discards every value, null included.
 */
package app.scenes.landing.header.report

import androidx.core.util.Consumer
import com.vellafen.api.biz.ad.entity.ad.AdStatus

object AdStatusConsumer : Consumer<AdStatus> {
    override fun accept(t: AdStatus?) {
        // Status updates are ignored
    }
}
