/*
 * Holds one feed ad's key and optional style, plus its session once loaded.
 */
package app.cleanup.ads.model

import app.ads.core.manager.extra.AdExtra
import app.ads.core.manager.session.AdSessionHandle

data class NativeAdItem(val adKey: String, val extra: AdExtra?) {
    // 广告会话
    var sessionHandle: AdSessionHandle? = null
}
