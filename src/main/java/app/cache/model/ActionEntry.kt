package app.cache.model

import kotlin.coroutines.Continuation

data class ActionEntry(
    val label: String,
    val callback: (Continuation<in Boolean>) -> Any?,
) {
    var priority: Int = 1
}
