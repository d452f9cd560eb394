package app.ad.api.core.log

import app.logging2.Logger

/** Logs [detail] under [msg] at info level. */
fun Logger.log(msg: String, detail: String) = info(msg, detail)
