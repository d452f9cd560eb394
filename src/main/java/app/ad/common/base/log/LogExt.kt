package app.ad.common.base.log

import app.logging2.Logger

/** Logs [detail] under [msg] at info level with its cause [t]. */
fun Logger.info(msg: String, detail: String, t: Throwable) = info(msg, detail, t as Throwable?)
