/*
 * Holds two loggers, each created lazily and wrapped so that callers print info-level messages
 * through one method.
 */
package app.scene.popup.module.log

import app.anim.filter.LoggerFactory
import support.text.StringDecoder

/** The popup pages' loggers: the page's own and the reward timer's. */
object PopupLogs {

    /**
     * Created on first use and kept; later calls share the same instance.
     */
    private val popup by lazy { PopupLogger(LoggerFactory.getLogger(StringDecoder.decode(byteArrayOf(), 31))) }
    private val reward by lazy { PopupLogger(LoggerFactory.getLogger(StringDecoder.decode(byteArrayOf(), 77))) }

    @JvmStatic
    fun popupLogger(): PopupLogger = popup

    @JvmStatic
    fun rewardLogger(): PopupLogger = reward

    class PopupLogger(private val logger: LoggerFactory.AdLogger) {
        fun print(msg: String) = logger.info(msg)
    }
}
