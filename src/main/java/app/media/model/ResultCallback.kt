package app.media.model

/** A page's result under the name the popup tasks hand it on by: [onResult] gets the page and whether it showed. */
fun interface ResultCallback<T, S> : AdViewBinder<T, S> {
    fun onResult(fragment: T, show: S)

    override fun bind(target: T, source: S) = onResult(target, source)
}
