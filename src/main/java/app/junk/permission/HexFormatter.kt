package app.junk.permission

import java.util.Locale
import support.text.StringDecoder

object HexFormatter {
    init {
        StringDecoder.decode(byteArrayOf(), 6)
        StringDecoder.decode(byteArrayOf(), 214)
    }

    /**
    length of the hexadecimal string result
     */
    private const val HEX_STRING_LENGTH = 2

    /**
     *    Formats the bytes as uppercase hex pairs separated by ':'
     */
    @JvmStatic
    fun bytesToHex(bytes: ByteArray): String {
        val sb = StringBuilder(bytes.size * 2)
        for ((i, b) in bytes.withIndex()) {
            var str = Integer.toHexString(b.toInt())
            if (str.length == 1) {
                str = "0" + str
            }
            val len = str.length
            // negative bytes come out sign-extended, keep only the low byte
            if (len > HEX_STRING_LENGTH) {
                str = str.substring(len - HEX_STRING_LENGTH, len)
            }
            sb.append(str.uppercase(Locale.getDefault()))

            if (i < bytes.size - 1) {
                sb.append(':')
            }
        }
        return sb.toString()
    }
}
