package com.frame.base.app.di.holder

/** The app-wide component holder under the name the award dialog uses. */
typealias BaseAppHolder = app.base.common.lib.core.app.AppComponentHolder
