package system

import app.anim.filter.LoggerFactory
import app.strings.codec.bytes.decoder.ByteDecoder

object DebugLog {
    @JvmField
    val logger = LoggerFactory.create(ByteDecoder.decode(
        byteArrayOf(), 1
    ))

    @JvmStatic
    fun log(tag: String, msg: String) {
        logger.log("$tag $msg")
    }
}
