package ads.ui.templates

import app.anim.filter.LoggerFactory
import ooOOooO0.o0OOOoo.o0OOOoo.oO00OOo0.o0oO0O00_2

class ErrorConsumer(val host: EventForwarder) : o0oO0O00_2<Throwable> {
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
