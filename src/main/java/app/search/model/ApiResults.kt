package app.search.model

import app.hotspot.api.ApiResponse

/** The answer's result as [R] (the search model reads the hot words this way). */
@Suppress("UNCHECKED_CAST")
internal fun <R> ApiResponse<*>.result(): R? = result as R?
