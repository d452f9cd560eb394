// Stand-in for the Vimedia ad SDK's native bridge ADNative (com.vimedia.core.kinetic.jni), which is not
// served here. Not the vendor's code: it only keeps the debug flag the app sets.
package com.vimedia.core.kinetic.jni

object ADNative {
    /** 1 while the SDK's debug mode is on. */
    @Volatile
    private var debugMode: Int = 0

    @JvmStatic
    fun setDebug(debug: Int) {
        debugMode = debug
    }
}
