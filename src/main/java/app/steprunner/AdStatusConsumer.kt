/*
 * Turns ad status updates into event reports and a coroutine resume: accept casts its argument to
 * AdStatus and branches on the enum ordinal, dispatching an event for ordinals 3 and 4 and
 * resuming the held Continuation with true for 6 and 7.
 */
package app.steprunner

import app.console.report.EventDispatcher
import androidx.core.util.Consumer
import com.vellafen.api.biz.ad.entity.ad.AdStatus
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

/**
 * 监听 AdStatus：
 * 序号 3、4 上报事件，序号 6、7 以 true 恢复协程
 */
class AdStatusConsumer<T>(val cont: Continuation<Boolean>) :
    Consumer<T> {
    override fun accept(p1: T?) {
        // A null argument returns at once; a non-null value that is not an AdStatus makes the cast
        // throw.
        val adStatus = p1 as AdStatus? ?: return
        // Branches go by enum position, so reordering AdStatus changes the outcome; other ordinals
        // are ignored.
        when (adStatus.ordinal) {
            3 -> {
                // 逐字节异或还原字符串
                val bytes = byteArrayOf()
                for (i in 15 downTo 1) {
                    bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
                }
                bytes[0] = (bytes[0].toInt() xor 98).toByte()
                EventDispatcher.dispatchEvent(String(bytes, Charsets.UTF_8))
            }

            4 -> {
                // 逐字节异或还原字符串
                val bytes = byteArrayOf()
                for (i in 16 downTo 1) {
                    bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
                }
                bytes[0] = (bytes[0].toInt() xor 193).toByte()
                EventDispatcher.dispatchEvent(String(bytes, Charsets.UTF_8))
            }

            6, 7 -> {
                cont.resume(true)
            }
        }
    }

}
