package app.logging2

/** Logs [detail] under [msg] at debug level. */
fun Logger.logd(msg: String, detail: String) = debug(msg, detail)
