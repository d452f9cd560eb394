/*
 * Data-class key made from an ad id and two optional extras.
 */
package app.news.model

import app.ads.core.manager.extra.AdExtra
import app.ads.core.manager.session.AdSessionHandle

data class CacheKey(
    val adId: String,
    val fromExtra: AdExtra?,
    val toExtra: AdExtra?
) {
    /**
     * Declared in the body, so equals, hashCode and copy ignore it.
     */
    @JvmField var owner: AdSessionHandle? = null
}
