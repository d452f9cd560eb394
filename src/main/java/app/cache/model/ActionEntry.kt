/*
 * Pairs a label with a suspending Boolean callback and a mutable priority.
 */
package app.cache.model

import kotlin.coroutines.Continuation

data class ActionEntry(
    val label: String,
    val callback: suspend () -> Boolean,
) {
    var priority: Int = 1
}
