package app.console.report

/** The app proxy under the name some callers use for it. */
typealias DeviceInfo = AppProxy
