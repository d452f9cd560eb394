package com.vellafen.datalib.wifi.entity

/** A network of the Wi-Fi list as the detail page names it. */
typealias WifiInfo = app.network.receiver.WifiInfo2
