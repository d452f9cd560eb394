/*
 * Starts and stops a Wi-Fi hotspot through hidden ConnectivityManager and WifiManager methods that
 * are looked up by name with reflection and invoked, and reports whether tethering is running from
 * the count of tethered interfaces. startHotspot applies a Wi-Fi configuration built from the
 * given HotspotConfig, and if no interface is tethered yet it builds a runtime proxy of a
 * tethering callback class with dexmaker's ProxyBuilder and passes it to the start call.
 * hasTetheredInterfaces drives both getState and the decision in startHotspot. Every reflective
 * step catches its own exception and logs it, so a failure in one step never stops the later ones.
 */
package app.tether.hotspot

import android.bluetooth.BluetoothAdapter
import android.net.ConnectivityManager
import android.net.wifi.WifiConfiguration
import android.os.Handler
import com.android.dx.stock.ProxyBuilder
import app.anim.filter.LoggerFactory as Logs
import app.tether.hotspot.HotspotManager.HotspotConfig
import app.tether.hotspot.HotspotManager
import java.io.File
import java.lang.reflect.Method

open class HotspotTetherController : LegacyHotspotController() {
    /**
     * Resolved on first access through the inherited context, then reused for every reflective
     * call in this class.
     */
    val connectivityManager: ConnectivityManager by lazy {
        context.getSystemService(
            o0oO0O00.ooO0oOo0.o0oO0O00.o0OOOoo.o0OOOoo.o0OOOoo.o0OOOoo(byteArrayOf(), 194)
        ) as ConnectivityManager
    }

    /**
     * A getter, so Logs.getLogger is called again on each use rather than cached.
     */
    open val logger: Logs.AdLogger
        get() = Logs.getLogger(
            o0oO0O00.ooO0oOo0.o0oO0O00.o0OOOoo.o0OOOoo.o0OOOoo.o0OOOoo(byteArrayOf(), 185)
        )

    /**
     * Maps the interface check to 1 when at least one interface is tethered and to 0 otherwise;
     * each call repeats the reflective lookup.
     */
    override fun getState(): Int {
        return if (hasTetheredInterfaces()) {
            1
        } else 0
    }

