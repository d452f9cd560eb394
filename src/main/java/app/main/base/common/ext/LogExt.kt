package app.main.base.common.ext

import app.logging2.Logger

/** Logs [detail] under [msg] at info level. */
fun Logger.info(msg: String, detail: String) = info(msg, detail, null)
