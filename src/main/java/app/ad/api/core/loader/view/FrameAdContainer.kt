package app.ad.api.core.loader.view

/** A view group an ad is shown in. */
typealias FrameAdContainer = app.ui.host.ViewGroupHost
