// A small stand-in for the Vimedia analytics SDK's TJManager (com.vimedia.tj, vendor-only, not served
// here): event(context, name, params) writes the event to logcat instead of the vendor's servers.
package com.vimedia.tj

import android.content.Context
import android.util.Log

class TJManager private constructor() {

    fun event(context: Context, name: String, params: Map<String, String>) {
        Log.i("TJManager", "$name $params")
    }

    companion object {
        private val sInstance by lazy { TJManager() }

        @JvmStatic
        fun getInstance(): TJManager = sInstance
    }
}
