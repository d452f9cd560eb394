package app.ad.core.base.manager

/** The keeper of the ad config load results, under this package's name. */
typealias AdShowManager = app.ads.core.runtime.manager.AdShowManager
