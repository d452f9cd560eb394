package com.analytics.sdk.core.config

import app.console.report.AppProxy

/** The app's review (audit) mode, where money texts stay off, under the name the award dialog uses. */
object ConfigHelper {
    fun isAuditMode(): Boolean = AppProxy.isStarted()
}
