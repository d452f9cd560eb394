package app.media.model

/** An [ApiResult] of any data, for observers that only read its code. */
typealias AnyApiResult = ApiResult<*>
