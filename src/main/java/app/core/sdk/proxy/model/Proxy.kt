package app.core.sdk.proxy.model

/**
 * A background job that [com.vellafen.api.manager.worker.ProxyWorker] runs by class name: [checkAsync] runs it once;
 * while it stays [enabled] the worker schedules it again after [getDelay] of its [getLevel].
 */
abstract class Proxy {
    /** Whether the job goes on being scheduled: set by the worker from the last run's result. */
    var enabled: Boolean = true

    private var level = 0

    /** Runs the job once; true when it did its work. */
    abstract suspend fun checkAsync(): Boolean

    /** The wait before the next run, for the run count [index]. */
    abstract fun getDelay(index: Int): Long

    /** The number of runs so far; [auto] counts this one. */
    fun getLevel(auto: Boolean): Int = if (auto) level++ else level
}
