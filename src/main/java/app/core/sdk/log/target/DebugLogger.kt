package app.core.sdk.log.target

import app.logging2.Logger

/** The background workers' debug log. */
object DebugLogger : Logger()
