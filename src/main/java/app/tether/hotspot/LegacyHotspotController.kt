/*
 * Drives the access point on older platforms by calling WifiManager methods by name through
 * reflection. startHotspot first turns off Wi-Fi and the running hotspot when getState reports 1,
 * then enables the AP with the given configuration. stopHotspot invokes the same
 * (WifiConfiguration, boolean) signature with null and false. Failures in the reflective calls are
 * caught and logged, and getState falls back to 0.
 */
package app.tether.hotspot

import android.content.Context
import android.net.wifi.WifiConfiguration
import android.net.wifi.WifiManager
import app.base.core.platform.di.component.AppComponentHolder

open class LegacyHotspotController : HotspotController() {

    /**
     * Read from AppComponentHolder on every access rather than cached.
     */
    val context: Context get() = AppComponentHolder.baseAppComponent.context()

    val wifiManager: WifiManager by lazy {
        context.getSystemService(
            o0oO0O00.ooO0oOo0.o0oO0O00.o0OOOoo.o0OOOoo.o0OOOoo.o0OOOoo(byteArrayOf(), 71)
        ) as WifiManager
    }

    override fun stopHotspot() {
        HotspotManager.createController()
            .debug(o0oO0O00.ooO0oOo0.o0oO0O00.o0OOOoo.o0OOOoo.o0OOOoo.o0OOOoo(byteArrayOf(), 180))
        try {
            // The lookup runs on the runtime class of wifiManager and needs an exact
            // (WifiConfiguration, boolean) parameter list, or getMethod throws
            // NoSuchMethodException.
            wifiManager::class.java.getMethod(
                oo00ooOo.o0000O.o0OOOoo.oOoOO0(byteArrayOf(), 188),
                WifiConfiguration::class.java,
                Boolean::class.java
            ).invoke(wifiManager, null, false)
        } catch (err: Exception) {
            HotspotManager.createController().error(err, oo00ooOo.o0000O.o0OOOoo.oOoOO0(byteArrayOf(), 88))
        }
    }

    override fun startHotspot(config: HotspotManager.HotspotConfig): HotspotManager.HotspotConfig {
        // the passphrase is masked so it never reaches the log
        HotspotManager.createController().debug(
            oo00ooOo.o0000O.o0OOOoo.oOoOO0(byteArrayOf(), 255) + config.ssid +
                    oo00ooOo.o0000O.o0OOOoo.oOoOO0(byteArrayOf(), 14) + "***" + "}"
        )
        val wifiConfig = config.toWifiConfiguration()
        try {
            // The state is checked first, so Wi-Fi is off and any running hotspot is stopped
            // before the new configuration is applied.
            if (getState() == 1) {
                HotspotManager.disableWifi()
                stopHotspot()
            }
            wifiManager::class.java.getMethod(
                oo00ooOo.o0000O.o0OOOoo.oOoOO0(byteArrayOf(), 85),
                WifiConfiguration::class.java,
                Boolean::class.java
            ).invoke(wifiManager, wifiConfig, true)
        } catch (err: Exception) {
            HotspotManager.createController().error(err, oo00ooOo.o0000O.o0OOOoo.oOoOO0(byteArrayOf(), 233))
        }
        // The caller's config is returned unchanged even when enabling failed, so the return value
        // does not report success.
        return config
    }

    // 1 when the access point is enabled, 0 otherwise or when the lookup fails
    override fun getState() = runCatching {
        // getDeclaredMethod searches only the runtime class itself and not its superclasses.
        // isAccessible allows a non-public method to be invoked, and a non-Boolean result fails
        // the cast and also ends in 0.
        val enabled = wifiManager::class.java.getDeclaredMethod(
            o0oO0O00.ooO0oOo0.o0oO0O00.o0OOOoo.o0OOOoo.o0OOOoo.o0OOOoo(byteArrayOf(), 62)
        )
            .apply { isAccessible = true }
            .invoke(wifiManager) as Boolean
        if (enabled) 1 else 0
    }.getOrDefault(0)
}
