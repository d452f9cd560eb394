package app.common.text

/** The scene texts' span helper under the name the phone speed-up scene uses. */
typealias SpanHelper = app.common.text.span.helper.SpanHelper
