/*
 * The callback type that routers register, keyed by String with Int values. Loading the companion
 * computes begin once. That first forces RouteObserverHolder's initializer to run its four
 * decodes, then runs four more decodes in begin.
 */
package app.config.fetch

import support.text.StringDecoder as ByteDecoder
import support.text.StringDecoder
import shared.core.util.callback.KeyValueCallback

interface RouteObserver : KeyValueCallback<String, Int> {
    companion object {
        /**
         * Evaluated once, when the companion class is initialized. Later reads return the stored
         * true without calling begin again.
         */
        val begin: Boolean = begin()

        fun begin(): Boolean {
            // Touches the holder so its initializer runs first.
            val holder = RouteObserverHolder
            ByteDecoder.decode(byteArrayOf(), 161)
            StringDecoder.decode(byteArrayOf(), 83)
            ByteDecoder.decode(
                byteArrayOf(),
                213
            )
            StringDecoder.decode(byteArrayOf(), 66)
            return true
        }
    }

    object RouteObserverHolder {
        /**
         * Runs at most once per class loading, the first time RouteObserverHolder is referenced.
         */
        init {
            ByteDecoder.decode(byteArrayOf(), 92)
            ByteDecoder.decode(byteArrayOf(), 237)
            ByteDecoder.decode(
                byteArrayOf(),
                10
            )
            StringDecoder.decode(byteArrayOf(), 122)
        }
    }
}
