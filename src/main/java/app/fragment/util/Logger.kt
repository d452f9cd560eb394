/*
 * Forwards tagged messages to one named logger, joining the type and the text with a single space.
 */
package app.fragment.util

import app.anim.filter.LoggerFactory
import support.text.StringDecoder as ByteStringDecoder

object Logger {

    private val tree: LoggerFactory.AdLogger = LoggerFactory.getLogger(ByteStringDecoder.decode(byteArrayOf(), 147))

    @JvmStatic
    fun logInfo(type: String, text: String) {
        tree.info("$type $text")
    }

    @JvmStatic
    fun log(type: String, text: String) = logInfo(type, text)

    @JvmStatic
    fun logError(type: String, text: String) {
        tree.error("$type $text")
    }

}
