package app.config.model2

/** A pair of texts (the network check's device rows), as app.media.model names it. */
typealias StringPair = app.media.model.StringPair
