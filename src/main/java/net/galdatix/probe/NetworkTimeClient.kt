/*
 * Obtains the current time from the Date header of an HTTP response. getNetworkTime fetches from a
 * randomly chosen URL in timeServerUrls and, if that throws, tries once more against a second
 * address. Only a positive result is written to TimeConfig.persistedTime, TimeCache and
 * preferences.
 */
package net.galdatix.probe

import app.base.common.kit.storage.prefs.Prefs as ConnectingCoroutine
import app.anim.filter.LoggerFactory
import support.text.StringDecoder as ByteStringDecoder
import support.text.StringDecoder
import java.net.HttpURLConnection
import java.net.URL
import kotlin.random.Random

internal object NetworkTimeClient {

    val probeState: ProbeState by lazy { ProbeState() }

    val timeServerUrls = listOf<String>(

    )

    private val logTag = ByteStringDecoder.decode(byteArrayOf(), 28)

    /**
     * Yields the header as epoch milliseconds on HTTP 200 and 0 for any other status; connecting
     * and reading each time out after 3000 ms.
     */
    fun fetchServerTime(urlString: String): Long {
        val url = URL(urlString)
        val connection = url.openConnection() as HttpURLConnection
        connection.requestMethod = StringDecoder.decode(byteArrayOf(), 242)
        connection.connectTimeout = 3000
        connection.readTimeout = 3000
        connection.connect()
        val time = if (connection.responseCode == HttpURLConnection.HTTP_OK) {
            connection.date
        } else {
            0L
        }
        connection.disconnect()
        return time
    }

    @Synchronized
    fun getNetworkTime(): Long {
        val selectUrl = timeServerUrls[Random.nextInt(timeServerUrls.size)]
        val time = try {
            fetchServerTime(selectUrl)
        } catch (ex: Exception) {
            LoggerFactory.error("$logTag$selectUrl${StringDecoder.decode(byteArrayOf(), 154)}${ex.message}")
            // An exception from this second fetch is not caught and reaches the caller.
            fetchServerTime(StringDecoder.decode(byteArrayOf(), 139))
        }
        LoggerFactory.info("${StringDecoder.decode(byteArrayOf(), 140)}$time${StringDecoder.decode(byteArrayOf(), 225)}$selectUrl")
        if (time > 0) {
            TimeConfig.persistedTime = time
            TimeCache.setCachedTime(time)
            ConnectingCoroutine.putLong(StringDecoder.decode(byteArrayOf(), 0), time)
        }
        // Returning the persisted value means a zero result yields the last stored time instead.
        return TimeConfig.persistedTime
    }
}
