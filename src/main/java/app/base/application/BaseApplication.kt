package app.base.application

/** Holder of the app-wide component ([baseAppComponent]) under the name these callers import it by. */
typealias BaseApplication = app.base.common.lib.core.app.AppComponentHolder
