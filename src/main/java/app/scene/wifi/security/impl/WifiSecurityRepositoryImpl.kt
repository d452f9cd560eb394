/*
 * Reads the current connection and the scan results on the IO dispatcher, turning any exception
 * into null. It joins a network by one of three paths, chosen by API level and by whether a
 * password was given. Below Android 10 it enables a saved or newly added WifiConfiguration through
 * WifiManager. From Android 10 on it files a NetworkRequest with a WifiNetworkSpecifier and
 * suspends until the system answers. The only state is the last request's callback, which connect
 * replaces and removeConnect drops, so both calls must go to the same instance.
 */
package app.scene.wifi.security.impl

import android.annotation.SuppressLint
import android.content.Context
import android.net.ConnectivityManager
import android.net.LinkProperties
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.net.wifi.WifiConfiguration
import android.net.wifi.WifiManager
import android.net.wifi.WifiNetworkSpecifier
import android.os.Build
import android.telephony.TelephonyManager
import app.context.getApplicationContext2
import app.device2.WifiHelper
import app.network.receiver.WifiInfo2
import app.scene.wifi.security.WifiSecurityRepository
import com.vellafen.sceneslib.manager.network.ConnectInfo
import java.net.Inet4Address
import kotlin.coroutines.resume
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

/**
 * The device's Wi-Fi through WifiManager and ConnectivityManager: the current connection, the
 * scanned networks, and joining a network with its password.
 */
class WifiSecurityRepositoryImpl : WifiSecurityRepository {

    /**
     * Looked up on every access, so the instance holds no Context of its own.
     */
    private val context: Context get() = getApplicationContext2()

    private val wifiManager: WifiManager
        get() = context.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager

    private val connectivityManager: ConnectivityManager
        get() = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    /** The request that keeps the network joined on Android 10 and later alive until the next one. */
    private var networkCallback: ConnectivityManager.NetworkCallback? = null

