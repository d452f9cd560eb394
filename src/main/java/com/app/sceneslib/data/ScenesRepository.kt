package com.app.sceneslib.data

import app.core.scenes.device.LanScanner

/** Data of the network check scene: the scanner that finds the devices on the connected WiFi's subnet. */
class ScenesRepository {

    /** Made on first use; `scanner.value.scan(localIp) { device -> }` */
    val scanner: Lazy<LanScanner> = lazy { LanScanner() }
}
