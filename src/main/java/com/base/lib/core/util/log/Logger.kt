package com.base.lib.core.util.log

/** The app's logger factory under this package's name ([Logger.tag] gives a logcat logger). */
typealias Logger = app.anim.filter.LoggerFactory
