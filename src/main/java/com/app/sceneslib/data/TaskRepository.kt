package com.app.sceneslib.data

import app.network.receiver.WifiInfo2
import app.scene.wifi.security.WifiSecurityRepository
import app.scene.wifi.security.impl.WifiSecurityRepositoryImpl
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** The checks of the Wi-Fi security scene. */
class TaskRepository {

    /** Reads the Wi-Fi state the checks look at. */
    val checker: WifiSecurityRepository = WifiSecurityRepositoryImpl.getInstance()

    /** Whether [wifiInfo], the connected network, is protected by a password (open or none: not safe). */
    suspend fun checkWifi(wifiInfo: WifiInfo2?): Boolean = withContext(Dispatchers.IO) {
        wifiInfo != null && wifiInfo.getSecurityType() != OPEN
    }

    private companion object {
        /** WifiInfo2's security type of an open network. */
        const val OPEN = 1
    }
}
