package app.mediation.core.model

/** Binds an ad platform (by its number) to the key the app is registered under there. */
data class KeyItemBinding(
    val platform: Int,
    val key: String,
)
