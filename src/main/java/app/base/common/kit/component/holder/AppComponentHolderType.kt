package app.base.common.kit.component.holder

/** The app-wide component holder under this package's name: the one the Application fills at start. */
typealias AppComponentHolderType = app.base.common.lib.core.app.AppComponentHolder
