package app.sdk.core.kl.common.manager

/** The app's ad manager under this package's name. */
typealias KlCommon = app.ads.core.manager.AdManager
