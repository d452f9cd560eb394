package app.ad.api.biz.manager

import android.os.Handler
import android.os.Looper
import app.ad.entry.AdConfig
import app.ad.model.AdSlotKey
import androidx.core.util.Consumer

/**
 * The ad layer's wrapper around a caller's status consumer: the ad SDK reports from any thread,
 * the caller is told on the main thread.
 */
class AdCallback(private val consumer: Consumer<AdSlotKey<AdConfig>>) : Consumer<AdSlotKey<AdConfig>> {

    override fun accept(slotKey: AdSlotKey<AdConfig>) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            consumer.accept(slotKey)
        } else {
            mainHandler.post { consumer.accept(slotKey) }
        }
    }

    companion object {
        private val mainHandler by lazy { Handler(Looper.getMainLooper()) }
    }
}
