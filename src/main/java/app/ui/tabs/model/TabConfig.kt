package app.ui.tabs.model

/** A tab of a sort list (name, whether it is the chosen one, what choosing it does): the cleanup pages' [app.config.model.Setting]. */
typealias TabConfig = app.config.model.Setting
