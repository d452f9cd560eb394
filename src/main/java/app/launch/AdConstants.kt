package app.launch

import app.codec.cipher.ByteCipher as ByteXor
import app.codec.cipher.ByteCipher
import support.text.StringDecoder as TextDecoder
import core.text.CharsetHolder
import support.text.StringDecoder

object AdConstants {
    @JvmField
    val LABEL: String = ByteXor.text()

    @JvmField
    val HOST: String = byteArrayOf().let { ByteXor.decode(it, 175); String(it, CharsetHolder.CHARSET) }

    /** A request whose URL equals this value is started through the navigator's launch path. */
    @JvmField
    val PATH: String = byteArrayOf().let { ByteCipher.decodeString(it, 213, it, CharsetHolder.CHARSET) }

    /** The launch-path URL ([PATH]) under the fragment ad loader's names: its flow page and its request's type. */
    val placementKey: String get() = PATH
    val adType: String get() = PATH
    val pageName: String get() = PATH
    val defaultTag: String get() = PATH

    /** The URL the dialog host checks when it has nothing to show: the request's launch-path URL ([PATH]). */
    val AD_URL: String get() = PATH

    @JvmField
    val SLOT: String = byteArrayOf().let { ByteCipher.decodeString(it, 130, it, CharsetHolder.CHARSET) }

    @JvmField
    val TAG: String = byteArrayOf().let { ByteCipher.decodeString(it, 157, it, CharsetHolder.CHARSET) }

    init {
        // Decoded, but not kept.
        TextDecoder.decode(byteArrayOf(), 188)
    }

    @JvmField
    val SIZE: String = byteArrayOf().let { ByteCipher.decodeString(it, 77, it, CharsetHolder.CHARSET) }

    @JvmField
    val FORMAT: String = StringDecoder.decode(byteArrayOf(), 143)

    @JvmField
    val NAME: String = StringDecoder.decode(byteArrayOf(), 153)
    @JvmField
    val KIND: String = StringDecoder.decode(byteArrayOf(), 199)

    /** The clean-all entry's key; its name is hidden, so it reads as "" like the other hidden names. */
    const val ENTRY_CLEAN_All: String = ""
}