    /**
     * Runs on the IO dispatcher; any exception is printed and becomes null, as the interface
     * allows for a connection that cannot be read.
     */
    override suspend fun fetchConnectInfo(): ConnectInfo? = withContext(Dispatchers.IO) {
        try {
            getConnectInfo()
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    override suspend fun fetchWifiInfoList(): List<WifiInfo2>? = withContext(Dispatchers.IO) {
        try {
            scannedNetworks()
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /** The current connection: its type and, for Wi-Fi, the network's SSID; the device's IPv4 address on it. */
    @SuppressLint("MissingPermission")
    @Suppress("DEPRECATION")
    fun getConnectInfo(): ConnectInfo {
        val cm = connectivityManager
        // A null or unconnected NetworkInfo means there is no default network, and the method
        // returns before any Wi-Fi or IP lookup.
        val info = cm.activeNetworkInfo
        if (info == null || !info.isConnected) {
            return ConnectInfo(ConnectInfo.NetworkType.NOT_CONNECTED)
        }
        // Below Android 6 there is no activeNetwork, so ip stays empty and the Wi-Fi branch falls
        // back to WifiInfo's address.
        val ip = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) ipv4Of(cm.getLinkProperties(cm.activeNetwork)) else ""
        return when (info.type) {
            ConnectivityManager.TYPE_WIFI -> {
                val wifiInfo = wifiManager.connectionInfo
                val ssid = unquote(wifiInfo?.ssid)
                val address = if (ip.isNotEmpty()) ip else formatIpv4(wifiInfo?.ipAddress ?: 0)
                val gateway = formatIpv4(wifiManager.dhcpInfo?.gateway ?: 0)
                ConnectInfo(ConnectInfo.NetworkType.WIFI, ssid, ssid, address, wifiInfo?.bssid ?: "", gateway)
            }
            ConnectivityManager.TYPE_MOBILE -> {
                val telephony = context.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager
                ConnectInfo(mobileGeneration(info.subtype), "", telephony?.networkOperatorName ?: "", ip)
            }
            else -> ConnectInfo(ConnectInfo.NetworkType.UNKNOWN, "", info.typeName ?: "", ip)
        }
    }

    /** Joins [wifiInfo]'s network with [password] (ignored for an open network); true when the system accepted it. */
    @SuppressLint("MissingPermission")
    @Suppress("DEPRECATION")
    suspend fun connect(wifiInfo: WifiInfo2, password: String): Boolean {
        val caps = wifiInfo.capabilities
        // A network counts as open when its capability string names none of the four key types, so
        // "[WPA2-PSK-CCMP][ESS]" is secured and "[ESS]" is open.
        val open = !caps.contains("WEP") && !caps.contains("PSK") && !caps.contains("SAE") && !caps.contains("EAP")
        // Below Android 10, an empty password on a secured network means joining the saved
        // configuration whose quoted SSID matches; the result is false when there is none.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q && password.isEmpty() && !open) {
            // A saved network joins with the configuration the system keeps for it.
            return withContext(Dispatchers.IO) {
                val saved = wifiManager.configuredNetworks?.firstOrNull { it.SSID == "\"" + wifiInfo.ssid + "\"" }
                saved != null && wifiManager.enableNetwork(saved.networkId, true) && wifiManager.reconnect()
            }
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // Apps targeting Android 10+ cannot enable a saved configuration; a secured network needs its passphrase.
            if (password.isEmpty() && !open) return false
            val builder = WifiNetworkSpecifier.Builder().setSsid(wifiInfo.ssid)
            when {
                // SAE is tested before PSK, so a network listing both gets the WPA3 passphrase;
                // any other capability string sets only the SSID.
                caps.contains("SAE") -> builder.setWpa3Passphrase(password)
                caps.contains("PSK") -> builder.setWpa2Passphrase(password)
            }
            val request = NetworkRequest.Builder()
                .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
                .setNetworkSpecifier(builder.build())
                .build()
            // Suspends until the system calls back; the isActive checks stop a second callback, or
            // a failed request, from resuming the continuation twice.
            return suspendCancellableCoroutine { cont ->
                val cm = connectivityManager
                // Only one request is kept: the previous one is released first, and runCatching
                // absorbs the exception thrown for a callback that is already unregistered.
                networkCallback?.let { runCatching { cm.unregisterNetworkCallback(it) } }
                val callback = object : ConnectivityManager.NetworkCallback() {
                    override fun onAvailable(network: Network) {
                        // Routes this process's sockets through the joined network, which need not
                        // become the system default.
                        cm.bindProcessToNetwork(network)
                        if (cont.isActive) cont.resume(true)
                    }

                    override fun onUnavailable() {
                        if (cont.isActive) cont.resume(false)
                    }
                }
                networkCallback = callback
                try {
                    cm.requestNetwork(request, callback)
                } catch (e: Exception) {
                    e.printStackTrace()
                    if (cont.isActive) cont.resume(false)
                }
            }
        }
        // Below Android 10, with a password or on an open network, a configuration is built and
        // WifiManager joins it.
        return withContext(Dispatchers.IO) {
            val wm = wifiManager
            val config = WifiConfiguration().apply {
                SSID = "\"" + wifiInfo.ssid + "\""
                when {
                    caps.contains("WEP") -> {
                        // WEP and PSK keys are wrapped in quotes, which WifiConfiguration reads as
                        // an ASCII passphrase rather than hex.
                        wepKeys[0] = "\"" + password + "\""
                        wepTxKeyIndex = 0
                        allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE)
                        allowedGroupCiphers.set(WifiConfiguration.GroupCipher.WEP40)
                    }
                    caps.contains("PSK") -> preSharedKey = "\"" + password + "\""
                    else -> allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE)
                }
            }
            // When adding fails (-1), an existing configuration with the same quoted SSID is used
            // instead.
            var netId = wm.addNetwork(config)
            if (netId == -1) {
                netId = wm.configuredNetworks?.firstOrNull { it.SSID == config.SSID }?.networkId ?: -1
            }
            // Short-circuits, so enableNetwork runs only for a valid id and reconnect runs only
            // after enabling succeeded.
            netId != -1 && wm.enableNetwork(netId, true) && wm.reconnect()
        }
    }

