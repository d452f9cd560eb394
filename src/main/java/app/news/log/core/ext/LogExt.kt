package app.news.log.core.ext

import app.logging2.Logger

/** Logs [detail] under [msg] at info level. */
fun Logger.i(msg: String, detail: String) = info(msg, detail, null)
