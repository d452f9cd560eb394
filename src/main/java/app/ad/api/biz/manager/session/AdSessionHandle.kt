package app.ad.api.biz.manager.session

/** One ad being shown. */
typealias AdSessionHandle = app.ads.core.sdk.manager.placement.AdSessionHandle
