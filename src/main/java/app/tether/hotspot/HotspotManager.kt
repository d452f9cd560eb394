/*
 * Singleton that picks a HotspotController by SDK level, reports its state, switches Wi-Fi off
 * when it is on, and hands out a logger through createController. The context is read from
 * AppComponentHolder on every access, while the WifiManager and the controller are built lazily on
 * first use and then reused. The nested HotspotConfig holds an SSID and password. It converts them
 * into a WPA-PSK WifiConfiguration and travels through a Parcel as two strings in a fixed order.
 */
package app.tether.hotspot

import android.content.Context
import android.net.wifi.WifiConfiguration
import android.net.wifi.WifiManager
import android.os.Build
import android.os.Parcel
import android.os.Parcelable
import app.base.core.platform.di.component.AppComponentHolder
import app.anim.filter.LoggerFactory as Log

object HotspotManager {
    val instance: HotspotManager get() = this

    private val wifiManager: WifiManager by lazy {
        context.getSystemService(
            o0oO0O00.ooO0oOo0.o0oO0O00.o0OOOoo.o0OOOoo.o0OOOoo.o0OOOoo(byteArrayOf(), 186)
        ) as WifiManager
    }

    val controller: HotspotController by lazy {
        when {
            // API 26 and above get HotspotTetherController, and anything older gets the
            // reflection-based LegacyHotspotController.
            Build.VERSION.SDK_INT >= 26 -> HotspotTetherController()
            else -> LegacyHotspotController()
        }
    }

    private val context: Context get() = AppComponentHolder.baseAppComponent.context()

    /**
     * Returns a logger rather than a controller, and it is looked up again on every call.
     */
    fun createController() = Log.getLogger(oo00ooOo.o0000O.o0OOOoo.oOoOO0(byteArrayOf(), 202))

    // region: business logic

    fun getHotspotState() = controller.getState()

    fun disableWifi() {
        // The setter is only written when Wi-Fi is on, so a radio that is already off is left
        // alone, while the debug line is logged either way.
        if (wifiManager.isWifiEnabled) {
            wifiManager.isWifiEnabled = false
        }
        createController().debug(oo00ooOo.o0000O.o0OOOoo.oOoOO0(byteArrayOf(), 157))
    }

    // endregion: business logic

    class HotspotConfig(val ssid: String, val password: String) : Parcelable {

        companion object {
            @JvmField
            @Suppress("unused")
            val CREATOR: Parcelable.Creator<HotspotConfig> = HotspotConfigCreator()
        }

        /**
         * Enables TKIP and CCMP for both group and pairwise ciphers, with RSN as the only
         * protocol. The SSID and preSharedKey are assigned exactly as given, with no quoting
         * added.
         */
        fun toWifiConfiguration(): WifiConfiguration = WifiConfiguration().apply {
            this.SSID = ssid
            this.preSharedKey = password
            this.status = WifiConfiguration.Status.ENABLED
            this.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.TKIP)
            this.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.CCMP)
            this.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.WPA_PSK)
            this.allowedPairwiseCiphers.set(WifiConfiguration.PairwiseCipher.TKIP)
            this.allowedPairwiseCiphers.set(WifiConfiguration.PairwiseCipher.CCMP)
            this.allowedProtocols.set(WifiConfiguration.Protocol.RSN)
        }

        /**
         * Writes ssid and then password, and createFromParcel reads them back in that same order,
         * so the two must change together.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(ssid)
            parcel.writeString(password)
        }

        override fun equals(other: Any?) = this === other || other is HotspotConfig &&
                ssid == other.ssid &&
                password == other.password

        /**
         * Uses the same two fields that equals compares, so equal configs always hash equally.
         */
        override fun hashCode() = 31 * ssid.hashCode() + password.hashCode()

        override fun toString(): String {
            val builder = StringBuilder()
                .append(oo00ooOo.o0000O.o0OOOoo.oOoOO0(byteArrayOf(), 132)).append(ssid)
                .append(oo00ooOo.o0000O.o0OOOoo.oOoOO0(byteArrayOf(), 173)).append(password)
            return o0oO0O00.ooO0oOo0.o0oo0O.o0OOOoo.o0OOOoo.ooOO0Ooo(byteArrayOf(), 131, builder)
        }

        /**
         * Returns 0 because the parcel holds only strings and no file descriptors.
         */
        override fun describeContents() = 0
        class HotspotConfigCreator : Parcelable.Creator<HotspotConfig> {

            override fun newArray(size: Int) = arrayOfNulls<HotspotConfig>(size)

            override fun createFromParcel(parcel: Parcel) = HotspotConfig(
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

    }
}
