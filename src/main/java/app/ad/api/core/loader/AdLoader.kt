package app.ad.api.core.loader

/** Loads and shows ads: the app's ad manager. */
typealias AdLoader = app.ads.core.manager.AdManager
