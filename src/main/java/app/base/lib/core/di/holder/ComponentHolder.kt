package app.base.lib.core.di.holder

/** The app-wide component holder under the name the guides use: the one the Application fills at start. */
typealias ComponentHolder = app.base.common.lib.core.app.AppComponentHolder
