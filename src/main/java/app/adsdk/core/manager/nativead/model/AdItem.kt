package app.adsdk.core.manager.nativead.model

/** A native ad row of a feed: its slot key and template ([app.cleanup.ads.model.NativeAdItem]). */
typealias AdItem = app.cleanup.ads.model.NativeAdItem
