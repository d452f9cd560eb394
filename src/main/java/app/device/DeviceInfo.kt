package app.device

import android.os.Build
import android.provider.Settings
import app.base.common.lib.core.app.AppComponentHolder

/** Facts about the device: its Android version and the parameters sent with analytics events. */
object DeviceInfo {
    fun hasVersion(): Boolean = Build.VERSION.SDK_INT > 0

    /** The Android API level. */
    fun version(): Int = Build.VERSION.SDK_INT

    /** Brand, model and Android version of the device; with [withIds] also its Android id. */
    fun devicesInfo(withIds: Boolean): MutableMap<String, String> {
        val params = hashMapOf(
            "brand" to Build.BRAND,
            "model" to Build.MODEL,
            "os" to Build.VERSION.RELEASE,
            "sdk" to Build.VERSION.SDK_INT.toString()
        )
        if (withIds) {
            val resolver = AppComponentHolder.baseAppComponent.context.contentResolver
            params["android_id"] = Settings.Secure.getString(resolver, Settings.Secure.ANDROID_ID) ?: ""
        }
        return params
    }
}
