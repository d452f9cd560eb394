package app.ad.api.core.loader.result

/** A status report of an ad: the ad, its status and a message. */
typealias AdResult<T> = app.ad.model.AdSlotKey<T>
