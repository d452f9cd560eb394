package app.base

/** The app-wide component holder under the name the one-key clean page uses. */
typealias BaseAppHolder = app.base.common.lib.core.app.AppComponentHolder
