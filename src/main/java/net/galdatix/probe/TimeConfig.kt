package net.galdatix.probe

import app.base.common.kit.storage.prefs.Prefs as ConnectingCoroutine
import support.text.StringDecoder

internal object TimeConfig {

    // Makes sure TimeCache is initialized before the stored time is read
    init {
        TimeCache
    }

    internal var persistedTime: Long = ConnectingCoroutine.getLong(
        StringDecoder.decode(byteArrayOf(), 144), 0L
    )

}
