/*
 * Forwards the status of each accepted AdSlotKey to a stored callback, for use as an androidx
 * Consumer.
 */
package ad.reward.loader

import app.ad.model.AdSlotKey
import androidx.core.util.Consumer

class ActionConsumer<T>(action: (Any?) -> Unit) : Consumer<AdSlotKey<*>> {
    private val action: (Any?) -> Unit

    init {
        this.action = action
    }

    public override fun accept(adSlotKey: AdSlotKey<*>) {
        action.invoke(adSlotKey.status)
    }
}
