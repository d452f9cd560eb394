package app.output.console.printer.core.log

import app.anim.filter.LoggerFactory

/** Prints a debug line to the app's log. */
object LogPrinter {
    @JvmStatic
    fun print(message: String) = LoggerFactory.debug(message)
}
