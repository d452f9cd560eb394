package o0oO0O00.ooOooo.oO00OOo0.executor.junk

import app.junk.scan.JunkCleaner
import app.junk.core.executor.JunkDispatchJob
import app.junk.scan.JunkExecutorJob
import app.junk.scan.JunkScanJob
import app.junk.core.model.ScanResult
import app.media.model.Track
import app.storage.files.ScopeHelper
import kotlinx.coroutines.withContext
import kotlinx.coroutines.Dispatchers
import support.text.StringDecoder

class JunkScheduler {

    val jobs: MutableMap<Int, JunkCleaner> by lazy { mutableMapOf() }

    fun submit(executor: JunkCleaner, callback: (Track) -> Unit) {
        ScopeHelper.launch(JunkExecutorJob(executor, callback))
    }

    suspend fun runSuspend(executor: JunkCleaner, callback: (ScanResult) -> Unit) {
        jobs[executor.maxCount] = executor
        withContext(Dispatchers.IO) { JunkScanJob(executor, callback).run() }
    }

    fun dispatchItems(maxCount: Int, list: List<Track>) {
        val job = jobs[maxCount]
        if (job != null) {
            ScopeHelper.launch(JunkDispatchJob(job, list))
        }
    }

    companion object Holder {
        val instance by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { JunkScheduler() }

        /** The shared scheduler, handed out on [java.util.function.Supplier.get] (the lag speed-up scene reads it so). */
        @get:JvmName("holderSupplier")
        val holder: java.util.function.Supplier<JunkScheduler> = java.util.function.Supplier { instance }

        /** The shared scheduler (the phone speed-up scene reads it so). */
        fun getHolder(): JunkScheduler = instance

        // Decoded once when the class is loaded; the result is not kept.
        init {
            StringDecoder.decode(byteArrayOf(), 8)
        }
    }
}
