/*
 * Holds four nullable, mutable request fields; data-class equals and copy cover only these four.
 */
package app.award.model

import app.ads.parse.TimestampHolder

data class RequestParams(
    var minScale: String?,
    var maxScale: String?,
    var amount: String?,
    var currency: Int?
) : TimestampHolder()
