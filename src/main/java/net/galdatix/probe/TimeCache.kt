/*
 * Keeps the first recorded time in memory and preferences. getCachedTime loads the stored value
 * whenever the in-memory field is 0. setCachedTime writes only while both the field and a stored
 * value are 0, so once the field is set, later calls change nothing.
 */
package net.galdatix.probe

import app.base.common.kit.storage.prefs.Prefs as ConnectingCoroutine
import support.text.StringDecoder as ByteStringDecoder
import support.text.StringDecoder

internal object TimeCache {

    private val label = StringDecoder.decode(byteArrayOf(), 155)

    private val storeKey = ByteStringDecoder.decode(byteArrayOf(), 23)

    private var cachedTime: Long = 0L

    fun getCachedTime(): Long {
        if (cachedTime == 0L) {
            cachedTime =
                ConnectingCoroutine.getLong(StringDecoder.decode(byteArrayOf(), 161), 0L)
        }
        return cachedTime
    }

    @Synchronized
    fun setCachedTime(time: Long) {
        if (cachedTime == 0L && ConnectingCoroutine.getLong(ByteStringDecoder.decode(byteArrayOf(), 18), 0L) == 0L) {
            ConnectingCoroutine.putLong(ByteStringDecoder.decode(byteArrayOf(), 46), time)
            cachedTime = time
        }
    }

}
