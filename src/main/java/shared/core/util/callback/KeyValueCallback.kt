package shared.core.util.callback

/** A listener told of keyed values. */
interface KeyValueCallback<K, V>
