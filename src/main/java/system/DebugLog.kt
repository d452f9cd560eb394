/*
 * Wraps one shared logger, created on first load, and joins tag and message with a space.
 */
package system

import app.anim.filter.LoggerFactory
import support.text.StringDecoder as ByteDecoder

object DebugLog {
    @JvmField
    val logger = LoggerFactory.getLogger(ByteDecoder.decode(
        byteArrayOf(), 1
    ))

    @JvmStatic
    fun log(tag: String, msg: String) {
        logger.log("$tag $msg")
    }
}
