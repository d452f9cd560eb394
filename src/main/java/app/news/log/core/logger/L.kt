package app.news.log.core.logger

import app.logging2.Logger

/** The news module's log. */
object L : Logger()
