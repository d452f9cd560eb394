/*
 * Receives each container view that EmbedAdDisplayAdapter reports as ready and starts a sized ad
 * load into it. onAdReady needs an activity behind the container's context. It pads inner embeds
 * horizontally, builds an ad key and gives AdManager a host created from the container. It also
 * passes a new StateCloseConsumer, which then receives status updates: ordinals 3 and 4 send a
 * navigation event, and 6 or 7 close the Closeable that came with the container.
 */
package o0oO0O00.oO00OOo0.o0OOOoo.ooO0oOo0.o00O0oOo.embedads

import android.view.ViewGroup
import androidx.core.util.Consumer
import app.ads.core.manager.AdManager
import app.ui.host.createHost
import app.ad.model.AdSlotKey
import app.kit.core.android.ui.dimen.AdSlotConfig
import app.http.callback.ResponseParser
import app.console.report.EventDispatcher
import app.startup.tasks.ConfigHolder
import support.text.StringDecoder
import com.dravarex.ads.embed.EmbedAdDisplayAdapter
import java.io.Closeable
import shared.codec.TextDecoder

/**
 * 展示广告
 */
class EmbedAdDisplay : EmbedAdDisplayAdapter.AdReadyListener {

    /**
     * Keeps the optional Closeable from onAdReady so later status updates can release it; the type
     * parameter T is not used in the body.
     */
    class StateCloseConsumer<T>(val closeable: Closeable?) : Consumer<Any> {
        override fun accept(t: Any?) {
            // Every value passed in must be an AdSlotKey or the cast throws. The branch depends on
            // the status's position in its enum, so reordering that enum changes which branch
            // runs.
            when ((t as AdSlotKey<*>).status.ordinal) {
                3 -> {
                    ConfigHolder.createTertiaryIntent().log(StringDecoder.decode(byteArrayOf(), 60))
                    // 运行时逐字节异或解码
                    val bytes = byteArrayOf()
                    var index = 16
                    while (index >= 1) {
                        val previous = index - 1
                        bytes[index] = (bytes[index].toInt() xor bytes[previous].toInt()).toByte()
                        index = previous
                    }
                    bytes[0] = (bytes[0].toInt() xor 250).toByte()
                    EventDispatcher.onNavigate(String(bytes, Charsets.UTF_8))
                }

                4 -> {
                    // 运行时逐字节异或解码
                    val bytes = byteArrayOf()
                    var index = 17
                    while (index >= 1) {
                        val previous = index - 1
                        bytes[index] = (bytes[index].toInt() xor bytes[previous].toInt()).toByte()
                        index = previous
                    }
                    bytes[0] = (bytes[0].toInt() xor 239).toByte()
                    EventDispatcher.onNavigate(String(bytes, Charsets.UTF_8))
                }

                // Both ordinals close the Closeable, and nothing happens if it is null; any other
                // ordinal, such as 0 or 5, is ignored.
                6, 7 -> closeable?.close()
                else -> {}
            }
        }
    }

    /**
     * adType only decides the padding; both types load with the same ad key.
     */
    override fun onAdReady(adContainerView: ViewGroup, closeable: Closeable?, adType: EmbedAdDisplayAdapter.EmbedAdType) {
        val context = adContainerView.context

        val standard = ResponseParser.findActivity(context)
        // With no activity behind the context, only the context's class name is logged and no ad
        // is loaded.
        if (null == standard) {
            ConfigHolder.createTertiaryIntent().log(TextDecoder.decode(byteArrayOf(), 175) + adContainerView.context?.javaClass?.name)
            return
        }

        if (adType == EmbedAdDisplayAdapter.EmbedAdType.INNER_EMBED) {
            // Top and bottom padding are set to 0 here, so any vertical padding already on the
            // container is cleared.
            adContainerView.setPadding(AdSlotConfig.horizontalPadding(), 0, AdSlotConfig.horizontalPadding(), 0)
        }

        // 运行时逐字节异或解码
        val adKeyBytes = byteArrayOf()
        var index = 8
        while (index >= 1) {
            val previous = index - 1
            adKeyBytes[index] = (adKeyBytes[index].toInt() xor adKeyBytes[previous].toInt()).toByte()
            index = previous
        }
        adKeyBytes[0] = (5 xor adKeyBytes[0].toInt()).toByte()
        // The consumer below is built fresh for each call, so each load closes only its own
        // Closeable.
        val adKey = String(adKeyBytes, Charsets.UTF_8)

        // 加载广告
        AdManager.instance.loadAdSized(adKey, adContainerView.createHost(), consumer = StateCloseConsumer<Any>(closeable)::accept)
    }
}
