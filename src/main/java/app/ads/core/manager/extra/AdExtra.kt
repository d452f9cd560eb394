package app.ads.core.manager.extra

/** The style an ad is shown in, under the package the news list's ad keys name it. */
typealias AdExtra = app.ads.core.sdk.manager.config.AdExtra
