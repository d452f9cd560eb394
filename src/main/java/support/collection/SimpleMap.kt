package support.collection

/** The small map of the support code: androidx's ArrayMap. */
typealias SimpleMap<K, V> = androidx.collection.ArrayMap<K, V>
