package app.tool.log.core.print.console

/** Debug output of messages that may be null. */
object DebugLog {
    @JvmStatic
    fun print(msg: String?) {
        app.base.common.core.debug.DebugLog.print(msg.toString())
    }
}
