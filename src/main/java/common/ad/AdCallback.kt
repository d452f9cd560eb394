package common.ad

/** The news window's ad listener under this package's name: [ads.callback.AdCallback]. */
typealias AdCallback = ads.callback.AdCallback
