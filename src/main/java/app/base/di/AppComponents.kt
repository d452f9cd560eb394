package app.base.di

/** The app-wide component holder under the name the lock-screen start code uses. */
typealias AppComponents = app.base.common.lib.core.app.AppComponentHolder
