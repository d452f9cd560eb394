/*
 * Abstract contract for reading the hotspot state and for starting or stopping the hotspot.
 */
package app.tether.hotspot

abstract class HotspotController {
    abstract fun getState(): Int

    abstract fun startHotspot(
        config: HotspotManager.HotspotConfig
    ): HotspotManager.HotspotConfig

    abstract fun stopHotspot()
}
