package app.module.base.service.log

import android.util.Log
import app.logging2.LogCore
import app.util.text.LogFormatter

/** Logs [detail] under [msg] at info level with this string as the tag. */
fun String.info(msg: String, detail: String) = LogCore.instance.print(Log.INFO, this, LogFormatter.join(msg, ',', detail), null)
