package app.core.base

/** The app-wide component holder under the name the app manager's search bar uses. */
typealias BaseApp = app.base.common.lib.core.app.AppComponentHolder
