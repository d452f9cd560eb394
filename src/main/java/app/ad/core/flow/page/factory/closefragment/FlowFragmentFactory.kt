/*
 * Builds an AdCloseFragment for the flow path taken from the constructor's FlowRequest and reports
 * an event with that path's param when the fragment is created. The fragment receives a
 * PathConsumer bound to the same path. The consumer reports further events with the param when it
 * gets an AdStatus whose ordinal is 3, 4 or 6. onEvent sets up the AdRequest with the int 17 and
 * four bannerSlot() values before setting its flag.
 */
package app.ad.core.flow.page.factory.closefragment

import androidx.fragment.app.Fragment
import app.console.report.EventDispatcher
import app.feed.config.NewsConfig2
import app.callback2.Action
import app.launch.AdRequest
import app.flow.page.FlowFragmentCreator
import app.flow.page.FlowRequest
import androidx.core.util.Consumer
import app.lib.common.ad.slot.config.AdSlotConfig
import com.vellafen.api.biz.ad.entity.ad.AdStatus
import com.tz.gg.appproxy.config.bean.FlowPath

/**
 * 根据流程路径创建广告 fragment，并按广告状态上报事件
 */
class FlowFragmentFactory(@JvmField val request: FlowRequest) : FlowFragmentCreator {


    /**
     * secitem and action are not read, so the result depends only on the stored request, which is
     * converted to a path on every call.
     */
    override fun createFragment(secitem: NewsConfig2.ChannelRule, action: Action): Fragment  {
        val path = request.toFlowPath()

        // The creation event is dispatched before the fragment is built, so it is reported even if
        // the fragment is never shown.
        EventDispatcher.dispatchEvent(run {
            // 解码加密的字符串
            val bytes = byteArrayOf()
            for (i in 19 downTo 1) {
                bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
            }
            bytes[0] = (bytes[0].toInt() xor 215).toByte()
            String(bytes, Charsets.UTF_8)
        }, path.param)

        // The consumer passed here carries the same path, so later status callbacks report with
        // the same param as the creation event.
        val fragment = AdCloseFragment.newInstance(run {
            val bytes = byteArrayOf()
            for (i in 8 downTo 1) {
                bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
            }
            bytes[0] = (bytes[0].toInt() xor 11).toByte()
            String(bytes, Charsets.UTF_8)
        }, PathConsumer<AdStatus>(path))
        return fragment
    }


    override fun onEvent(request: AdRequest) {
        request.intValue = 17
        with(AdSlotConfig) {
            // bannerSlot() is called once for each of the four load arguments.
            request.load(bannerSlot(), bannerSlot(), bannerSlot(), bannerSlot())
        }
        request.booleanValue = true
    }

    //按广告状态上报事件
    class PathConsumer<T>(private val path: FlowPath) : Consumer<Any?> {
        /**
         * Null is ignored. A non-null value that is not an AdStatus throws ClassCastException at
         * the cast.
         */
        override fun accept(t: Any?) {
            if (t != null) {
                // Matching is by ordinal, so reordering the AdStatus constants changes which
                // statuses are reported; any other ordinal dispatches nothing.
                when ((t as AdStatus).ordinal) {
                    3 -> {
                        EventDispatcher.dispatchEvent(run {
                            val bytes = byteArrayOf()
                            for (i in 17 downTo 1) {
                                bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
                            }
                            bytes[0] = (bytes[0].toInt() xor 124).toByte()
                            String(bytes, Charsets.UTF_8)
                        }, path.param)
                    }
                    4 -> {
                        EventDispatcher.dispatchEvent(run {
                            val bytes = byteArrayOf()
                            for (i in 18 downTo 1) {
                                bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
                            }
                            bytes[0] = (bytes[0].toInt() xor 97).toByte()
                            String(bytes, Charsets.UTF_8)
                        }, path.param)
                    }
                    6 ->{
                        EventDispatcher.dispatchEvent(run {
                            val bytes = byteArrayOf()
                            for (i in 24 downTo 1) {
                                bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
                            }
                            bytes[0] = (bytes[0].toInt() xor 198).toByte()
                            String(bytes, Charsets.UTF_8)
                        }, path.param)
                    }
                }
            }
        }
    }

    companion object {
        init {
            // 解码一个结果未被使用的字符串
            val bytes = byteArrayOf()
            for (i in bytes.size - 1 downTo 1) {
                bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
            }
            bytes[0] = (16 xor bytes[0].toInt()).toByte()
            String(bytes, Charsets.UTF_8)
        }
    }
}
