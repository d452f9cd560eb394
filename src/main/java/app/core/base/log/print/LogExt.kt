package app.core.base.log.print

import app.logging2.Logger

/** Logs [detail] under [msg] at debug level. */
fun Logger.log(msg: String, detail: String) = debug(msg, detail)
