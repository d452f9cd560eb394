package app.wifi.feature.home.repository

import app.network.receiver.WifiInfo2

/** Orders the Wi-Fi list: the connected network first, then the saved ones, each group strongest first. */
object WifiComparator : Comparator<WifiInfo2> {
    override fun compare(a: WifiInfo2, b: WifiInfo2): Int = when {
        a.connected != b.connected -> if (a.connected) -1 else 1
        a.saved != b.saved -> if (a.saved) -1 else 1
        else -> b.rssi.compareTo(a.rssi)
    }
}
