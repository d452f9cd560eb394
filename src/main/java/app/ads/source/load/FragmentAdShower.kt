/*
 * Shows an ad as a fragment. It reads a ChannelRule from the holder and asks FlowFragmentFactory
 * for a shower keyed by the placement key. The shower creates the fragment, which is wrapped with
 * the application into an AdRequest. That request is configured and passed to the shower's
 * onEvent, then shown. A missing shower or fragment throws AdsException, so nothing is shown.
 */
package app.ads.source.load

import app.ads.splash.AdViewCallback
import app.flow.page.FlowFragmentFactory
import app.launch.AdConstants
import app.launch.AdRequest as FragmentAdShower
import app.feed.config.NewsConfig2.ChannelRule
import app.di.AppComponentHolder
import com.tz.gg.pipe.AdsException
import kotlin.jvm.internal.Ref

/**
 * 展示 Fragment 广告。
 *
 * 该方法负责将广告数据转换为可展示的 Fragment，并触发对应的展示流程。
 *
 * @param holder 广告数据容器。
 *               调用方应确保 [Ref.ObjectRef.element] 在调用前已被正确赋值。
 *
 * @throws AdsException 工厂未返回展示器时抛出（code 14），创建 Fragment 失败时抛出（code 15）
 */
internal fun showFragmentAd(holder: Ref.ObjectRef<Any?>) {
    // The cast throws if element is null or not a ChannelRule.
    val channelRule = holder.element as ChannelRule
    // The same key is used for the factory request and for setSource below.
    val pageName = AdConstants.placementKey
    val fragmentShower = FlowFragmentFactory.create(
        FlowFragmentFactory.FlowRequest(
            source = channelRule,
            pageName = pageName,
        )
    ) ?: run {
        // Reached only when the factory returns null. The message is built from bytes and thrown
        // with code 14.
        val bytes = byteArrayOf()
        for (i in bytes.size - 1 downTo 1) {
            bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
        }
        bytes[0] = (bytes[0].toInt() xor 15).toByte()
        throw AdsException(14, String(bytes, Charsets.UTF_8))
    }

    val fragment =
        fragmentShower.createFragment(channelRule, AdViewCallback(channelRule))
        ?: run {
            // Reached only when createFragment returns null. This throws with code 15.
            val bytes = byteArrayOf()
            for (i in bytes.size - 1 downTo 1) {
                bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
            }
            bytes[0] = (bytes[0].toInt() xor 198).toByte()
            throw AdsException(15, String(bytes, Charsets.UTF_8))
        }

    val application = AppComponentHolder.baseAppComponent.application()
    val fragmentAdShower = FragmentAdShower(
        application,
        fragment,
    ).apply {
        // setSource and onEvent run before show, so the request is configured when shown.
        setSource(pageName)
        fragmentShower.onEvent(this)
    }

    fragmentAdShower.show()
}
