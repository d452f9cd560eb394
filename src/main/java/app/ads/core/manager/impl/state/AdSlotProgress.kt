package app.ads.core.manager.impl.state

/** The states an ad load goes through, under the name the card screen uses. */
typealias AdSlotProgress = com.vellafen.api.biz.ad.entity.ad.AdStatus
