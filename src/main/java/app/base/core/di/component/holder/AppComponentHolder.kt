package app.base.core.di.component.holder

/** The app-wide component holder, under the name these callers import it by. */
typealias AppComponentHolder = app.base.common.lib.core.app.AppComponentHolder
