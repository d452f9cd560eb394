package app.ads.core.manager

import app.logging2.Logger

/**
 * The ad layer's loggers, one per part, each printing under its own tag; the module itself
 * logs what belongs to none of them.
 */
object AdLogModule : Logger() {
    override var tag: String = "AdLogModule"

    /** Ad load and show events from the ad SDK. */
    @JvmField
    val AD: Logger = moduleLogger("AD")

    /** Ad slots. */
    @JvmField
    val ADS: Logger = moduleLogger("ADS")

    /** Ad config loading. */
    @JvmField
    val CONFIG: Logger = moduleLogger("CONFIG")

    /** Start of the ad SDK and its config results. */
    @JvmField
    val TAG: Logger = moduleLogger("TAG")

    /** Ad adapters' callbacks. */
    @JvmField
    val adapter: Logger = moduleLogger("adapter")

    /** Ad controllers and their timeouts. */
    @JvmField
    val AdController: Logger = moduleLogger("AdController")

    private fun moduleLogger(name: String): Logger = Logger().apply { tag = "$name@AdLogModule" }
}
