package com.app.scenes.manager.network

/** A network of the Wi-Fi list as the list page names it. */
typealias WifiInfo = app.network.receiver.WifiInfo2
