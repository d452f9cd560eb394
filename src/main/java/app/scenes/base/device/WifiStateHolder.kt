package app.scenes.base.device

/** The device's Wi-Fi switch state, read through WifiManager. */
typealias WifiStateHolder = app.device2.WifiHelper
