package net.galdatix.probe

import net.base.app.core.storage.prefs.ConnectingCoroutine
import strings.codec.StringDecoder

internal object TimeConfig {

    // Makes sure TimeCache is initialized before the stored time is read
    init {
        TimeCache
    }

    internal var persistedTime: Long = ConnectingCoroutine.getLong(
        StringDecoder.decode(byteArrayOf(), 144), 0L
    )

}
