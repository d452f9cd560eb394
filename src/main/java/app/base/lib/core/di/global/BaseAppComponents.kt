package app.base.lib.core.di.global

import app.base.core.di.component.holder.AppComponentHolder

/** The app-wide component, reached without naming its holder. */
val baseAppComponent
    get() = AppComponentHolder.baseAppComponent
