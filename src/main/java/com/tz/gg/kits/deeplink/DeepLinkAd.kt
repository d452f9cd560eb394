package com.tz.gg.kits.deeplink

/**
 * The ad positions a deep link may open (a link's second path segment names the [position]).
 * No position is known to this build: the names stood in the original kit, not in the app's sources.
 */
enum class DeepLinkAd(val position: String) {
    ;
}
