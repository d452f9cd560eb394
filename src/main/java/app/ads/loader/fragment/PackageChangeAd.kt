package app.ads.loader.fragment

import app.anim.filter.LoggerFactory

/** A page that shows an ad in a slot once [AdAvailabilityCheck] finds the slot available. */
interface PackageChangeAd {
    val logger: LoggerFactory.AdLogger

    /** The ad to load for [placement]. */
    fun buildAd(placement: String): Any

    fun loadAd(ad: Any)
}
