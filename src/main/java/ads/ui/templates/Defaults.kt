package ads.ui.templates

import app.anim.filter.LoggerFactory

/** Defaults of the feed templates: the logger they log under when no other is named. */
object Defaults {
    val DEFAULT_TAG: LoggerFactory.AdLogger = LoggerFactory.getLogger(Defaults::class.java.name)
}
