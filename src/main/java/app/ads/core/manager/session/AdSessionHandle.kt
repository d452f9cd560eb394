package app.ads.core.manager.session

/** One ad being shown, under the package the news list's ad keys name it. */
typealias AdSessionHandle = app.ads.core.sdk.manager.placement.AdSessionHandle
