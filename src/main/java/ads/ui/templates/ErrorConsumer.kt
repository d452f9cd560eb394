/*
 * Handles an RxJava error by logging the throwable under a tag built from bytes. It then asks its
 * EventForwarder to hide loading, passing true and the error.
 */
package ads.ui.templates

import app.anim.filter.LoggerFactory
import io.reactivex.rxjava3.functions.Consumer

class ErrorConsumer(val host: EventForwarder) : Consumer<Throwable> {
    override fun accept(e: Throwable) {
        val bs = byteArrayOf()
        for (i1 in 24 downTo 1) {
            bs[i1] = (bs[i1].toInt() xor bs[i1 - 1].toInt()).toByte()
        }
        bs[0] = (25 xor bs[0].toInt()).toByte()
        val tag = String(bs, Charsets.UTF_8)
        LoggerFactory.logException(e, tag)
        host.hideLoading(true, e)
    }
}
