package app.wifi.detail

import app.network.receiver.WifiInfo2

/** The network's signal level, from 1 (strongest) down. */
val WifiInfo2.signalLevel: Int get() = getSignalLevel()
