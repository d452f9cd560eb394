package app.logging

import app.anim.filter.LoggerFactory
import app.strings.ByteStringDecoder

object Logger {

    private val logger: LoggerFactory.AdLogger = LoggerFactory.create(
        ByteStringDecoder.decode(byteArrayOf(), 22)
    )

    fun logPair(line1: String, line2: String) {
        logger.log("$line1 $line2")
    }
}
