package app.di

/** The app-wide component holder, under the name these callers import it by. */
typealias AppComponentHolder = app.base.common.lib.core.app.AppComponentHolder
