/*
 * Holds a key/value string pair plus three optional IntPair positions.
 */
package app.config.model2

data class EventRecord(
    val key: String,
    val value: String,
    val point: IntPair?,
    val anchor: IntPair?,
    val origin: IntPair?
)
