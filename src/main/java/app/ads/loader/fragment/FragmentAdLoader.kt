/*
 * Looks up a flow node for the channel rule held in the shared reference and the placement key,
 * asks that node for a fragment with an AdViewCallback, and wraps the fragment in an ad request
 * for the application. A missing node throws AdsException code 14, and a missing fragment throws
 * code 15. The request gets its ad type, is passed to the node's onEvent, and only then loads.
 */
package app.ads.loader.fragment

import app.feed.config.NewsConfig2
import app.ads.splash.AdViewCallback
import app.flow.page.FlowFragmentFactory
import app.flow.page.FlowFragmentFactory.FlowRequest
import app.launch.AdConstants
import app.launch.AdRequest
import app.base.core.di.component.holder.AppComponentHolder
import com.tz.gg.pipe.AdsException
import kotlin.jvm.internal.Ref

class FragmentAdLoader(
    private val item: Ref.ObjectRef<Any>,
) {
    fun load() {
        // The element is cast to NewsConfig2.ChannelRule here and twice more below, so any other
        // element type fails with a ClassCastException.
        val node = FlowFragmentFactory.create(
            FlowRequest(
                (item.element as NewsConfig2.ChannelRule),
                AdConstants.placementKey
            )
        )
            ?: run {
                // 错误信息按字节逐个异或还原
                val bs = byteArrayOf()
                for (i in 23 downTo 1) {
                    bs[i] = (bs[i].toInt() xor bs[i - 1].toInt()).toByte()
                }
                bs[0] = (bs[0].toInt() xor 15).toByte()
                throw AdsException(14, String(bs, Charsets.UTF_8))
            }
        val fragment = node.createFragment(
            (item.element as NewsConfig2.ChannelRule),
            AdViewCallback((item.element as NewsConfig2.ChannelRule)),
        )
            ?: run {
                // 错误信息按字节逐个异或还原
                val bs = byteArrayOf()
                for (i in 17 downTo 1) {
                    bs[i] = (bs[i].toInt() xor bs[i - 1].toInt()).toByte()
                }
                bs[0] = (bs[0].toInt() xor 198).toByte()
                throw AdsException(15, String(bs, Charsets.UTF_8))
            }
        val request = AdRequest(
            AppComponentHolder.baseAppComponent.application,
            fragment,
        ).apply {
            setType(AdConstants.adType)
        }
        node.onEvent(request)
        request.load()
    }
}
