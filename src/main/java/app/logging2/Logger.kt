package app.logging2

import android.util.Log
import app.sdk.common.service.connection.ConnectingViewModel
import app.storage.files.PathConfig
import app.util.text.LogFormatter

open class Logger {
    open var tag: String = oo00ooOo.o0000O.o0OOOoo.oOoOO0(byteArrayOf(), 225)

    // The throwable is accepted but not forwarded to the printer.
    fun debug(msg: String, detail: String, t: Throwable? = null) {
        LogCore.instance.print(Log.DEBUG, PathConfig.name, LogFormatter.join(msg, ',', detail), null)
    }

    fun info(msg: String, detail: String, t: Throwable? = null) {
        LogCore.instance.print(Log.INFO, tag, LogFormatter.join(msg, ',', detail), null)
    }

    fun warn(msg: String, detail: String, t: Throwable? = null) {
        LogCore.instance.print(Log.WARN, ConnectingViewModel.name, LogFormatter.join(msg, ',', detail), null)
    }

    fun error(msg: String, detail: String, t: Throwable? = null) {
        LogCore.instance.print(Log.ERROR, tag, LogFormatter.join(msg, ',', detail), null)
    }
}