    /** Forgets [wifiInfo]'s network: drops this app's request for it, and its saved configuration where the app may remove it. */
    fun removeConnect(wifiInfo: WifiInfo2): Boolean {
        // The field is cleared before unregistering, so an unregister that throws still leaves no
        // stale request behind.
        networkCallback?.let {
            networkCallback = null
            runCatching { connectivityManager.unregisterNetworkCallback(it) }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) connectivityManager.bindProcessToNetwork(null)
        }
        // From Android 10 on the result is always true and the saved configuration is left alone;
        // below that, the result is WifiHelper.forgetNetwork's answer.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q || WifiHelper.forgetNetwork(wifiInfo.ssid)
    }

    @SuppressLint("MissingPermission")
    @Suppress("DEPRECATION")
    private fun scannedNetworks(): List<WifiInfo2> {
        val wm = wifiManager
        val current = wm.connectionInfo
        // A networkId of -1 means no configured network is connected, so no entry is marked
        // connected.
        val connectedSsid = if (current != null && current.networkId != -1) unquote(current.ssid) else ""
        // Reading the configured networks can throw SecurityException; in that case only the
        // connected network is marked saved.
        val saved = try {
            wm.configuredNetworks?.map { unquote(it.SSID) }?.toSet() ?: emptySet()
        } catch (e: SecurityException) {
            emptySet()
        }
        // One entry per SSID: the access point heard best.
        val strongest = LinkedHashMap<String, android.net.wifi.ScanResult>()
        for (result in wm.scanResults.orEmpty()) {
            // Null and empty SSIDs are skipped.
            val ssid = result.SSID ?: continue
            if (ssid.isEmpty()) continue
            val known = strongest[ssid]
            // Levels are in dBm, so -45 replaces a stored -70 for the same SSID; on a tie the
            // first result stays.
            if (known == null || result.level > known.level) strongest[ssid] = result
        }
        return strongest.values
            .map {
                val connected = it.SSID == connectedSsid
                WifiInfo2(it.SSID, it.BSSID ?: "", it.level, connected, connected || it.SSID in saved, it.capabilities ?: "")
            }
            .sortedWith(compareByDescending<WifiInfo2> { it.connected }.thenByDescending { it.rssi })
    }

    /**
     * Strips one pair of surrounding quotes, so the quoted form of Cafe becomes Cafe; null and
     * WifiManager.UNKNOWN_SSID become empty, and a lone quote character is kept.
     */
    private fun unquote(ssid: String?): String {
        if (ssid == null || ssid == WifiManager.UNKNOWN_SSID) return ""
        return if (ssid.length >= 2 && ssid.startsWith("\"") && ssid.endsWith("\"")) ssid.substring(1, ssid.length - 1) else ssid
    }

    /**
     * Takes the first IPv4 link address and skips IPv6 ones; the result is empty when the
     * properties are null or hold no IPv4 address.
     */
    private fun ipv4Of(properties: LinkProperties?): String =
        properties?.linkAddresses?.map { it.address }?.firstOrNull { it is Inet4Address }?.hostAddress ?: ""

    /** WifiInfo gives the address as an int in network (little-endian) byte order. */
    private fun formatIpv4(address: Int): String =
        if (address == 0) "" else listOf(0, 8, 16, 24).joinToString(".") { ((address shr it) and 0xff).toString() }

    /**
     * Maps the mobile subtype to a generation: LTE and IWLAN count as 4G, NR as 5G, and any
     * subtype not listed gives UNKNOWN.
     */
    private fun mobileGeneration(subtype: Int): ConnectInfo.NetworkType = when (subtype) {
        TelephonyManager.NETWORK_TYPE_GPRS, TelephonyManager.NETWORK_TYPE_EDGE, TelephonyManager.NETWORK_TYPE_CDMA,
        TelephonyManager.NETWORK_TYPE_1xRTT, TelephonyManager.NETWORK_TYPE_IDEN, TelephonyManager.NETWORK_TYPE_GSM ->
            ConnectInfo.NetworkType.MOBILE_2G
        TelephonyManager.NETWORK_TYPE_UMTS, TelephonyManager.NETWORK_TYPE_EVDO_0, TelephonyManager.NETWORK_TYPE_EVDO_A,
        TelephonyManager.NETWORK_TYPE_HSDPA, TelephonyManager.NETWORK_TYPE_HSUPA, TelephonyManager.NETWORK_TYPE_HSPA,
        TelephonyManager.NETWORK_TYPE_EVDO_B, TelephonyManager.NETWORK_TYPE_EHRPD, TelephonyManager.NETWORK_TYPE_HSPAP,
        TelephonyManager.NETWORK_TYPE_TD_SCDMA ->
            ConnectInfo.NetworkType.MOBILE_3G
        TelephonyManager.NETWORK_TYPE_LTE, TelephonyManager.NETWORK_TYPE_IWLAN -> ConnectInfo.NetworkType.MOBILE_4G
        TelephonyManager.NETWORK_TYPE_NR -> ConnectInfo.NetworkType.MOBILE_5G
        else -> ConnectInfo.NetworkType.UNKNOWN
    }

    companion object {
        /**
         * Created on first use; connect and removeConnect share the stored request only through
         * this one instance.
         */
        private val shared by lazy { WifiSecurityRepositoryImpl() }

        /** The app-wide instance, which keeps the joined network's request. */
        @JvmStatic
        fun getInstance(): WifiSecurityRepositoryImpl = shared
    }
}
