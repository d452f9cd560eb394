package app.media.model

/**
 * Progress of a counted run: [onCountdown] gets the total count, the index reached and whether
 * the run goes on; a callback may also be called like a function.
 */
fun interface CountdownCallback<A, B, C> {
    fun onCountdown(total: A, current: B, flag: C)

    operator fun invoke(total: A, current: B, flag: C) = onCountdown(total, current, flag)
}
