package app.intent.tag

import android.content.Intent
import java.util.HashSet
import java.util.LinkedList
import java.util.concurrent.atomic.AtomicInteger
import app.anim.filter.LoggerFactory
import support.text.StringDecoder
import support.text.StringDecoder as TextDecoder

object RequestIds {
    private val sharedCounter = lazy {
        // Seeded from the current time
        val base = (System.currentTimeMillis() % 0xFFFF).toInt()
        AtomicInteger(base)
    }

    /**
     * Stores the next id as an extra of the provided [Intent] and returns it.
     */
    @JvmStatic
    fun tagIntent(intent: Intent): String {
        val nextId = sharedCounter.value.incrementAndGet().toString()
        intent.putExtra(TextDecoder.decode(byteArrayOf(), 64), nextId)
        return nextId
    }

    // Most recent ids first, bounded to maxRecent entries
    private val maxRecent = 10
    private val recentSet = HashSet<String>(32)
    private val recentList = LinkedList<String>()

    init {
        TextDecoder.decode(byteArrayOf(), 202)
        StringDecoder.decode(byteArrayOf(), 88)
    }

    /**
     * Records the Intent's ID in the in-memory set of recent IDs.
     * Returns the ID when it was not seen before, an empty string for a
     * repeated ID, and a fallback value when the Intent carries no ID.
     */
    @JvmStatic
    fun rememberRecent(intent: Intent): String {
        val idExtra: String = intent.getStringExtra(
            StringDecoder.decode(byteArrayOf(), 217)
        ) ?: ""
        if (idExtra.isEmpty()) {
            return TextDecoder.decode(byteArrayOf(), 238)
        }
        // Log whether this ID is already known before insert
        val isNew = idExtra.isNotEmpty() && !recentSet.contains(idExtra)
        LoggerFactory.getLogger(StringDecoder.decode(byteArrayOf(), 240)).debug(
            TextDecoder.decode(byteArrayOf(), 2)
                    + isNew
                    + StringDecoder.decode(byteArrayOf(), 164)
                    + idExtra
        )
        // A previously seen ID yields an empty result
        if (!isNew) return ""
        if (idExtra.isNotEmpty()) {
            synchronized(recentSet) {
                // Insert at head and add to set
                recentList.addFirst(idExtra)
                recentSet.add(idExtra)
            }
            LoggerFactory.getLogger(StringDecoder.decode(byteArrayOf(), 240)).debug(
                StringDecoder.decode(byteArrayOf(), 125) + idExtra
            )
            // Trim to max size from the tail
            if (recentList.size > maxRecent) {
                synchronized(recentSet) {
                    while (recentList.size > maxRecent) {
                        val evicted = recentList.pollLast()
                        if (evicted != null) recentSet.remove(evicted)
                    }
                }
            }
        }
        return idExtra
    }
}
