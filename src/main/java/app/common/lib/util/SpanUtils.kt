package app.common.lib.util

/** Text spans (highlighted keys by size or colour), as the signal boost page names them. */
typealias SpanUtils = app.device2.TextHighlighter
