package app.support.spans.format

/** The span helpers under the name the Wi-Fi safety scene uses (setColorSpan, setStyleSpan). */
typealias SpanFormatter = app.util.format.message.LogFormatter
