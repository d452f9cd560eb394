/*
 * Logs each ad slot it receives and, only when the status ordinal is 2, posts an availability
 * result for the message key to the session's ready flag.
 */
package app.ad.gate

import app.ad.model.AdSlotKey
import app.ads.core.manager.AdManager
import app.media.model.ApiResult
import androidx.core.util.Consumer
import app.startup.tasks.ConfigHolder

class ResultHandler<T: Any>(private val session: AdGate, private val message: String) : Consumer<Any> {
    override fun accept(item: Any) {
        val slot = item as AdSlotKey<*>
        val bs = byteArrayOf()
        // Decodes the bytes in place, each byte xor-ed with the one before it
        for (index in 25 downTo 1) {
            bs[index] = (bs[index].toInt() xor bs[index - 1].toInt()).toByte()
        }
        bs[0] = (23 xor bs[0].toInt()).toByte()
        ConfigHolder.createSecondaryIntent().log(AdGate.TAG + " " + String(bs, Charsets.UTF_8) + slot)
        // Every other ordinal is only logged and posts nothing.
        if (slot.status.ordinal == 2) {
            session.readyFlag.postValue(
                if (AdManager.getInstance().isAdAvailable(message)) {
                     ApiResult(0, oo00ooOo.o0000O.o0OOOoo.oOoOO0(byteArrayOf(), 138), true) }
                    else ApiResult(0, oo00ooOo.o0000O.o0OOOoo.oOoOO0(byteArrayOf(), 138), false)
            )
        }
    }
}
