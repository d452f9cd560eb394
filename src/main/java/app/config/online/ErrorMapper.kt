/*
 * Turns a config-load failure into a tracking event and an error log entry. It stamps the
 * last-load time, builds the event name from a byte array, and picks a one-entry payload by the
 * exception's type. It then dispatches the payload and logs the throwable with a message built the
 * same way as the name.
 */
package app.config.online

import app.console.report.EventDispatcher
import com.google.gson.JsonParseException

object ErrorMapper : Function1<Any?, Unit> {
    override fun invoke(error: Any?) {
        // The cast assumes a Throwable; any other value throws ClassCastException.
        val t = error as Throwable
        // The time is stamped first, so it stays updated even if a later step throws.
        RemoteConfigCache.lastTimePref.updateLastTimeKey(System.currentTimeMillis())
        // XOR-chained bytes, decoded in place
        val eventNameBytes = byteArrayOf()
        // Walking from the high index to the low one means each byte is combined with its
        // neighbour's still-unchanged value.
        for (i in 5 downTo 1) {
            eventNameBytes[i] = (eventNameBytes[i].toInt() xor eventNameBytes[i - 1].toInt()).toByte()
        }
        // Byte 0 has no predecessor, so it is combined with a fixed value instead.
        eventNameBytes[0] = (2 xor eventNameBytes[0].toInt()).toByte()
        val charset = Charsets.UTF_8
        val eventName = String(eventNameBytes, charset)
        // Branches are tested top to bottom and the first matching type wins; the else branch
        // covers every other throwable.
        val msgPayload = when (t) {
            is retrofit2.HttpException -> {
                // The HTTP status becomes a string value, so a 404 response yields "404".
                mutableMapOf(
                    o0oO0O00.ooO0oOo0.o0oO0O00.o0OOOoo.o0OOOoo.o0OOOoo.o0OOOoo(byteArrayOf(), 186) to t.code().toString()
                )
            }
            is JsonParseException -> {
                mutableMapOf(
                    oo00ooOo.o0000O.o0OOOoo.oOoOO0(byteArrayOf(), 174) to
                        o0oO0O00.ooO0oOo0.o0oO0O00.o0OOOoo.o0OOOoo.o0OOOoo.o0OOOoo(byteArrayOf(), 162)
                )
            }
            is org.json.JSONException -> {
                mutableMapOf(
                    oo00ooOo.o0000O.o0OOOoo.oOoOO0(byteArrayOf(), 252) to
                        oo00ooOo.o0000O.o0OOOoo.oOoOO0(byteArrayOf(), 234)
                )
            }
            is android.net.ParseException -> {
                mutableMapOf(
                    oo00ooOo.o0000O.o0OOOoo.oOoOO0(byteArrayOf(), 26) to
                        oo00ooOo.o0000O.o0OOOoo.oOoOO0(byteArrayOf(), 227)
                )
            }
            is java.net.ConnectException -> {
                mutableMapOf(
                    oo00ooOo.o0000O.o0OOOoo.oOoOO0(byteArrayOf(), 246) to
                        o0oO0O00.ooO0oOo0.o0oO0O00.o0OOOoo.o0OOOoo.o0OOOoo.o0OOOoo(byteArrayOf(), 36)
                )
            }
            is java.net.UnknownHostException -> {
                mutableMapOf(
                    oo00ooOo.o0000O.o0OOOoo.oOoOO0(byteArrayOf(), 171) to
                        oo00ooOo.o0000O.o0OOOoo.oOoOO0(byteArrayOf(), 71)
                )
            }
            is com.tz.gg.appproxy.config.ApiResponseException -> {
                // The value is a fixed prefix followed by the exception's respCode.
                mutableMapOf(
                    oo00ooOo.o0000O.o0OOOoo.oOoOO0(byteArrayOf(), 69) to
                        o0oO0O00.ooO0oOo0.o0oO0O00.o0OOOoo.o0OOOoo.o0OOOoo.o0OOOoo(byteArrayOf(), 56) + t.respCode
                )
            }
            else -> mutableMapOf(
                oo00ooOo.o0000O.o0OOOoo.oOoOO0(byteArrayOf(), 92) to
                    oo00ooOo.o0000O.o0OOOoo.oOoOO0(byteArrayOf(), 193)
            )
        }
        EventDispatcher.dispatchEvent(eventName, msgPayload)
        val debugLog = RemoteConfigCache.instance.debugLog
        val messageBytes = byteArrayOf()
        // Same chaining as the event name, over indices 11 down to 1, with a different constant
        // for byte 0.
        for (i in 11 downTo 1) {
            messageBytes[i] = (messageBytes[i].toInt() xor messageBytes[i - 1].toInt()).toByte()
        }
        messageBytes[0] = (238 xor messageBytes[0].toInt()).toByte()
        debugLog.error(t, String(messageBytes, charset))
    }
}
