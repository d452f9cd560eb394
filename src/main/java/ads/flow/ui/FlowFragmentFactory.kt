/*
 * Builds the page for a flow channel only when its ad is ready. The channel id is mapped to an ad
 * key, and availability and the registry tag are reported. Then either an UnlockAdVideoFragment
 * wired with a FlowActionListener is returned, or the ad is requested, the action is run and an
 * AdsException is thrown.
 */
package ads.flow.ui

import android.os.Bundle
import androidx.fragment.app.Fragment
import app.ads.core.manager.AdManager
import app.ads.core.manager.AdRegistry
import app.flow.page.FlowFragmentCreator
import app.flow.page.FlowRequest
import app.launch.AdRequest
import app.storage.AnalyticsReporter
import app.callback2.Action
import app.feed.config.NewsConfig2
import app.task.core.KeyMapping
import app.util.format.message.LogFormatter as StringConcat
import support.text.StringDecoder
import com.tz.gg.pipe.AdsException
import support.text.StringDecoder as StringCipher

/**
 * 有可用广告时创建视频广告页面，否则请求广告并抛出异常
 */
class FlowFragmentFactory(val request: FlowRequest) : FlowFragmentCreator {
    /**
     * Computed once on first use and shared by reporting and every created fragment.
     */
    private val flowPath by lazy { request.toFlowPath() }

    override fun createFragment(channel: NewsConfig2.ChannelRule, action: Action): Fragment {
        val b64 = KeyMapping.lookup(channel.id)
        val availableTag = AdManager.getInstance().isAdAvailable(b64)
        val entryFrom = flowPath.flowKey
        val currentTag = AdRegistry.getInstance().getAdTag(b64)
        // The second argument depends on availableTag; the type falls back to a fixed label when
        // the registry has no tag.
        AnalyticsReporter.report(
            entryFrom,
            if (availableTag) StringCipher.decode(
                byteArrayOf(),
                252
            ) else StringCipher.decode(byteArrayOf(), 10), b64, currentTag?.type ?: StringCipher.decode(
                byteArrayOf(), 57
            ), StringDecoder.decode(byteArrayOf(), 19)
        )
        if (availableTag) {
            val listener = FlowActionListener(action, flowPath)
            val fragment = UnlockAdVideoFragment().apply {
                arguments = Bundle().apply {
                    putString(UnlockAdVideoFragment.argKey, b64)
                }
                adListener = listener
                this.flowPath = this@FlowFragmentFactory.flowPath
            }
            return fragment
        } else {
            AdManager.getInstance().requestAdByName(b64)
            // The action runs before the throw, so the flow continues even though no fragment is
            // returned.
            action.run()
            val builder = StringConcat.builderOf(b64)
            throw AdsException(211, StringConcat.finish(byteArrayOf(), 250, builder))
        }
    }

    override fun onEvent(request: AdRequest) {
        // Adjusts the request in place; no value is returned.
        request.priority = 1
        request.showLoading = false
        request.cancelable = true
        request.autoClose = false
    }

}
