package app.ad.session

import app.ad.entry.AdConfig

/** The ad position the request is for. */
internal val AdConfig.positionId: String get() = placementId
