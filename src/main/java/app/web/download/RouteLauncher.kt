/*
 * Stores a RouteRequest in the shared ServiceHolder under a decoded key, then navigates through
 * the router. findService returns the service found at a decoded route path, while launch starts
 * navigation to a route. In both methods the holder is created if missing, and the request is put
 * into it before the navigation call runs.
 */
package app.web.download

import android.content.Context
import com.alibaba.android.arouter.facade.Postcard
import com.dn.vi.app.base.app.kt.ARouterContext
import app.frame.ResIds.view.common.host.RouteService
import app.base.common.core.service.holder.ServiceHolder
import app.router.core.nav.launcher.ArouterService
import app.util.format.message.LogFormatter as BuilderDecoder
import support.text.StringDecoder as ByteDecoder
import support.text.StringDecoder as TextDecoder

object RouteLauncher {
    /**
     * A mutable value holder whose equals and hashCode use all five fields. Changing a field after
     * the object is used as a hash key changes its hash.
     */
    class RouteRequest(
        var path: String,
        var group: String = "",
        var tag: String = "",
        var label: String = "",
        var enabled: Boolean = false
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            return other is RouteRequest &&
                    path == other.path &&
                    group == other.group &&
                    tag == other.tag &&
                    label == other.label &&
                    enabled == other.enabled
        }

        override fun hashCode(): Int {
            // Fields are combined with the usual 31 multiplier in declaration order, and enabled
            // adds 1 when true and 0 when false.
            var result = path.hashCode()
            result = 31 * result + group.hashCode()
            result = 31 * result + tag.hashCode()
            result = 31 * result + label.hashCode()
            result = 31 * result + if (enabled) 1 else 0
            return result
        }

        override fun toString(): String {
            val builder = StringBuilder()
                .append(TextDecoder.decode(byteArrayOf(), 160)).append(path)
                .append(TextDecoder.decode(byteArrayOf(), 23))
                .append(group)
                .append(TextDecoder.decode(byteArrayOf(), 75)).append(tag)
                .append(TextDecoder.decode(byteArrayOf(), 73))
                .append(label)
                .append(ByteDecoder.decode(byteArrayOf(), 43))
                .append(enabled)
            // The assembled field text goes to appendDecoded together with the builder, and that
            // call's result is the returned string.
            return BuilderDecoder.appendDecoded(byteArrayOf(), 207, builder)
        }
    }

    fun findService(config: RouteRequest): RouteService {
        // The shared holder is created on first use before the request is stored in it.
        if (ServiceHolder.instance == null) {
            ServiceHolder.instance = ServiceHolder(null)
        }
        val holder = ServiceHolder.instance!!
        holder.put(ByteDecoder.decode(byteArrayOf(), 171), config)

        // This is a plain cast to a non-null type, so a null or non-RouteService result throws
        // instead of yielding null as DownloaderProvider does.
        return ArouterService.getInstance()
            .build(ByteDecoder.decode(byteArrayOf(), 100))
            .navigation() as RouteService
    }

    fun launch(context: Context?, config: RouteRequest) {
        if (ServiceHolder.instance == null) {
            ServiceHolder.instance = ServiceHolder(null)
        }
        val holder = ServiceHolder.instance!!
        holder.put(ByteDecoder.decode(byteArrayOf(), 243), config)

        // With a context, the postcard is built from an ARouterContext wrapped around it and
        // navigates from its baseContext. Without one, the global router instance navigates with
        // no context.
        if (context != null) {
            val routerContext = ARouterContext(context)
            val postcard: Postcard = routerContext
                .router
                .build(TextDecoder.decode(byteArrayOf(), 195))
            postcard.navigation(routerContext.baseContext)
        } else {
            ArouterService.getInstance()
                .build(ByteDecoder.decode(byteArrayOf(), 231))
                .navigation()
        }
    }
}
