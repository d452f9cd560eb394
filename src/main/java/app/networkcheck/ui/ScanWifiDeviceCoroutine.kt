/*
 * Scans the LAN around the device's current IP, posting found devices as they arrive, and reports
 * the scan result no sooner than 8 seconds after starting.
 */
package app.networkcheck.ui

import android.util.Log
import app.core.scenes.device.LanDevice
import support.text.StringDecoder
import com.vellafen.sceneslib.manager.network.ConnectInfo
import oo00ooOo.o0000O.o0OOOoo

suspend fun NetworkCheckViewModel.scanWifiDevice(block: (Boolean) -> Unit) {
    val localIp = (this@scanWifiDevice.connectState.value?.data as ConnectInfo?)?.ip
    // With no known IP the callback gets false at once.
    if (localIp.isNullOrEmpty()) {
        block.invoke(false)
        return
    }

    val t = System.currentTimeMillis()

    val items = ArrayList<LanDevice>()

    val ret = this@scanWifiDevice.host.scanner.value.scan(localIp) {
        Log.i(StringDecoder.decode(byteArrayOf(), 253), o0OOOoo.oOoOO0(byteArrayOf(), 156) + it)
        items.add(it)
        scannedItems.post(items)
    }
    val t1 = System.currentTimeMillis()
    // Stretch the scan so that it lasts at least 8 seconds
    if (t1 - t < 8000L) {
        // A 3000 ms scan waits 5000 ms more.
        waitAdLoadEnd(8000L - (t1 - t))
    }
    block.invoke(ret)
}
