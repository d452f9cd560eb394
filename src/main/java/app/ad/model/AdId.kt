package app.ad.model

/**
 * Id for ads
 */
data class AdId(
    val value: String,
)
