package app.codec.cipher

import java.nio.charset.Charset

/**
 * Stand-in for the decoders the code calls on a byte array held in a variable: in place as
 * `(bytes, key)`, then reading the bytes itself, or as `(bytes, key, sameBytes, charset) -> String`
 * (ByteCipher, StringCipher, TextCodec, BroadcastKeys, IntentActions, ...). No key table and no
 * decoding: [decodeInPlace] leaves the bytes as they are, and [decodeString] reads them in the
 * charset given. The no-argument accessors of these classes (a hidden constant each) have no bytes
 * in the source, so they read none and give "". Every other method name is a one-line delegation.
 */
object ByteCipher {

    private val NO_BYTES = ByteArray(0)

    @JvmStatic
    fun decodeInPlace(bytes: ByteArray, key: Int) {
    }

    @JvmStatic
    fun decodeString(bytes: ByteArray, key: Int, out: ByteArray, charset: Charset): String {
        decodeInPlace(bytes, key)
        return String(out, charset)
    }

    private fun withoutBytes(): String = String(NO_BYTES, Charsets.UTF_8)

    @JvmStatic
    fun OOoOO0(): String = withoutBytes()

    @JvmStatic
    fun actionStageFour(): String = withoutBytes()

    @JvmStatic
    fun actionStageTwo(): String = withoutBytes()

    @JvmStatic
    fun actionValue(): String = withoutBytes()

    @JvmStatic
    fun batteryChangedAction(): String = withoutBytes()

    @JvmStatic
    fun decode(bytes: ByteArray, key: Int) {
        ByteCipher.decodeInPlace(bytes, key)
    }

    @JvmStatic
    fun decode(bytes: ByteArray, key: Int, out: ByteArray, charset: Charset): String = ByteCipher.decodeString(bytes, key, out, charset)

    @JvmStatic
    fun decodeToString(bytes: ByteArray, key: Int, out: ByteArray, charset: Charset): String = ByteCipher.decodeString(bytes, key, out, charset)

    @JvmStatic
    fun decrypt(bytes: ByteArray, key: Int, out: ByteArray, charset: Charset): String = ByteCipher.decodeString(bytes, key, out, charset)

    @JvmStatic
    fun extraType(): String = withoutBytes()

    @JvmStatic
    fun firstKeyword(): String = withoutBytes()

    @JvmStatic
    fun o000OO(): String = withoutBytes()

    @JvmStatic
    fun o0OOOoo(bytes: ByteArray, key: Int) {
        ByteCipher.decodeInPlace(bytes, key)
    }

    @JvmStatic
    fun powerConnectedAction(): String = withoutBytes()

    @JvmStatic
    fun powerDisconnectedAction(): String = withoutBytes()

    @JvmStatic
    fun secondKeyword(): String = withoutBytes()

    @JvmStatic
    fun tag(): String = withoutBytes()

    @JvmStatic
    fun text(): String = withoutBytes()

    @JvmStatic
    fun unmask(bytes: ByteArray, key: Int) {
        ByteCipher.decodeInPlace(bytes, key)
    }
}
