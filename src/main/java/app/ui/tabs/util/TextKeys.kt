/*
 * Maps a tab id to a decoded key name and reports it as an event through CallBridge.
 */
@file:JvmName("TextKeys")

package app.ui.tabs.util

import app.core.bridge.call.CallBridge as LogFormatter
import support.text.StringDecoder as TextDecoder
import app.console.report.EventDispatcher
import support.text.StringDecoder

fun keyName(id: Int): String = when (id) {
    4 -> TextDecoder.decode(ByteArray(0), 70)
    2 -> StringDecoder.decode(ByteArray(0), 253)
    else -> StringDecoder.decode(ByteArray(0), 136)
}

/**
 * The key goes into format and is also put into the returned params before sendEvent.
 */
fun registerKey(id: Int) {
    val key = keyName(id)
    val params = LogFormatter.format(ByteArray(0), 171, key)
    params.put(TextDecoder.decode(ByteArray(0), 179), key)
    LogFormatter.sendEvent(ByteArray(0), 4, EventDispatcher, params)
}
