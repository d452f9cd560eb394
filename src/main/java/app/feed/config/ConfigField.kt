package app.feed.config

/** The short key of a news config field: the online config's [app.config.online.bean.FieldKey]. */
typealias ConfigField = app.config.online.bean.FieldKey
