package com.common.lib.app.base.app

/** The activity the scene pages are shown in. */
typealias ContainerActivity = app.container.ContainerActivity

/** The app-wide component (the Application and its context). */
val baseAppComponent: app.base.common.lib.core.app.BaseAppComponent
    get() = app.base.core.common.di.holder.baseAppComponent
