package app.util.log

import app.logging2.Logger

// The logger's info member in the importable form its callers use.
fun Logger.info(msg: String, detail: String) = info(msg, detail, null)
