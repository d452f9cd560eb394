package app.cleanup.document.model

/** A tab of a sort list (name, chosen, action), also reached under this name. */
typealias TabMenuItem = app.config.model.Setting
