package app.wifi.data.model.entity

/** A scanned Wi-Fi network, as the list code names it. */
typealias WifiEntity = app.network.receiver.WifiInfo2
