package app.cleanup.feature.model

/** A category row of the WeChat/QQ clean page (type, icon, title, summary): the row the clean menu adapter binds. */
typealias TabItem = app.config.model.TaggedValue
