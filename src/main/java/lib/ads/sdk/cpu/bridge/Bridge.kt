package lib.ads.sdk.cpu.bridge

/** The news list adapter under the name the hot list page makes it by. */
typealias Bridge = ads.feed.AdController
