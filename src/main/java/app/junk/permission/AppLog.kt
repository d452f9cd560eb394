/*
 * Sends info and error messages through one shared logger, joining the context and the detail with
 * a single space before each call.
 */
package app.junk.permission

import app.anim.filter.LoggerFactory
import support.text.StringDecoder as ByteUtil

object AppLog {
    @JvmField
    val logger = LoggerFactory.getLogger(ByteUtil.decode(byteArrayOf(), 71))

    @JvmStatic
    fun logInfo(context: String, messageDetail: String) {
        logger.info("$context $messageDetail")
    }

    @JvmStatic
    fun logError(context: String, messageDetail: String) {
        logger.error("$context $messageDetail")
    }
}
