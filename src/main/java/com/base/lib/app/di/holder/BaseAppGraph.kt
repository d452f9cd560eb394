package com.base.lib.app.di.holder

/** The app-wide component holder under this package's name: the one the Application fills at start. */
typealias BaseAppGraph = app.base.common.lib.core.app.AppComponentHolder
