// Stand-in for Baidu's SDK permission switches (com.baidu.mobads.sdk.api.MobadsPermissionSettings), which is not served.
package com.baidu.mobads.sdk.api

object MobadsPermissionSettings {
    @JvmStatic var readDeviceId = false
        private set
    @JvmStatic var appList = false
        private set

    @JvmStatic fun setPermissionReadDeviceID(allowed: Boolean) { readDeviceId = allowed }
    @JvmStatic fun setPermissionAppList(allowed: Boolean) { appList = allowed }
}
