/*
 * Writes messages through one shared logger created once from a fixed name; both methods join
 * their two strings with a single space before logging.
 */
package app.logging

import app.anim.filter.LoggerFactory
import support.text.StringDecoder as ByteStringDecoder

object Logger {

    private val logger: LoggerFactory.AdLogger = LoggerFactory.getLogger(
        ByteStringDecoder.decode(byteArrayOf(), 22)
    )

    fun logPair(line1: String, line2: String) {
        logger.log("$line1 $line2")
    }

    fun log(tag: String, message: String) {
        logger.log("$tag $message")
    }
}
