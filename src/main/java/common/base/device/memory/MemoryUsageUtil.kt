package common.base.device.memory

/** The memory-usage helpers stand in [app.fragment.util.ProcessUtils] (getMemoryUsagePercent and its siblings). */
typealias MemoryUsageUtil = app.fragment.util.ProcessUtils