    override fun startHotspot(config: HotspotConfig): HotspotConfig {
        // Kept as a var so the Bluetooth step near the end can replace the value that is returned.
        var config: HotspotConfig = config
        logger.info(
            o0oO0O00.ooO0oOo0.o0oO0O00.o0OOOoo.o0OOOoo.o0OOOoo.o0OOOoo(byteArrayOf(), 229)
                    + config!!.ssid
                    + oo00ooOo.o0000O.o0OOOoo.oOoOO0(byteArrayOf(), 248)
                    + "}"
        )

        // Create a Wi-Fi configuration
        val wifiConfig = config.toWifiConfiguration()

        // Disable Wi-Fi while tethering is running
        try {
            if (getState() == 1) {
                HotspotManager.disableWifi()
            }
        } catch (e: Exception) {
            logger.error(
                e,
                oo00ooOo.o0000O.o0OOOoo.oOoOO0(byteArrayOf(), 65)
            )
        }
        try {
            // getMethod finds only public methods, including inherited ones, taking a single
            // WifiConfiguration; if it is missing the error is logged and the start sequence goes
            // on.
            val method: Method = wifiManager.javaClass.getMethod(
                oo00ooOo.o0000O.o0OOOoo.oOoOO0(byteArrayOf(), 98),
                WifiConfiguration::class.java
            )
            method.invoke(wifiManager, wifiConfig)
        } catch (e: Exception) {
            logger.error(
                e,
                oo00ooOo.o0000O.o0OOOoo.oOoOO0(byteArrayOf(), 0)
            )
        }
        var enabled = false
        // These overrides only log; the object is the target that the generated proxy's calls are
        // routed to.
        val handler = object : HotspotCallback() {
            override fun onStarted() {
                logger.verbose(
                    o0oO0O00.ooO0oOo0.o0oO0O00.o0OOOoo.o0OOOoo.o0OOOoo.o0OOOoo(byteArrayOf(), 55)
                )
            }

            override fun onStopped() {
                logger.info(
                    o0oO0O00.ooO0oOo0.o0oO0O00.o0OOOoo.o0OOOoo.o0OOOoo.o0OOOoo(byteArrayOf(), 6)
                )
            }
        }
        // Interfaces that are already tethered mean the start call is skipped and enabled stays
        // false.
        if (hasTetheredInterfaces()) {
            logger.debug(
                oo00ooOo.o0000O.o0OOOoo.oOoOO0(byteArrayOf(), 147)
            )
        } else {
            // No tethered interfaces exist, so tethering isn't running. We can start it again now.
            var callback: Any? = null
            var proxyCreated = false
            val tetherDir: File = context.codeCacheDir
            try {
                val tetheringClass = loadTetheringClass()
                // ProxyBuilder writes the generated class as dex into this directory, named "1"
                // under codeCacheDir; mkdir returning false because it exists is harmless.
                val dexCache = File(tetherDir, 1.toString() + "")
                dexCache.mkdir()
                // The proxy is a generated subclass of the loaded callback class whose method
                // calls go to HotspotCallbackHandler, which holds the local callback object.
                val inv = ProxyBuilder.forClass(tetheringClass as Class<Any>?).dexCache(dexCache)
                inv.handler(
                    HotspotCallbackHandler(handler))
                callback = inv.build()
                proxyCreated = true
            } catch (e: Exception) {
                logger.error(
                    e,
                    oo00ooOo.o0000O.o0OOOoo.oOoOO0(byteArrayOf(), 62)
                )
            }
            // The start call is only attempted once the callback proxy exists
            if (proxyCreated) {
                try {
                    // Looked up with four parameter types (int, boolean, the callback class,
                    // Handler) so that it matches the hidden start method's signature exactly.
                    val method: Method? = connectivityManager.javaClass.getDeclaredMethod(
                        o0oO0O00.ooO0oOo0.o0oO0O00.o0OOOoo.o0OOOoo.o0OOOoo.o0OOOoo(byteArrayOf(), 220),
                        Int::class.javaPrimitiveType,
                        Boolean::class.javaPrimitiveType,
                        loadTetheringClass(),
                        Handler::class.java
                    )
                    if (null == method) {
                        logger.warn(
                            oo00ooOo.o0000O.o0OOOoo.oOoOO0(byteArrayOf(), 154)
                        )
                    } else {
                        // Called with 0, false, the proxy and a null Handler.
                        method.invoke(
                            connectivityManager,
                            0,
                            false,
                            callback,
                            null
                        )
                        logger.debug(
                            oo00ooOo.o0000O.o0OOOoo.oOoOO0(byteArrayOf(), 6)
                        )
                    }
                    enabled = true
                } catch (e: Exception) {
                    logger.error(
                        e,
                        oo00ooOo.o0000O.o0OOOoo.oOoOO0(byteArrayOf(), 213)
                    )
                }
            }
        }
        // Reports only the flag; the proxy's callbacks log separately when they fire later.
        if (enabled) {
            logger.info(
                o0oO0O00.ooO0oOo0.o0oO0O00.o0OOOoo.o0OOOoo.o0OOOoo.o0OOOoo(byteArrayOf(), 217)
            )
        } else {
            logger.info(
                o0oO0O00.ooO0oOo0.o0oO0O00.o0OOOoo.o0OOOoo.o0OOOoo.o0OOOoo(byteArrayOf(), 82)
            )
        }

        // Try to get the BT device name to use as the SSID
        try {
            // If the adapter's name is non-empty, the returned config becomes that name with an
            // empty second field, while the Wi-Fi configuration applied earlier still came from
            // the incoming config.
            val adapter = BluetoothAdapter.getDefaultAdapter()
            val bluetoothName = adapter.name
            if (!bluetoothName.isNullOrEmpty()) {
                config = HotspotConfig(bluetoothName, "")
            }
        } catch (e: Exception) {
            logger.error(
                e,
                oo00ooOo.o0000O.o0OOOoo.oOoOO0(byteArrayOf(), 134)
            )
        }
        return config
    }

