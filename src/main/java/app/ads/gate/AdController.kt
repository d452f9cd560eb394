package app.ads.gate

import app.anim.filter.LoggerFactory

/** The page an [app.ads.source.load.AdLoadTask] loads an ad for: it reads the loaded ad and shows it. */
interface AdController {
    val logger: LoggerFactory.AdLogger

    /** The loaded ad of [adKey]. */
    fun getAdPayload(adKey: String): Any?

    fun applyAdPayload(payload: Any?)
}
