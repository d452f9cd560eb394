package app.core.value

/** A loading event of a view model: whether loading is going on, with an optional message. */
data class LoadingValue(
    val loading: Boolean,
    val message: String? = null,
)
