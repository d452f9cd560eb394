package app.ui.host

/** Makes the place an ad is shown in ([app.ads.core.manager.impl.AdHost]). */
typealias HostFactory = app.ads.core.manager.impl.AdHost
