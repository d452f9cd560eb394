package shared.callback

/** The listener a home menu title row is given, under this package's name. */
typealias AdCallback = ads.callback.AdCallback
