package app.platform.os.check

import android.os.Build

/**
 * Which maker's Android build the device runs, told by [Build.MANUFACTURER]; each maker's ROM keeps
 * its version under its own system property.
 */
object AndroidVersionChecks {

    /** Xiaomi (MIUI). */
    @JvmStatic
    fun isVendorRom(): Boolean = isMadeBy("xiaomi")

    /** Huawei (EMUI). */
    @JvmStatic
    fun isCustomRom(): Boolean = isMadeBy("huawei")

    /** OPPO (ColorOS). */
    @JvmStatic
    fun isOemRom(): Boolean = isMadeBy("oppo")

    /** vivo (Funtouch OS). */
    @JvmStatic
    fun isBrandRom(): Boolean = isMadeBy("vivo")

    @JvmStatic
    fun isVersionOne(): Boolean = isVendorRom()

    @JvmStatic
    fun isVersionTwo(): Boolean = isCustomRom()

    @JvmStatic
    fun isPrimaryPlatform(): Boolean = isVendorRom()

    @JvmStatic
    fun isSecondaryPlatform(): Boolean = isCustomRom()

    @JvmStatic
    fun isTertiaryPlatform(): Boolean = isOemRom()

    @JvmStatic
    fun isQuaternaryPlatform(): Boolean = isBrandRom()

    /** The maker and the Android release of this device. */
    @JvmStatic
    fun currentPlatform(): Map.Entry<String, String> = java.util.AbstractMap.SimpleEntry(Build.MANUFACTURER, Build.VERSION.RELEASE)

    private fun isMadeBy(maker: String): Boolean = Build.MANUFACTURER.equals(maker, ignoreCase = true)
}
