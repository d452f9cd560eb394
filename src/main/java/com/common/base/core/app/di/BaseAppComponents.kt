package com.common.base.core.app.di

import app.base.common.lib.core.app.AppComponentHolder

/** The app-wide component, reached without naming its holder. */
val baseAppComponent
    get() = AppComponentHolder.baseAppComponent
