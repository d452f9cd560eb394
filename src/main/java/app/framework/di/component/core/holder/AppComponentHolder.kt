package app.framework.di.component.core.holder

/** The app-wide component holder under this package's name: the one the Application fills at start. */
typealias AppComponentHolder = app.base.common.lib.core.app.AppComponentHolder
