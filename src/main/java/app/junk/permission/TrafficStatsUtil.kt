/*
 * Measures received network traffic and turns byte counts into display text. The currentSpeed
 * getter keeps the previous sample in the two volatile fields, so each read both measures against
 * that sample and replaces it. formatBytes and getSizeLevelLabel pick a band from fixed binary
 * thresholds.
 */
package app.junk.permission

import android.net.TrafficStats
import app.context.getApplicationContext2
import support.text.StringDecoder as ByteStringDecoder
import support.text.StringDecoder as TextDecoder
import java.util.Locale

object TrafficStatsUtil {
    /**
     * Baseline for the next speed read. It starts at 0, so the first read is not a rate over a
     * real interval.
     */
    @JvmField
    @Volatile
    var lastRxBytes: Long = 0

    @JvmField
    @Volatile
    var lastSampleTime: Long = 0

    init {
        ByteStringDecoder.decode(byteArrayOf(), 251)
    }

    // Bytes received per second since the previous sample
    @JvmStatic
    val currentSpeed: Long
        get() {
            var currentRxBytes: Long = 0

            val applicationInfo = getApplicationContext2().getApplicationInfo()
            val uid = applicationInfo.uid
            // The per-uid count only decides whether traffic stats are supported. When they are,
            // the sampled figure is the device-wide total.
            val uidRxBytes = TrafficStats.getUidRxBytes(uid)
            if (uidRxBytes == TrafficStats.UNSUPPORTED.toLong()) {
                currentRxBytes = 0
            } else {
                currentRxBytes = TrafficStats.getTotalRxBytes()
            }
            val currentTime = System.currentTimeMillis()
            val diffBytes = currentRxBytes - lastRxBytes
            val diffTime = currentTime - lastSampleTime
            // Example: 2,000,000 bytes over 2,000 ms gives 1,000,000 bytes/s. Two reads in the
            // same millisecond divide by zero, and toLong maps Infinity to Long.MAX_VALUE and NaN
            // to 0.
            val currentSpeed = diffBytes * 1000.0f / diffTime
            AppLog.logError(
                TextDecoder.decode(byteArrayOf(), 251),
                ByteStringDecoder.decode(
                    byteArrayOf(),
                    37
                ) + diffBytes + ByteStringDecoder.decode(
                    byteArrayOf(),
                    36
                ) + diffTime + TextDecoder.decode(
                    byteArrayOf(),
                    129
                ) + currentSpeed
            )
            // Any read, even one made only for logging, resets the interval for the next caller.
            lastSampleTime = currentTime
            lastRxBytes = currentRxBytes
            return currentSpeed.toLong()
        }

    // 格式化流量大小
    @JvmStatic
    fun formatBytes(bytes: Long): String? {
        var str = ""
        // The thresholds are strict, so exactly 1024 bytes takes the last branch. 1,572,864 bytes
        // yields 1.5 for the second pattern, and the device locale sets the decimal separator.
        if (bytes > 1024 * 1024 * 1024) { // 大于1GB
            val tb: Float = bytes / 1024f / 1024 / 1024

            str = String.format(Locale.getDefault(), ByteStringDecoder.decode(byteArrayOf(), 28), tb)
        } else if (bytes > 1024 * 1024) { // 大于1MB
            val gb: Float = bytes / 1024f / 1024

            str = String.format(Locale.getDefault(), ByteStringDecoder.decode(byteArrayOf(), 217), gb)
        } else if (bytes > 1024) { // 大于1KB
            val mb: Float = bytes / 1024f

            str = String.format(Locale.getDefault(), ByteStringDecoder.decode(byteArrayOf(), 12), mb)
        } else {
            val kb: Float = bytes * 1.0f


            str = String.format(Locale.getDefault(), ByteStringDecoder.decode(byteArrayOf(), 164), kb)
        }
        return str
    }

    /**
     * The thresholds are strict. 614,400 bytes passes 524,288 but not 1,048,576 and gets the third
     * label, while zero or negative counts get the last.
     */
    @JvmStatic
    fun getSizeLevelLabel(bytes: Long): String? {
        if (bytes > 10 * 1024 * 1024) { // 大于10MB
            return TextDecoder.decode(byteArrayOf(), 78)
        } else if (bytes > 1 * 1024 * 1024) { // 大于1MB
            return ByteStringDecoder.decode(byteArrayOf(), 254)
        } else if (bytes > 512 * 1024) { // 大于512KB
            return ByteStringDecoder.decode(byteArrayOf(), 132)
        } else if (bytes > 100 * 1024) { // 大于100KB
            return TextDecoder.decode(byteArrayOf(), 45)
        } else if (bytes > 1024) { // 大于1KB
            return TextDecoder.decode(byteArrayOf(), 167)
        }

        return ByteStringDecoder.decode(byteArrayOf(), 76)
    }
}
