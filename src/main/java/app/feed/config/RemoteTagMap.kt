/*
 * Fills a lookup table from a tag list held in the remote config cache. The base populateTags,
 * started from init, calls loadTags and marks each key by whether it is in the list. toString
 * prints every key, or its orderedPairs mapping, beside one of two decoded labels chosen by its
 * looked-up value.
 */
package app.feed.config

import app.config.online.RemoteConfigCache
import com.support.format.text.StringFormatter
import support.text.StringDecoder as ByteStringDecoder
import data.json.parse.JsonHelper
import java.util.Locale

class RemoteTagMap : TagMapBase() {

    /**
     * The table is filled during construction, so loadTags must not rely on state that is set up
     * later.
     */
    init {
        populateTags()
    }

    override fun loadTags(): List<String> {
        val encrypted = byteArrayOf()
        // Undo the chained XOR over the key bytes, last byte first
        for (i in encrypted.size - 1 downTo 1) {
            // Walking from the end means each byte is combined with a predecessor that is still
            // encoded; for three bytes, the third is combined with the second, then the second
            // with the first.
            encrypted[i] = (encrypted[i].toInt() xor encrypted[i - 1].toInt()).toByte()
        }
        // The first byte has no predecessor, so it is combined with the fixed 141 instead.
        encrypted[0] = (encrypted[0].toInt() xor 141).toByte()
        val key = String(encrypted, Charsets.UTF_8)
        val json = RemoteConfigCache.getString(key)
        // An empty cache value yields no tags, so every key gets the non-member value.
        if (json.isNotEmpty()) {
            val tags = JsonHelper.fromJson(json, String::class.java)
            // contains in populateTags is case-sensitive, so only lowercase keys can match these
            // tags, and a null parse result also gives an empty list.
            return tags?.map { it.lowercase(Locale.getDefault()) } ?: emptyList()
        }
        return emptyList()
    }

    override fun toString(): String {
        return keys.joinToString { key ->
            val containerId = orderedPairs[key] ?: key
            StringFormatter.joinPair(
                containerId,
                ':',
                if (lookup(key) == ByteStringDecoder.decode(byteArrayOf(), 100)) {
                    ByteStringDecoder.decode(byteArrayOf(), 180)
                } else {
                    ByteStringDecoder.decode(byteArrayOf(), 255)
                }
            )
        }
    }
}
