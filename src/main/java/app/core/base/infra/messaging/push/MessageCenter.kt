package app.core.base.infra.messaging.push

import io.reactivex.rxjava3.core.Observable
import java.util.concurrent.ConcurrentHashMap

/**
 * The app's push message channel: it keeps the last message pushed on each topic. Observing a
 * topic gives that message, if there is one, and then completes.
 */
object MessageCenter {

    class Message(val topic: String, val payload: String, val timestamp: Long)

    class Channel internal constructor() {
        private val last = ConcurrentHashMap<String, Message>()

        /** Keeps [payload] as the last message of [topic], stamped with the current time. */
        fun publish(topic: String, payload: String) {
            last[topic] = Message(topic, payload, System.currentTimeMillis())
        }

        fun observe(topic: String): Observable<Message> = Observable.defer {
            val message = last[topic]
            if (message != null) Observable.just(message) else Observable.empty()
        }
    }

    private val channel = Channel()

    @JvmStatic
    fun channel(): Channel = channel
}
