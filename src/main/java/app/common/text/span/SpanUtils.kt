package app.common.text.span

/** The text helpers (colour and style spans on parts of a text). */
typealias SpanUtils = app.util.format.message.LogFormatter
