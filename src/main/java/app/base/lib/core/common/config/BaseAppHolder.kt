package app.base.lib.core.common.config

/** The app-wide component holder under the name the red-packet dialog uses. */
typealias BaseAppHolder = app.base.common.lib.core.app.AppComponentHolder
