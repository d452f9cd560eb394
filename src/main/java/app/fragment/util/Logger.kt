package app.fragment.util

import app.anim.filter.LoggerFactory
import app.guard.strings.codec.bytes.ByteStringDecoder

object Logger {

    private val tree: LoggerFactory.LogWriter = LoggerFactory.create(ByteStringDecoder.decode(byteArrayOf(), 147))

    @JvmStatic
    fun logInfo(type: String, text: String) {
        tree.info("$type $text")
    }

    @JvmStatic
    fun logError(type: String, text: String) {
        tree.error("$type $text")
    }

}
