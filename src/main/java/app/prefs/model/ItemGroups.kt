/*
 * Holds three mutable lists of TimedEntry; the companion initializer runs one decode call when the
 * class first loads.
 */
package app.prefs.model

import support.text.StringDecoder as ByteDecoder

data class ItemGroups(@JvmField var firstItems: List<TimedEntry>,
                      @JvmField var secondItems: List<TimedEntry>,
                      @JvmField var thirdItems: List<TimedEntry>) {
    companion object {
        init {
            ByteDecoder.decode(byteArrayOf(), 19)
        }
    }

}
