/*
 * Template base that sets each key of a lookup table by whether it is in the tags a subclass
 * returns from loadTags.
 */
package app.feed.config

import support.text.StringDecoder as ByteStringDecoder
import support.text.StringDecoder as ByteUtil

abstract class TagMapBase : LookupTable() {

    open fun populateTags() {
        val tags = loadTags()
        for (key in keys) {
            val value = if (tags.contains(key)) {
                ByteUtil.decode(byteArrayOf(67), 115)
            } else {
                ByteStringDecoder.decode(byteArrayOf(), 59)
            }
            // Overwrites any earlier cache entry for the key.
            cache.put(key, value)
        }
    }

    abstract fun loadTags(): List<String>
}
