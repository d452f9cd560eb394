package app.feed.config

/** The field-name annotation [NewsBinding] resolves: the config beans' [app.config.online.bean.FieldKey] under this name. */
typealias AliasName = app.config.online.bean.FieldKey
