package app.award.model

import app.ads.parse.TimestampHolder

/** The award config the server answers with: the start value, its decimal places and the range. */
class BaseAdAdapter(
    var value: String? = null,
    var precision: Int? = null,
    var minValue: String? = null,
    var maxValue: String? = null
) : TimestampHolder()
