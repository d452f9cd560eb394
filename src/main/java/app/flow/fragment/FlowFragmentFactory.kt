/*
 * Supplies the flow page with its request settings and its fragment. onEvent sets priority 80,
 * zero padding and enabled on the request. createFragment turns the host into a FlowPath, reports
 * an event with its param, and returns an AdCloseFragment whose status consumer reports further
 * events for the same path. Each event name comes from a byte array decoded in place.
 */
package app.flow.fragment

import androidx.fragment.app.Fragment
import app.ad.closefragment.AdCloseFragment
import app.callback2.Action
import app.console.report.EventDispatcher
import app.flow.page.FlowFragmentCreator
import app.launch.AdRequest
import androidx.core.util.Consumer
import support.text.StringDecoder
import com.vellafen.api.biz.ad.entity.ad.AdStatus
import com.tz.gg.appproxy.config.bean.FlowPath

class FlowFragmentFactory(private val host: FlowRequest) : FlowFragmentCreator {

    override fun onEvent(request: AdRequest) {
        // All three values are set outright; nothing is read from the request first.
        request.priority = 80
        request.setPadding(0, 0, 0, 0)
        request.enabled = true
    }

    override fun createFragment(rule: ChannelRule, channel: Action): Fragment? {
        // Only host decides the result; rule and channel are not read.
        return host.toFlowPath().let {
            // decode obfuscated string
            val bs = byteArrayOf()
            // The loop runs from index 20 down to 1, XORing each byte with the one before it, and
            // then XORs byte 0 with 59. Running from the top means each predecessor is still
            // unchanged when it is used.
            for (i in 20 downTo 1) {
                bs[i] = (bs[i].toInt() xor bs[i - 1].toInt()).toByte()
            }
            bs[0] = (bs[0].toInt() xor 59).toByte()
            EventDispatcher.dispatchEvent(String(bs), it.param)
            // FlowPathConsumer keeps the same path, so later status events carry the same param as
            // this one.
            return@let AdCloseFragment.newInstance(StringDecoder.decode(byteArrayOf(), 142), FlowPathConsumer(it))
        }
    }

    companion object {
        /**
         * Runs once, when the companion object is first initialized.
         */
        init {
            // decode obfuscated string; the result is not used
            val bs = byteArrayOf()
            for (i in bs.size - 1 downTo 1) {
                bs[i] = (bs[i].toInt() xor bs[i - 1].toInt()).toByte()
            }
            bs[0] = (bs[0].toInt() xor 87).toByte()
            String(bs)
        }
    }

    /**
     * Passed to AdCloseFragment.newInstance; it reports one event carrying path.param for each of
     * the ordinals 3, 4 and 6, and ignores null and other ordinals.
     */
    class FlowPathConsumer<T>(private val path: FlowPath) : Consumer<T> {
        override fun accept(year: T) {
            val status = year as AdStatus?
            if (status != null) {
                // decode obfuscated string for the matching status
                when (status.ordinal) {
                    // All three branches use the same backward decode and differ only in array
                    // length and key.
                    3 -> {
                        val bs = byteArrayOf()
                        for (i in 18 downTo 1) {
                            bs[i] = (bs[i].toInt() xor bs[i - 1].toInt()).toByte()
                        }
                        bs[0] = (bs[0].toInt() xor 55).toByte()
                        EventDispatcher.dispatchEvent(String(bs), path.param)
                    }
                    4 -> {
                        val bs = byteArrayOf()
                        for (i in 19 downTo 1) {
                            bs[i] = (bs[i].toInt() xor bs[i - 1].toInt()).toByte()
                        }
                        // 250 is outside the Byte range, but the XOR is done on Int before toByte,
                        // so only its low eight bits count.
                        bs[0] = (bs[0].toInt() xor 250).toByte()
                        EventDispatcher.dispatchEvent(String(bs), path.param)
                    }
                    6 -> {
                        val bs = byteArrayOf()
                        for (i in 19 downTo 1) {
                            bs[i] = (bs[i].toInt() xor bs[i - 1].toInt()).toByte()
                        }
                        bs[0] = (bs[0].toInt() xor 203).toByte()
                        EventDispatcher.dispatchEvent(String(bs), path.param)
                    }
                }
            }
        }
    }
}
