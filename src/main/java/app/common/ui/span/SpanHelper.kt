package app.common.ui.span

/** The scene texts' span helper under the name the lag speed-up scene uses. */
typealias SpanHelper = app.common.text.span.helper.SpanHelper
