package app.state.relay

/** Holds the latest value handed to it, starting from [initial]. */
class ReceiverStore<T>(initial: T) {
    @Volatile
    var value: T = initial
        private set

    fun accept(value: T) {
        this.value = value
    }
}
