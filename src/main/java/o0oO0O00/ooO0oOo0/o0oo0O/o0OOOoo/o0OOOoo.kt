/*
 * Gives one static entry point per call form. Each one passes its bytes and key unchanged to a
 * helper: CallBridge for calls, reports, parameter maps and display metrics; BooleanDecoder for
 * checks; LogFormatter for builders and appended text; ByteCipher for decoding with a charset.
 * Several names share one target, so a caller gets the same behaviour whichever name it uses. No
 * state is kept, and each result is the helper's own.
 */
package o0oO0O00.ooO0oOo0.o0oo0O.o0OOOoo

import android.util.DisplayMetrics
import app.codec.cipher.ByteCipher
import app.core.bridge.call.CallBridge
import app.guard.checks.flags.BooleanDecoder
import app.util.format.message.LogFormatter
import java.nio.charset.Charset

/**
 * Stand-in for the obfuscated outlining class the code calls fully qualified with several hidden-
 * string forms. Each member delegates to the stand-in of its form: builder ([LogFormatter]),
 * boolean ([BooleanDecoder]), hidden call and event ([CallBridge]), in place ([ByteCipher]).
 */
object o0OOOoo {

    /**
     * Same target as o00ooo0o; it returns whatever CallBridge.call yields, which may be null.
     */
    @JvmStatic
    fun OOoOO0(bytes: ByteArray, key: Int, target: Any): Any? = CallBridge.call(bytes, key, target)

    /**
     * The only member with no bytes or key: the builder comes from value alone.
     */
    @JvmStatic
    fun Oo0OoOO(value: Any?): StringBuilder = LogFormatter.builderOf(value)

    /**
     * Same check as o0OOooO0.
     */
    @JvmStatic
    fun o000O(bytes: ByteArray, key: Int, value: Any?): Boolean = BooleanDecoder.check(bytes, key, value)

    @JvmStatic
    fun o00ooo0o(bytes: ByteArray, key: Int, target: Any): Any? = CallBridge.call(bytes, key, target)

    @JvmStatic
    fun o0OOooO0(bytes: ByteArray, key: Int, value: Any?): Boolean = BooleanDecoder.check(bytes, key, value)

    /**
     * Returns nothing, so only the report CallBridge makes has any effect; oO0OoOOo is identical.
     */
    @JvmStatic
    fun o0oOooOo(bytes: ByteArray, key: Int, dispatcher: Any, params: Any?) {
        CallBridge.report(bytes, key, dispatcher, params)
    }

    /**
     * One of five names, along with oO0o000, oOOOo0O, oOoOO0 and ooOOo, for the four-argument
     * appendDecoded.
     */
    @JvmStatic
    fun o0ooOOOO(bytes: ByteArray, key: Int, builder: StringBuilder, value: Any?): String = LogFormatter.appendDecoded(bytes, key, builder, value)

    @JvmStatic
    fun oO0OoOOo(bytes: ByteArray, key: Int, dispatcher: Any, params: Any?) {
        CallBridge.report(bytes, key, dispatcher, params)
    }

    @JvmStatic
    fun oO0o000(bytes: ByteArray, key: Int, builder: StringBuilder, value: Any?): String = LogFormatter.appendDecoded(bytes, key, builder, value)

    /**
     * The resources object is typed Any, and CallBridge produces the DisplayMetrics from it.
     */
    @JvmStatic
    fun oOO0o000(bytes: ByteArray, key: Int, resources: Any): DisplayMetrics = CallBridge.displayMetrics(bytes, key, resources)

    /**
     * The caller's out array and charset pass through unchanged; the String returned is
     * ByteCipher's.
     */
    @JvmStatic
    fun oOOOOoO0(bytes: ByteArray, key: Int, out: ByteArray, charset: Charset): String = ByteCipher.decodeString(bytes, key, out, charset)

    @JvmStatic
    fun oOOOo0O(bytes: ByteArray, key: Int, builder: StringBuilder, value: Any?): String = LogFormatter.appendDecoded(bytes, key, builder, value)

    @JvmStatic
    fun oOoOO0(bytes: ByteArray, key: Int, builder: StringBuilder, value: Any?): String = LogFormatter.appendDecoded(bytes, key, builder, value)

    /**
     * Form without a value; ooOO0Ooo has the same target.
     */
    @JvmStatic
    fun oOoo0000(bytes: ByteArray, key: Int, builder: StringBuilder): String = LogFormatter.appendDecoded(bytes, key, builder)

    /**
     * Drops the result of CallBridge.call, unlike OOoOO0, which returns it; oooooooo does the
     * same.
     */
    @JvmStatic
    fun oOoo0oOO(bytes: ByteArray, key: Int, target: Any, value: Any?) {
        CallBridge.call(bytes, key, target, value)
    }

    @JvmStatic
    fun ooOO0Ooo(bytes: ByteArray, key: Int, builder: StringBuilder): String = LogFormatter.appendDecoded(bytes, key, builder)

    @JvmStatic
    fun ooOOo(bytes: ByteArray, key: Int, builder: StringBuilder, value: Any?): String = LogFormatter.appendDecoded(bytes, key, builder, value)

    /**
     * ooOooo is identical; both build their map through CallBridge.paramsOf.
     */
    @JvmStatic
    fun ooOoOOO0(bytes: ByteArray, key: Int, value: Any?): HashMap<String, Any?> = CallBridge.paramsOf(bytes, key, value)

    @JvmStatic
    fun ooOooo(bytes: ByteArray, key: Int, value: Any?): HashMap<String, Any?> = CallBridge.paramsOf(bytes, key, value)

    /**
     * Unlike Oo0OoOO, the builder is built from bytes, key and owner.
     */
    @JvmStatic
    fun oooooO0O(bytes: ByteArray, key: Int, owner: Any?): StringBuilder = LogFormatter.builderFor(bytes, key, owner)

    @JvmStatic
    fun oooooooo(bytes: ByteArray, key: Int, target: Any, value: Any?) {
        CallBridge.call(bytes, key, target, value)
    }
}
