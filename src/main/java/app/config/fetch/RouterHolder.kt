/*
 * Shared mutable state for routing: three nullable slots, empty until assigned, plus a versionName
 * decoded when each instance is built.
 */
package app.config.fetch

import app.config.fetch.listener.ResultListener
import app.config.fetch.listener.StatusListener
import support.text.StringDecoder as ByteDecoder
import support.text.StringDecoder
import lib.core.util.lazyinit.ArrayViews

internal class RouterHolder {
    var config: StatusListener? = null
    var store: ResultListener? = null
    var options: BaseAdAdapter? = null
    var versionName: String = ByteDecoder.decode(byteArrayOf(), 102)

    // 利用lazy实现单例模式
    companion object {
        // instance reads lazyInstance.value, so the first RouterHolder is built on first access.
        // Its constructor stays public, though, so other instances can exist.
        private val lazyInstance: Lazy<RouterHolder> =
            ArrayViews.createLazy { RouterHolder() }

        val instance: RouterHolder
            get() = lazyInstance.value

        init {
            StringDecoder.decode(byteArrayOf(), 183)
        }
    }
}
