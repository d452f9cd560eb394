package ads.ui.templates

/** Text values kept under string keys; [get] of a key never put throws NoSuchElementException. */
interface KeyValueStore {
    fun put(key: String, value: String)

    fun get(key: String): String
}
