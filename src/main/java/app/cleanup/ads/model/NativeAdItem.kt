package app.cleanup.ads.model

import app.cleanup.core.ad.manager.extra.AdExtra
import app.cleanup.core.ad.manager.session.AdSessionHandle

data class NativeAdItem(val adKey: String, val extra: AdExtra?) {
    // 广告会话
    var sessionHandle: AdSessionHandle? = null
}
