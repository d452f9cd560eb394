/*
 * Builds the unlock red-pack fragment for a flow request and configures the ad request it issues.
 * createFragment derives the top and bottom ad unit strings, turns the source request into a
 * FlowPath, and wires two status consumers into the fragment before returning it.
 * PathEventConsumer reports selected statuses as events tagged with the path's param.
 * StatusLogConsumer reports other statuses through navigation calls. Both consumers ignore null
 * statuses and any ordinal they do not list.
 */
package app.ad.flow.status.fragment

import android.os.Bundle
import androidx.fragment.app.Fragment
import app.flow.page.FlowFragmentCreator
import app.flow.page.FlowRequest
import app.launch.AdRequest
import app.callback2.Action
import app.console.report.EventDispatcher
import app.feed.config.NewsConfig2
import com.vellafen.api.biz.ad.entity.ad.AdStatus
import com.tz.gg.appproxy.config.bean.FlowPath
import lib.sdk.ad.slot.config.AdSlotConfig
import lib.sdk.anim.text.TextAnimEvents
import androidx.core.util.Consumer

class AdFragmentFactory(val source: FlowRequest) : FlowFragmentCreator {
    override fun createFragment(rule: NewsConfig2.ChannelRule, fromDesktop: Action): Fragment {
        // strings are stored XOR-chained: each byte is xored with the one before it
        val bottomBytes = byteArrayOf()
        // Runs from the last index down so that each byte is xored with its still-encoded
        // predecessor; index 0 is then xored with its own key.
        for (i in 9 downTo 1) {
            bottomBytes[i] = (bottomBytes[i].toInt() xor bottomBytes[i - 1].toInt()).toByte()
        }
        bottomBytes[0] = (bottomBytes[0].toInt() xor 230).toByte()
        val bottomAdUnit = String(bottomBytes, Charsets.UTF_8)
        // The FlowPath is built once and given to the top callback, so its events carry this
        // request's param.
        val path = source.toFlowPath()
        val topBytes = byteArrayOf()
        for (i in 8 downTo 1) {
            topBytes[i] = (topBytes[i].toInt() xor topBytes[i - 1].toInt()).toByte()
        }
        topBytes[0] = (topBytes[0].toInt() xor 11).toByte()
        val topAdUnit = String(topBytes, Charsets.UTF_8)
        val topCallback = PathEventConsumer<AdStatus>(path)
        // The bottom callback is a singleton, so every fragment built here sends its bottom
        // statuses to the same object.
        val bottomCallback = StatusLogConsumer
        val bundle = Bundle()
        val fragment = UnlockRedPackFragment()
        // The Bundle stays empty; ad units and callbacks reach the fragment through properties set
        // directly, not through arguments.
        fragment.arguments = bundle
        fragment.topAdUnit = topAdUnit
        fragment.bottomAdUnit = bottomAdUnit
        fragment.topAdCallback = topCallback
        fragment.bottomAdCallback = bottomCallback
        return fragment
    }

    /**
     * Fills the outgoing ad request with a fixed request id and four spacing values from
     * AdSlotConfig, then marks it open.
     */
    override fun onEvent(request: AdRequest) {
        request.requestId = 17
        request.addAd(AdSlotConfig.spacing(), AdSlotConfig.spacing(), AdSlotConfig.spacing(), AdSlotConfig.spacing())
        request.open = true
    }

    class PathEventConsumer<T>(val path: FlowPath) : Consumer<AdStatus?> {
        /**
         * A null status does nothing; ordinals 3 and 6 each dispatch one derived event name with
         * the path param.
         */
        override fun accept(status: AdStatus?) {
            status?.let {
                when (it.ordinal) {
                    3 -> {
                        val bs = byteArrayOf()
                        for (i in 11 downTo 1) {
                            bs[i] = (bs[i].toInt() xor bs[i - 1].toInt()).toByte()
                        }
                        bs[0] = (bs[0].toInt() xor 2).toByte()
                        EventDispatcher.dispatchEvent(String(bs, Charsets.UTF_8), path.param)
                    }
                    4 -> {
                        // Three text-animation events go out in start, end, pause order, all
                        // tagged with the same path param.
                        EventDispatcher.dispatchEvent(TextAnimEvents.eventStart(), path.param)
                        EventDispatcher.dispatchEvent(TextAnimEvents.eventEnd(), path.param)
                        EventDispatcher.dispatchEvent(TextAnimEvents.eventPause(), path.param)
                    }
                    6 -> {
                        val bs = byteArrayOf()
                        for (i in 18 downTo 1) {
                            bs[i] = (bs[i].toInt() xor bs[i - 1].toInt()).toByte()
                        }
                        bs[0] = (bs[0].toInt() xor 150).toByte()
                        EventDispatcher.dispatchEvent(String(bs, Charsets.UTF_8), path.param)
                    }
                    else -> {}
                }
            }
        }
    }

    object StatusLogConsumer : Consumer<AdStatus?> {
        /**
         * Because the consumer is stateless, one instance can serve all fragments; ordinals 3 and
         * 4 each make one onNavigate call with their own derived string.
         */
        override fun accept(status: AdStatus?) {
            status?.let {
                when (it.ordinal) {
                    3 -> {
                        val bs = byteArrayOf()
                        for (i in 14 downTo 1) {
                            bs[i] = (bs[i].toInt() xor bs[i - 1].toInt()).toByte()
                        }
                        bs[0] = (bs[0].toInt() xor 145).toByte()
                        EventDispatcher.onNavigate(String(bs, Charsets.UTF_8))
                    }
                    4 -> {
                        val bs = byteArrayOf()
                        for (i in 15 downTo 1) {
                            bs[i] = (bs[i].toInt() xor bs[i - 1].toInt()).toByte()
                        }
                        bs[0] = (bs[0].toInt() xor 164).toByte()
                        EventDispatcher.onNavigate(String(bs, Charsets.UTF_8))
                    }
                    else -> {}
                }
            }
        }
    }

    companion object {
        init {
            val bs = byteArrayOf()
            for (i in bs.size - 1 downTo 1) {
                bs[i] = (bs[i].toInt() xor bs[i - 1].toInt()).toByte()
            }
            bs[0] = (bs[0].toInt() xor 82).toByte()
            String(bs, Charsets.UTF_8)
        }
    }
}
