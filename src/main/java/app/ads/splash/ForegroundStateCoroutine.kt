/*
 * Decides from the cached remote config and a forced repository load whether to run an event
 * batch. When the state and its sectionB exist and load(true) returns true, it keeps a session
 * that has an item and is not retryable, or otherwise replaces it with a new session holding a
 * randomly polled item. It then triggers the batcher. If not, it only logs an error.
 */
package app.ads.splash

import app.config.online.RemoteConfigCache
import support.text.StringDecoder as StringCodec
import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.foregroundState() {
    val state = RemoteConfigCache.state
    val load =
        state != null && state.sectionB != null && SplashAdLoader.repository.load(true)
    if (load) {
        // Locking on EventBatcher makes the session check and its replacement one step for any
        // code that locks the same object.
        synchronized(EventBatcher) {
            val c = EventBatcher.session
            if (c != null && c.item != null && !c.retryable) {
                // decode the encrypted message in place
                val message = byteArrayOf()
                for (i in 28 downTo 1) {
                    message[i] = (message[i].toInt() xor message[i - 1].toInt()).toByte()
                }
                message[0] = (message[0].toInt() xor 216).toByte()
                EventBatcher.logger.log(String(message, Charsets.UTF_8))
            } else {
                // Replaces a null session, one without an item, or a retryable one. The item can
                // still be null, which is why the log uses a safe call.
                EventBatcher.session = EventBatcher.Session().apply {
                    item = EventBatcher.pollRandom()
                    EventBatcher.logger.log(StringCodec.decode(byteArrayOf(), 178) + "${item?.dpId}]")
                }
            }
        }
        // Runs outside the lock, whether the session was kept or replaced.
        EventBatcher.trigger()

    } else {
        // decode the encrypted message in place
        val message = byteArrayOf()
        for (i in message.size - 1 downTo 1) {
            message[i] = (message[i].toInt() xor message[i - 1].toInt()).toByte()
        }
        message[0] = (15 xor message[0].toInt()).toByte()
        EventBatcher.logger.error(String(message, Charsets.UTF_8))
    }
}
