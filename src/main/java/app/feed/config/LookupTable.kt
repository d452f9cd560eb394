/*
 * Answers whether a feature is supported by choosing a key for the detected platform, reading that
 * key from a string cache and comparing the result with an expected decoded value. lookup falls
 * back to a decoded default whenever the cache has no entry or an empty one, so isSupported never
 * compares against null.
 */
package app.feed.config

import app.platform.detect.checks.AndroidVersionChecks
import support.text.StringDecoder
import support.text.StringDecoder as ByteStringDecoder

abstract class LookupTable {
    /**
     * A LinkedHashMap keeps the four decoded pairs in insertion order, and keys copies them into a
     * list in that order.
     */
    val orderedPairs = linkedMapOf(
        ByteStringDecoder.decode(byteArrayOf(), 207) to ByteStringDecoder.decode(byteArrayOf(), 4),
        ByteStringDecoder.decode(byteArrayOf(), 168) to ByteStringDecoder.decode(byteArrayOf(), 252),
        StringDecoder.decode(byteArrayOf(), 35) to StringDecoder.decode(byteArrayOf(), 45),
        StringDecoder.decode(byteArrayOf(), 76) to StringDecoder.decode(byteArrayOf(), 75)
    )
    /**
     * Starts empty, so until entries are put in, every lookup returns the fallback value.
     */
    val cache = HashMap<String, String>()
    val keys = orderedPairs.keys.toList()

    fun lookup(key: String): String {
        val value = cache[key]
        return if (value.isNullOrEmpty()) StringDecoder.decode(byteArrayOf(), 4) else value
    }

    fun hasPackageInstalledRef(): Boolean = isSupported()

    /**
     * The platform checks run in order and the first match picks the key and expected value; if
     * none matches, the key comes from currentPlatform().
     */
    fun isSupported(): Boolean {
        if (AndroidVersionChecks.isPrimaryPlatform()) {
            return lookup(StringDecoder.decode(byteArrayOf(), 126)) == ByteStringDecoder.decode(byteArrayOf(), 65)
        } else if (AndroidVersionChecks.isSecondaryPlatform()) {
            return lookup(ByteStringDecoder.decode(byteArrayOf(), 159)) == StringDecoder.decode(byteArrayOf(), 89)
        } else if (AndroidVersionChecks.isTertiaryPlatform()) {
            return lookup(StringDecoder.decode(byteArrayOf(), 7)) == ByteStringDecoder.decode(byteArrayOf(), 64)
        } else if (AndroidVersionChecks.isQuaternaryPlatform()) {
            return lookup(StringDecoder.decode(byteArrayOf(), 115)) == StringDecoder.decode(byteArrayOf(), 1)
        }
        val secondary = AndroidVersionChecks.currentPlatform()
        return lookup(secondary.key) == ByteStringDecoder.decode(byteArrayOf(), 15)
    }
}
