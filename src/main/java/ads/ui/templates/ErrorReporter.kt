/*
 * Handles a Throwable by writing a plain log line and then an error entry that carries the
 * throwable, both through ConfigHolder's logger. Each message text is rebuilt from bytes: a
 * backward pass XORs each byte with its predecessor, then the first byte is XORed with a constant.
 */
package ads.ui.templates

import app.anim.filter.LoggerFactory.AdLogger
import app.startup.tasks.ConfigHolder
import androidx.core.util.Consumer

object ErrorReporter : Consumer<Throwable> {
    override fun accept(throwable: Throwable) {
        val logger: AdLogger = ConfigHolder.logger()
        // Undo the chained XOR to recover the message text.
        val messageBytes = byteArrayOf()
        // The loop must run downward so that each byte is XORed with its predecessor's
        // still-unprocessed value. Going upward would use bytes that were already restored.
        for (i in 24 downTo 1) {
            messageBytes[i] = (messageBytes[i].toInt() xor messageBytes[i - 1].toInt()).toByte()
        }
        messageBytes[0] = (103 xor messageBytes[0].toInt()).toByte()
        logger.log(String(messageBytes, Charsets.UTF_8))
        val errorLogger: AdLogger = ConfigHolder.logger()
        val reportBytes = byteArrayOf()
        for (i in 14 downTo 1) {
            reportBytes[i] = (reportBytes[i].toInt() xor reportBytes[i - 1].toInt()).toByte()
        }
        reportBytes[0] = (165 xor reportBytes[0].toInt()).toByte()
        errorLogger.error(throwable, String(reportBytes, Charsets.UTF_8))
    }
}
