package com.platform.core.base.service.locator

/** The app's shared value holder, also reached under this package. */
typealias ServiceHolder = app.base.common.core.service.holder.ServiceHolder
