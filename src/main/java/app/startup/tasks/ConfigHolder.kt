package app.startup.tasks

import app.anim.filter.LoggerFactory
import app.console.report.EventDispatcher

/**
 * Loggers of the ad flows, each under its own tag, and the event reporter they report to.
 */
object ConfigHolder {
    private val tag: String = ConfigHolder::class.java.simpleName

    /** Logger of ad loading (splash, feeds, templates). */
    @JvmStatic
    fun logger(): LoggerFactory.AdLogger = LoggerFactory.getLogger(tag)

    /** Logger of ad flows, gates and their fragments. */
    @JvmStatic
    fun createSecondaryIntent(): LoggerFactory.AdLogger = LoggerFactory.getLogger("$tag.flow")

    /** Logger of news feeds and embedded ads. */
    @JvmStatic
    fun createTertiaryIntent(): LoggerFactory.AdLogger = LoggerFactory.getLogger("$tag.feed")

    @JvmStatic
    fun eventReporter(): EventDispatcher = EventDispatcher
}
