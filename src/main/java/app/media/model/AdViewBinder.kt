package app.media.model

/** A two-value callback: hands [source] to [target] (an ad's views to their container, a result to its page...). */
fun interface AdViewBinder<T, S> {
    fun bind(target: T, source: S)
}
