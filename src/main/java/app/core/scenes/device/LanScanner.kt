package app.core.scenes.device

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext
import java.io.File
import java.net.InetAddress

/**
 * Finds the neighbours of this device on its /24 subnet: every other address of the subnet is probed
 * ([InetAddress.isReachable]), then the kernel's neighbour table adds the hosts that answered nothing but are known
 * on the link, with their MAC addresses.
 */
class LanScanner(
    private val timeoutMs: Int = 300,
    private val parallel: Int = 32,
    private val arpTable: File = File("/proc/net/arp"),
) {

    /**
     * Scans the subnet of [localIp], calling [onFound] once per device, in address order and on the scanning thread.
     * Returns false when [localIp] is no IPv4 address, true once the whole subnet was looked at.
     */
    suspend fun scan(localIp: String, onFound: (LanDevice) -> Unit): Boolean = withContext(Dispatchers.IO) {
        val parts = localIp.split('.')
        if (parts.size != 4 || parts.any { it.toIntOrNull() !in 0..255 }) return@withContext false
        val prefix = parts.take(3).joinToString(".")
        var neighbours = readNeighbours(prefix)
        val found = HashSet<String>()
        val others = (1..254).map { "$prefix.$it" }.filter { it != localIp }
        for (chunk in others.chunked(parallel)) {
            val reachable = coroutineScope {
                chunk.map { ip -> async { ip to isReachable(ip) } }.awaitAll()
            }
            neighbours = readNeighbours(prefix)
            for ((ip, ok) in reachable) {
                if (ok) {
                    found += ip
                    onFound(LanDevice(ip, neighbours[ip] ?: ""))
                }
            }
        }
        for ((ip, mac) in neighbours) {
            if (ip != localIp && found.add(ip)) {
                onFound(LanDevice(ip, mac))
            }
        }
        true
    }

    private fun isReachable(ip: String): Boolean = try {
        InetAddress.getByName(ip).isReachable(timeoutMs)
    } catch (e: Exception) {
        false
    }

    /** The complete entries (flag 0x2) of the neighbour table on [prefix].x, address to MAC. */
    private fun readNeighbours(prefix: String): Map<String, String> {
        val table = LinkedHashMap<String, String>()
        try {
            arpTable.readLines().drop(1).forEach { line ->
                val cols = line.trim().split(Regex("\\s+"))
                if (cols.size >= 4 && cols[0].startsWith("$prefix.") && cols[2] == "0x2" &&
                    cols[3] != "00:00:00:00:00:00"
                ) {
                    table[cols[0]] = cols[3]
                }
            }
        } catch (e: Exception) {
            // no readable neighbour table: the probes alone decide
        }
        return table
    }
}
