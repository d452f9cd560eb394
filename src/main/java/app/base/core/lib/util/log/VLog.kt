package app.base.core.lib.util.log

/** Logcat under a scope name. */
typealias VLog = core.base.lib.common.util.log.VLog
