package app.junk.permission

import app.anim.filter.LoggerFactory
import strings.ByteUtil

object AppLog {
    @JvmField
    val logger = LoggerFactory.getLogger(ByteUtil.StringDecoder.decode(byteArrayOf(), 71))

    @JvmStatic
    fun logInfo(context: String, messageDetail: String) {
        logger.info("$context $messageDetail")
    }

    @JvmStatic
    fun logError(context: String, messageDetail: String) {
        logger.error("$context $messageDetail")
    }
}
