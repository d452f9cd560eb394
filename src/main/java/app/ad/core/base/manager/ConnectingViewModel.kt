package app.ad.core.base.manager

/** The ad layer's loggers (TAG, CONFIG, ...), under this package's name. */
typealias ConnectingViewModel = app.ads.core.manager.AdLogModule
