package app.base.core.common.app.holder

/** The app-wide component holder under this package's name: the one the Application fills at start. */
typealias BaseAppHolder = app.base.common.lib.core.app.AppComponentHolder
