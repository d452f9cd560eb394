package app.device

/** Told when a device feature is switched on or off. */
interface DeviceCallback {
    fun onToggle(enable: Boolean)
}
