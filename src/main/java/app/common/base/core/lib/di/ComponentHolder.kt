package app.common.base.core.lib.di

/** The app-wide component holder under the name the recycle-bin tab uses: the one the Application fills at start. */
typealias ComponentHolder = app.base.common.lib.core.app.AppComponentHolder
