package com.common.base.core.util.log

import com.framework.core.app.log.printer.Logger

/** Tagged debug logging under the name the scratch card's view uses. */
object LogUtil {
    class Printer(tag: String) {
        private val logger = Logger.tag(tag)

        fun d(message: String) = logger.d(message)
    }

    fun tag(tag: String): Printer = Printer(tag)
}
