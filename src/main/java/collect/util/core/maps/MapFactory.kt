package collect.util.core.maps

/** Small read-only maps. */
object MapFactory {
    /** A map holding the one entry [pair]. */
    fun <K, V> of(pair: Pair<K, V>): Map<K, V> = mapOf(pair)
}
