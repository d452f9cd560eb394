package app.ads.core.load.manager

/** Makes the place an ad is shown in ([app.ads.core.manager.impl.AdHost]). */
typealias AdHost = app.ads.core.manager.impl.AdHost
