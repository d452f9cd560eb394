package app.base.core.di.component.global

import app.base.common.lib.core.app.AppComponentHolder
import app.base.common.lib.core.app.BaseAppComponent

/** The app-wide component, under the name the cleanup tab widget reads it by. */
val baseAppComponent: BaseAppComponent
    get() = AppComponentHolder.baseAppComponent