    /**
     * Delegates to startTetheringReflective and logs anything it throws.
     */
    override fun stopHotspot() {
        logger.info(
            o0oO0O00.ooO0oOo0.o0oO0O00.o0OOOoo.o0OOOoo.o0OOOoo.o0OOOoo(byteArrayOf(), 155)
        )
        try {
            startTetheringReflective()
        } catch (e: Exception) {
            logger.error(
                e,
                oo00ooOo.o0000O.o0OOOoo.oOoOO0(byteArrayOf(), 87)
            )
        }
    }

    open fun startTetheringReflective() {
        try {
            // Finds a hidden ConnectivityManager method by name that takes one int, then invokes
            // it with 0.
            val method: Method = connectivityManager.javaClass.getDeclaredMethod(
                o0oO0O00.ooO0oOo0.o0oO0O00.o0OOOoo.o0OOOoo.o0OOOoo.o0OOOoo(byteArrayOf(), 79),
                *arrayOf<Class<*>?>(Int::class.javaPrimitiveType)
            )
            method.invoke(connectivityManager, 0)
            logger.debug(
                o0oO0O00.ooO0oOo0.o0oO0O00.o0OOOoo.o0OOOoo.o0OOOoo.o0OOOoo(byteArrayOf(), 52)
            )
        } catch (e: Exception) {
            logger.error(
                e,
                oo00ooOo.o0000O.o0OOOoo.oOoOO0(byteArrayOf(), 6) + e + ""
            )
            e.printStackTrace()
        }
    }

    /**
     * Returns null when the named class cannot be loaded, after logging the
     * ClassNotFoundException.
     */
    fun loadTetheringClass(): Class<*>? {
        var tetherCallback: Class<*>? = null
        try {
            tetherCallback = Class.forName(
                oo00ooOo.o0000O.o0OOOoo.oOoOO0(byteArrayOf(), 4)
            )
        } catch (e: ClassNotFoundException) {
            logger.error(
                e,
                o0oO0O00.ooO0oOo0.o0oO0O00.o0OOOoo.o0OOOoo.o0OOOoo.o0OOOoo(byteArrayOf(), 46) + e
            )
        }
        return tetherCallback
    }

    /**
     * Check if the tethering interface exists. If it does, it's an indication
     * that tethering is enabled.
     *
     * @return true if tethering is running
     */
    open fun hasTetheredInterfaces(): Boolean {
        try {
            //ConnectivityManager tethering
            //noinspection JavaReflectionMemberAccess
            val method: Method = connectivityManager.javaClass.getDeclaredMethod(
                oo00ooOo.o0000O.o0OOOoo.oOoOO0(byteArrayOf(), 189)
            )
            // The safe cast gives null if the result is not a String array, and the size then
            // falls back to 0.
            val result: Array<String>? = method.invoke(connectivityManager) as? Array<String>
            logger.debug(
                oo00ooOo.o0000O.o0OOOoo.oOoOO0(byteArrayOf(), 241)
            )
            logger.debug(result.toString())
            // For example, two tethered interface names give 2 > 0 and return true; an empty
            // array, a null result or any exception returns false.
            val tetheredInterfaces = result?.size ?: 0
            if (tetheredInterfaces > 0) {
                return true
            }
        } catch (e: Exception) {
            logger.error(
                e,
                o0oO0O00.ooO0oOo0.o0oO0O00.o0OOOoo.o0OOOoo.o0OOOoo.o0OOOoo(byteArrayOf(), 123)
            )
        }
        return false
    }
}
