/*
 * Holds a mutable request: urgency flag, text, timestamp and optional Track list.
 */
package app.config.model

import app.media.model.Track

data class Request2(
    var urgent: Boolean = true,
    var text: String = "",
    var timestamp: Long = 0L,
    var items: List<Track>? = null
)
