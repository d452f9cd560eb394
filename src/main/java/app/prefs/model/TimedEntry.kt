/*
 * Value record of a category and type, with mutable timestamp, rank and flags that all default to
 * zero.
 */
package app.prefs.model

data class TimedEntry(
    val category: Int,
    val type: Int,
    var timestamp: Long = 0L,
    var rank: Int = 0,
    var flags: Int = 0,
) {

}
