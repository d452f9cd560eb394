package core.base

/** The app-wide component holder under the name the lock screen uses. */
typealias AppComponent = app.base.common.lib.core.app.AppComponentHolder
