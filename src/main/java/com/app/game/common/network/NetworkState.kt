/*
 * Reports on each read whether the active network is connected.
 */
package com.app.game.common.network

import android.content.Context
import android.net.ConnectivityManager
import com.framework.core.app.di.holder.baseAppComponent

/** Whether the device has a connected network now. */
object NetworkState {
    val isConnected: Boolean
        get() {
            val manager = baseAppComponent.context().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            // No active network gives null, which counts as not connected.
            return manager.activeNetworkInfo?.isConnected == true
        }
}
