package app.base.di.holder

/** The app-wide component holder under this package's name: the one the Application fills at start. */
typealias ComponentHolder = app.base.common.lib.core.app.AppComponentHolder
