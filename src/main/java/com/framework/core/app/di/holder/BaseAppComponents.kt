package com.framework.core.app.di.holder

/** The app-wide component, reached without naming its holder. */
val baseAppComponent: app.base.common.lib.core.app.BaseAppComponent
    get() = app.base.core.common.di.holder.baseAppComponent
