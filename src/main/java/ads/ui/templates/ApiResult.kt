package ads.ui.templates

/** A channel tab of the news feed, as the feed sources list them: its [name], channel [code] and [type]. */
class ApiResult(val name: String, val code: String, val type: String)

/** [ApiResult] under the name the API provider's settings use. */
typealias Tab = ApiResult
