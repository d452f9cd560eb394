package app.launch

import app.codec.cipher.ByteCipher as ByteXor
import app.codec.cipher.ByteCipher
import core.text.CharsetHolder
import support.text.StringDecoder

/**
 * Keys under which [AdRequest] stores its launch settings.
 */
object AdExtras {
    /** Key for the request's URL. */
    @JvmField
    val URL_KEY: String = byteArrayOf().let { ByteXor.decode(it, 74); String(it, CharsetHolder.CHARSET) }

    /** Key for the request's `androidx.fragment.app.Fragment`. */
    @JvmField
    val FRAGMENT_KEY: String = byteArrayOf().let { ByteCipher.decodeString(it, 224, it, CharsetHolder.CHARSET) }

    /** Key stored only when the request's transparent flag is set. */
    @JvmField
    val FLAG_KEY: String = byteArrayOf().let { ByteCipher.decodeString(it, 224, it, CharsetHolder.CHARSET) }

    /** Key for the hide-navigation flag. */
    @JvmField
    val HIDE_NAV_KEY: String = byteArrayOf().let { ByteCipher.decodeString(it, 239, it, CharsetHolder.CHARSET) }

    /** Key for the animated flag. */
    @JvmField
    val ANIMATED_KEY: String = byteArrayOf().let { ByteCipher.decodeString(it, 236, it, CharsetHolder.CHARSET) }

    init {
        // Decoded, but not kept.
        byteArrayOf().let { ByteXor.decode(it, 94); String(it, CharsetHolder.CHARSET) }
    }

    /** Always stored with the value 0. */
    @JvmField
    val ZERO_A_KEY: String = byteArrayOf().let { ByteCipher.decodeString(it, 53, it, CharsetHolder.CHARSET) }

    /** Always stored with the value 0. */
    @JvmField
    val ZERO_B_KEY: String = byteArrayOf().let { ByteCipher.decodeString(it, 113, it, CharsetHolder.CHARSET) }

    /** Key for the gravity; 17 is the request's default. */
    @JvmField
    val GRAVITY_KEY: String = byteArrayOf().let { ByteCipher.decodeString(it, 239, it, CharsetHolder.CHARSET) }

    @JvmField
    val STYLE_KEY: String = byteArrayOf().let { ByteCipher.decodeString(it, 249, it, CharsetHolder.CHARSET) }
    @JvmField
    val LEVEL_KEY: String = byteArrayOf().let { ByteCipher.decodeString(it, 120, it, CharsetHolder.CHARSET) }
    @JvmField
    val THEME_KEY: String = byteArrayOf().let { ByteCipher.decodeString(it, 106, it, CharsetHolder.CHARSET) }
    @JvmField
    val MODE_KEY: String = byteArrayOf().let { ByteCipher.decodeString(it, 48, it, CharsetHolder.CHARSET) }

    /** Key stored only when the request's retry count is above 0. */
    @JvmField
    val RETRY_KEY: String = byteArrayOf().let { ByteCipher.decodeString(it, 94, it, CharsetHolder.CHARSET) }

    @JvmField
    val DEFAULT_KEY: String = StringDecoder.decode(byteArrayOf(), 65)
}
