/*
 * Holds two strings built at load time from byte arrays, plus a flag whose computation runs a
 * fixed series of decoder calls. Reading the companion's strings field initializes Strings first,
 * so its init block, including its own decoder calls, finishes before begin() runs. Neither block
 * keeps any decoder return value.
 */
package app.ads.splash

import support.text.StringDecoder as StringCipher
import support.text.StringDecoder

interface StringTable {

    companion object {
        val strings: Strings = Strings
        /**
         * Evaluated once when the companion initializes, and true whenever begin() completes
         * without throwing, since it returns true unconditionally.
         */
        val begin: Boolean = begin()

        private fun begin(): Boolean {
            // Each result is discarded; only the calls themselves happen here, in this fixed
            // order.
            StringCipher.decode(byteArrayOf(), 167)
            StringDecoder.decode(byteArrayOf(), 120)
            StringDecoder.decode(byteArrayOf(), 102)
            StringDecoder.decode(byteArrayOf(), 220)
            StringCipher.decode(byteArrayOf(), 246)
            StringDecoder.decode(byteArrayOf(), 253)
            StringDecoder.decode(byteArrayOf(), 93)
            StringCipher.decode(byteArrayOf(), 252)
            StringCipher.decode(byteArrayOf(), 67)
            StringDecoder.decode(byteArrayOf(), 139)
            StringDecoder.decode(byteArrayOf(), 91)
            StringDecoder.decode(byteArrayOf(), 174)
            StringDecoder.decode(byteArrayOf(), 170)
            StringDecoder.decode(byteArrayOf(), 41)
            StringDecoder.decode(byteArrayOf(), 121)
            StringDecoder.decode(byteArrayOf(), 202)
            StringDecoder.decode(byteArrayOf(), 163)
            StringDecoder.decode(byteArrayOf(), 113)
            StringDecoder.decode(byteArrayOf(), 3)
            StringCipher.decode(byteArrayOf(), 29)
            return true
        }
    }

    object Strings {
        val firstString: String
        val secondString: String

        init {
            // 逐字节与前一字节异或，再用固定值还原首字节
            val d1 = byteArrayOf()
            // The loop runs downward so each byte is XORed with the previous byte before that one
            // changes, e.g. bytes 5 and 7 give 7 xor 5 = 2 at index 1.
            for (i in 6 downTo 1) d1[i] = (d1[i].toInt() xor d1[i - 1].toInt()).toByte()
            d1[0] = (d1[0].toInt() xor 169).toByte()
            val charset = Charsets.UTF_8
            // Both strings share one UTF-8 charset and are assigned once here, so they stay fixed
            // for the life of the object.
            firstString = d1.toString(charset)

            val d2 = byteArrayOf()
            // Same scheme with one more index and its own first-byte key.
            for (j in 7 downTo 1) d2[j] = (d2[j].toInt() xor d2[j - 1].toInt()).toByte()
            d2[0] = (d2[0].toInt() xor 207).toByte()
            secondString = d2.toString(charset)

            StringCipher.decode(byteArrayOf(), 164)
            StringCipher.decode(byteArrayOf(), 135)
            StringDecoder.decode(byteArrayOf(), 14)
            StringCipher.decode(byteArrayOf(), 64)
            StringDecoder.decode(byteArrayOf(), 253)
            StringCipher.decode(byteArrayOf(), 163)
            StringDecoder.decode(byteArrayOf(), 185)
            StringDecoder.decode(byteArrayOf(), 2)
            StringCipher.decode(byteArrayOf(), 16)
            StringCipher.decode(byteArrayOf(), 233)
            StringDecoder.decode(byteArrayOf(), 182)
            StringCipher.decode(byteArrayOf(), 50)
            StringCipher.decode(byteArrayOf(), 237)
            StringCipher.decode(byteArrayOf(), 157)
            StringDecoder.decode(byteArrayOf(), 21)
            StringDecoder.decode(byteArrayOf(), 1)
            StringDecoder.decode(byteArrayOf(), 132)
            StringCipher.decode(byteArrayOf(), 117)
            StringDecoder.decode(byteArrayOf(), 244)
            StringCipher.decode(byteArrayOf(), 203)
        }
    }
}
