package app.media.model

/**
 * A [CountdownCallback] told of each finished step of a task list as progress: the number of steps,
 * the index of the step just done and whether the list ran out of time.
 */
interface ProgressObserver<A, B, C> : CountdownCallback<A, B, C> {

    fun onProgress(progress: A, period: B, duration: C)

    override fun onCountdown(total: A, current: B, flag: C) = onProgress(total, current, flag)
}
