package app.ads.core.manager

/** The ad layer's service (AdServiceImpl): what [AdManager] hands its calls to. */
typealias AdService = AdManagerScope
