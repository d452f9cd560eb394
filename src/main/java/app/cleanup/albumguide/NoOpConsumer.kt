package app.cleanup.albumguide

import app.ad.model.AdSlotKey
import androidx.core.util.Consumer

object NoOpConsumer : Consumer<AdSlotKey<*>?> {
    override fun accept(t: AdSlotKey<*>?) {
        // The value is deliberately ignored.
    }
}
