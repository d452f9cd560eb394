package ads.ui.templates

import java.util.concurrent.ConcurrentHashMap

/** The kv factory's in-memory store; [get] of a key never put throws NoSuchElementException. */
class AuthClient : KeyValueStore {
    private val values = ConcurrentHashMap<String, String>()

    override fun put(key: String, value: String) {
        values[key] = value
    }

    override fun get(key: String): String = values[key] ?: throw NoSuchElementException(key)
}
