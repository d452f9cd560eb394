package app.config.model2

/**
 * What is read from the output of a ping run to [host]: [start] is -1 when there was no output,
 * [end] the average round-trip time in ms from the run's summary line.
 */
class ParseResult(val host: String, val line: String) {
    var start: Int = 0
    var end: Float = 0f
}
