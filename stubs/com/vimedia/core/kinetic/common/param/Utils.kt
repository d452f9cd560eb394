// Stand-in for the Vimedia ad SDK's Utils (com.vimedia.core.kinetic.common.param), which is not served
// here. Not the vendor's code: it only keeps the debug-log flag the app sets.
package com.vimedia.core.kinetic.common.param

object Utils {
    /** 1 while the SDK's debug log is on. */
    @Volatile
    private var debugLog: Int = 0

    @JvmStatic
    fun setDB(db: Int) {
        debugLog = db
    }
}
