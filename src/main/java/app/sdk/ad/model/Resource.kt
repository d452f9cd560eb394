package app.sdk.ad.model

/** A load's outcome: [status] 0 for success, [message] what happened, [data] whether the thing loaded. */
class Resource(val status: Int, val message: String?, val data: Boolean? = null)
