package app.cleanup.albumguide

import app.ad.model.AdSlotKey
import app.media.model.Consumer

object NoOpConsumer : Consumer<AdSlotKey<*>?> {
    override fun accept(t: AdSlotKey<*>?) {
        // The value is deliberately ignored.
    }
}
