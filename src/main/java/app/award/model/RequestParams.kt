package app.award.model

import app.ads.parse.TimestampHolder

data class RequestParams(
    var key: String?,
    var value: String?,
    var tag: String?,
    var count: Int?
) : TimestampHolder()
