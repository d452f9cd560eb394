package app.util.text

/** Builds log lines. */
object LogFormatter {
    /** [first] and [second] joined by [separator]. */
    fun join(first: String, separator: Char, second: String): String = first + separator + second
}
