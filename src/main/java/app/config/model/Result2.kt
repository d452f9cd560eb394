/*
 * Pairs an optional payload of any type with an integer result defaulting to zero.
 */
package app.config.model

data class Result2(
    val data: Any? = null,
    var result: Int = 0
)
