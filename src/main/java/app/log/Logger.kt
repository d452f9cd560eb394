/*
 * Forwards debug, info and warn calls to one logger obtained once from LoggerFactory, joining tag
 * and message with a single space.
 */
package app.log

import app.anim.filter.LoggerFactory
import support.text.StringDecoder

object Logger {
    private val delegate = LoggerFactory.getLogger(
        StringDecoder.decode(byteArrayOf(), 126)
    )

    @JvmStatic
    fun debug(tag: String, message: String) {
        delegate.debug("$tag $message")
    }

    @JvmStatic
    fun info(tag: String, message: String) {
        delegate.info("$tag $message")
    }

    @JvmStatic
    fun warn(tag: String, message: String) {
        delegate.warn("$tag $message")
    }
}
