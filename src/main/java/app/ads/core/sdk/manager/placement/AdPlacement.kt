package app.ads.core.sdk.manager.placement

/** Where an ad is shown (an activity or a view group). */
typealias AdPlacement = app.ads.core.manager.AdPlacement
