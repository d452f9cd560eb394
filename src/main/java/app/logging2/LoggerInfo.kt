package app.logging2

// Importable forms of the logger's members for callers that import them as functions.
fun Logger.info(msg: String, detail: String) = info(msg, detail, null)
fun Logger.warn(msg: String, detail: String) = warn(msg, detail, null)
