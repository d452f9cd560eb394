package app.console.config.model

/** The extra part of the online config: its free key/value params. */
typealias ExtraConfig = Map<String, String>
