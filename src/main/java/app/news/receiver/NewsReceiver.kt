/*
 * Receives broadcasts, copies the action's int extras into one shared ReceiverPayload and passes
 * it to a lazily built ReceiverStore. The first action sets value and type. The other two set
 * stage to 2 or 4 plus type, and run handleStage before dispatching. handleStage may call
 * EventDispatcher.onNavigate, depending on TaskFlags. The same payload object is changed on every
 * broadcast, so fields from an earlier action remain until they are overwritten.
 */
package app.news.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.codec.cipher.ByteCipher as BroadcastKeys
import app.console.report.EventDispatcher
import app.state.relay.ReceiverStore
import app.task.core.TaskFlags

class NewsReceiver : BroadcastReceiver() {

    companion object {
        /**
         * Built on the first dispatch, with stage 1 and value 0.
         */
        private val store by lazy { ReceiverStore(ReceiverPayload(1, 0)) }
        @JvmField
        val sharedPayload = ReceiverPayload()
    }

    fun dispatch(payload: ReceiverPayload) {
        store.accept(payload)
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        // A null context, intent or action returns with the payload unchanged.
        if (context == null || intent == null || intent.action == null) return
        when {
            intent.action == BroadcastKeys.actionValue() -> {
                val bs = byteArrayOf()
                BroadcastKeys.decodeInPlace(bs, 3)
                sharedPayload.value = intent.getIntExtra(String(bs, Charsets.UTF_8), 0)
                // Type falls back to -1 when the extra is missing, matching ReceiverPayload's
                // default.
                sharedPayload.type = intent.getIntExtra(BroadcastKeys.extraType(), -1)
                dispatch(sharedPayload)
            }

            intent.action == BroadcastKeys.actionStageTwo() -> {
                sharedPayload.stage = 2
                sharedPayload.type = intent.getIntExtra(BroadcastKeys.extraType(), -1)
                handleStage(sharedPayload.stage)
                dispatch(sharedPayload)
            }

            intent.action == BroadcastKeys.actionStageFour() -> {
                sharedPayload.stage = 4
                sharedPayload.type = intent.getIntExtra(BroadcastKeys.extraType(), -1)
                handleStage(sharedPayload.stage)
                dispatch(sharedPayload)
            }
            else -> Unit
        }
    }

    fun handleStage(stage: Int) {
        when (stage) {
            // Stage 2 navigates unless both flags are true, and stage 4 navigates when ready is
            // false or enabled is true.
            2 -> if (!TaskFlags.getInstance().ready.get() || !TaskFlags.getInstance().enabled.get()) {
                EventDispatcher.onNavigate(decodeChained(byteArrayOf(), 17, 217))
            }
            4 -> if (!TaskFlags.getInstance().ready.get() || TaskFlags.getInstance().enabled.get()) {
                EventDispatcher.onNavigate(decodeChained(byteArrayOf(), 20, 12))
            }
            else -> Unit
        }
    }

    // Undoes the chained XOR over the bytes, then the seed XOR on the first byte.
    private fun decodeChained(bs: ByteArray, last: Int, seed: Int): String {
        // Walks from last down to 1, so each byte is XORed with its predecessor before that
        // predecessor changes.
        var i = last
        while (i >= 1) {
            bs[i] = (bs[i].toInt() xor bs[i - 1].toInt()).toByte()
            i--
        }
        bs[0] = (seed xor bs[0].toInt()).toByte()
        return String(bs, Charsets.UTF_8)
    }

    class ReceiverPayload(var stage: Int = 0, var value: Int = 0) {
        var type: Int = -1
    }
}
