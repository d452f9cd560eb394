package app.guard.checks.flags

import support.text.StringDecoder

/**
 * Stand-in for the outlined boolean helpers the code calls as `(bytes, key, value) -> Boolean`
 * (BooleanDecoder, FlagCheck, ValueGuard, Formatter2.checkFlag, ...). Their value is a Boolean flag
 * (a LiveData/Rx value); [check] returns that flag, null-checked under the hidden text as its name,
 * the way Kotlin's null checks name the checked expression. The hidden text comes from
 * [StringDecoder.decode] (no original text).
 */
object BooleanDecoder {

    @JvmStatic
    fun check(bytes: ByteArray, key: Int, value: Any?): Boolean =
        checkNotNull(value) { StringDecoder.decode(bytes, key) } as Boolean

    @JvmStatic
    fun decodeBoolean(bytes: ByteArray, key: Int, value: Any?): Boolean = BooleanDecoder.check(bytes, key, value)

    @JvmStatic
    fun evaluate(bytes: ByteArray, key: Int, value: Any?): Boolean = BooleanDecoder.check(bytes, key, value)
}
