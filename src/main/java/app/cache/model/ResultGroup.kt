/*
 * Groups action entries under a title and subtitle; items may be null.
 */
package app.cache.model

data class ResultGroup(
    val title: String,
    val subtitle: String,
    val items: List<ActionEntry>?
)
