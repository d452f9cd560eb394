package app.wifi.adapter

import app.network.receiver.WifiInfo2

/** Signal bars of the network, 1 (weakest) to 4. */
val WifiInfo2.signalLevel: Int get() = getSignalLevel()

/** 1: open network, else secured. */
val WifiInfo2.securityType: Int get() = getSecurityType()
