/*
 * Value record pairing a type with a string key, with a mutable category defaulting to 0 and
 * priority to 1.
 */
package app.prefs.model

data class TypedEntry(
    var category: Int = 0,
    val type: Int,
    val key: String,
    var priority: Int = 1,
) {

}
