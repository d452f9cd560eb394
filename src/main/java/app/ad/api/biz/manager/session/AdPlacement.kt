package app.ad.api.biz.manager.session

/** Where an ad is shown (an activity or a view group). */
typealias AdPlacement = app.ads.core.manager.AdPlacement
