package app.core.sdk.util

import app.logging2.Logger

/** The background workers' app log. */
object AppLogger : Logger()
