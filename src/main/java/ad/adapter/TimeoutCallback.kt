/*
 * Keeps at most one coroutine timer per callback. startTimer cancels any pending job, then, for a
 * positive timeout, launches a coroutine on the main dispatcher that waits and calls the
 * subclass's onTimeout. cancelTimer cancels and clears the job, so a later start begins fresh.
 */
package ad.adapter

import app.ads.core.manager.AdLogModule
import support.text.StringDecoder as StringCipher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import support.text.StringDecoder

abstract class TimeoutCallback {

    var job: Job? = null

    fun startTimer(timeoutMillis: Long) {
        AdLogModule.AdController.info(StringDecoder.decode(byteArrayOf(), 247), StringCipher.decode(byteArrayOf(), 76) + timeoutMillis)
        job?.cancel()
        // A zero or negative timeout leaves no timer running, because the previous job was already
        // cancelled above.
        if (timeoutMillis <= 0) return
        // 在主线程上延时，到时回调 onTimeout
        job = GlobalScope.launch(Dispatchers.Main) {
            delay(timeoutMillis)
            AdLogModule.AdController.info(StringCipher.decode(byteArrayOf(), 211), StringCipher.decode(byteArrayOf(), 157))
            onTimeout()
        }
    }

    abstract fun onTimeout()

    fun cancelTimer() {
        if (job == null) return
        AdLogModule.AdController.info(StringCipher.decode(byteArrayOf(), 208), StringDecoder.decode(byteArrayOf(), 35))
        job?.cancel()
        job = null
    }

    companion object {
        // 类初始化时调用字符串解码器，结果未使用
        init {
            StringDecoder.decode(byteArrayOf(), 181)
        }
    }
}
