package app.core.scenes.device

/** A device found on the local network: its IPv4 address and, when the neighbour table has it, its MAC address. */
data class LanDevice(val ip: String, val mac: String = "")
