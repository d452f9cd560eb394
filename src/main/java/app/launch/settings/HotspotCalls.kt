package app.launch.settings

import app.tether.hotspot.HotspotController
import app.tether.hotspot.HotspotManager

/** Starts the hotspot with [config]; returns the configuration it runs with. */
fun HotspotController.create(config: HotspotManager.HotspotConfig): HotspotManager.HotspotConfig = startHotspot(config)

/** The hotspot's logger. */
fun HotspotManager.logger() = createController()
