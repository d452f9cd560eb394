package ads.ui.templates

/** The news api's key-value store is a [KeyValueStore]. */
typealias KvStore = KeyValueStore
