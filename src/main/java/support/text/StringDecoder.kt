package support.text

/**
 * Stand-in for the hidden-string decoders the code calls as `(bytes, key) -> String` under many
 * names (StringDecoder, ByteDecoder, ByteStringDecoder, TextDecoder, StringCipher, ..., and the
 * obfuscated `oo00ooOo.o0000O.o0OOOoo.oOoOO0` / `...o0OOOoo.o0OOOoo.o0OOOoo(...)`).
 *
 * The original decoder is not in the source and the byte arrays were emptied, so this stand-in
 * holds no key table and does no decoding: it returns the given bytes read as UTF-8 (an empty
 * array gives ""). The key is taken as callers pass it and not used.
 * Each method name a caller uses delegates to [decode].
 */
object StringDecoder {

    @JvmStatic
    fun decode(bytes: ByteArray, key: Int): String = String(bytes, Charsets.UTF_8)

    @JvmStatic
    fun decrypt(bytes: ByteArray, key: Int): String = decode(bytes, key)

    @JvmStatic
    fun decodeString(bytes: ByteArray, key: Int): String = decode(bytes, key)

    @JvmStatic
    fun decodeBytes(bytes: ByteArray, key: Int): String = decode(bytes, key)

    @JvmStatic
    fun decodeByteString(bytes: ByteArray, key: Int): String = decode(bytes, key)

    @JvmStatic
    fun decodeText(bytes: ByteArray, key: Int): String = decode(bytes, key)

    @JvmStatic
    fun byteUtilDecoder(bytes: ByteArray, key: Int): String = decode(bytes, key)

    @JvmStatic
    fun getStringFromBytesByOffset(bytes: ByteArray, key: Int): String = decode(bytes, key)

    @JvmStatic
    fun oOoOO0(bytes: ByteArray, key: Int): String = decode(bytes, key)

    @JvmStatic
    fun o0OOOoo(bytes: ByteArray, key: Int): String = decode(bytes, key)
}
