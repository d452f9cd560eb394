package app.ads.splash

import app.anim.filter.LoggerFactory
import kotlin.random.Random

/**
 * The splash items waiting to be shown, and the [session] showing one of them: [foregroundState] starts a
 * session on a random item ([pollRandom]) and [trigger]s it.
 */
object EventBatcher {
    val logger: LoggerFactory.AdLogger = LoggerFactory.getLogger(EventBatcher::class.java.simpleName)

    private val items = ArrayList<Item>()

    @Volatile
    var session: Session? = null

    /** An item to show, by its content id. */
    class Item(val dpId: String)

    class Session {
        var item: Item? = null

        /** True once its item was shown, so that the next session may take another. */
        var retryable: Boolean = false
    }

    fun hasItems(): Boolean = synchronized(items) { items.isNotEmpty() }

    /** Takes a random waiting item out, or null when none waits. */
    fun pollRandom(): Item? = synchronized(items) {
        if (items.isEmpty()) null else items.removeAt(Random.nextInt(items.size))
    }

    /** Shows the session's item. */
    fun trigger() {
        val current = session ?: return
        logger.log("show ${current.item?.dpId}")
        current.retryable = true
    }
}
