/*
 * Logs the helper's sync delay, suspends for that time, then calls sync with the flag set to true.
 */
package app.network.check

import app.fragment.util.Logger
import support.text.StringDecoder as ByteDecoder
import kotlinx.coroutines.delay
import oo00ooOo.o0000O.o0OOOoo

suspend fun initSdk(helper: SdkPrepareHelper) {
    // 获取延迟时间
    val delayTime = helper.getSyncDelay()
    Logger.logError(o0OOOoo.oOoOO0(byteArrayOf(), 18), ByteDecoder.decode(byteArrayOf(), 241) + delayTime)
    // Suspends without blocking the thread. Zero or negative values return at once, and
    // cancellation here skips the sync.
    delay(delayTime)
    
    // 尝试同步
    helper.sync(ByteDecoder.decode(byteArrayOf(), 91), true)
}
