package app.cleanup.appmanager

/** The app manager's ids under the names its popup listeners use. */
typealias ViewIds = app.cleanup.tools.appmanager.ViewIds
typealias ResIds = app.cleanup.tools.appmanager.DrawableIds
